/*
 * Fetches the photo news detail off the UI thread, then fills the activity's viewer from it.
 * doInBackground stores the reply in the activity's newsDetail. onPostExecute derives photoItems,
 * the URL list, the counter text and pendingCount from it. It then shows the picture at
 * selectedIndex in the zero view and attaches the hidden related-items list. The loading bar is
 * visible from onPreExecute until onPostExecute starts.
 */
package com.dravenix.mtmovie.ui.news;

import android.view.View;
import com.dravenix.mtmovie.R;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.util.ArrayList;

import com.dravenix.mtmovie.AbstractMtimeHandleActivity;
import com.dravenix.mtmovie.model.AtlasPicture;

import org.json.JSONException;

final class LoadPhotoNewsTask extends AsyncTask
{
    final PhotoNewsActivity activity;

    private LoadPhotoNewsTask(final PhotoNewsActivity activity) {
        super();
        this.activity = activity;
    }

    LoadPhotoNewsTask(final PhotoNewsActivity activity, final byte b) {
        this(activity);
    }

    @Override
    protected final Object doInBackground(final Object... array) {
        try {
            // On a JSONException, newsDetail keeps its prior value and the activity's
            // messageHandler gets message 0.
            this.activity.newsDetail = this.activity.api.getNewsDetail(this.activity.newsId);
        }
        catch (JSONException ex) {
            ((AbstractMtimeHandleActivity) this.activity).messageHandler.sendEmptyMessage(0);
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    protected final void onPostExecute(final Object o) {
        this.activity.loadingBar.setVisibility(View.GONE);
        if (this.activity.newsDetail != null) {
            this.activity.photoItems = this.activity.newsDetail.getImages();
            this.activity.photoUrls = new ArrayList<String>();
            for (int i = 0; i < this.activity.photoItems.size(); ++i) {
                this.activity.photoUrls.add(((AtlasPicture) this.activity.photoItems.get(i)).getUrl1());
            }
            // The counter is one-based: selectedIndex 0 of 5 URLs reads 1/5.
            this.activity.counterView.setText(this.activity.selectedIndex + 1 + "/" + this.activity.photoUrls.size());
            // pendingCount holds the last valid index, for example 4 for 5 pictures. The gesture
            // listener compares against it to stop forward swipes.
            this.activity.pendingCount = this.activity.photoUrls.size() - 1;
            final ImageView imageView = (ImageView)this.activity.findViewById(R.id.zero);
            Drawable placeholder = this.activity.loadImage(this.activity.photoUrls.get(this.activity.selectedIndex), imageView);
            // When loadImage returns null, the shared placeholder drawable is used instead.
            if (placeholder == null) {
                placeholder = this.activity.placeholder;
            }
            imageView.setImageDrawable(placeholder);
            this.activity.fitImage(imageView, placeholder);
            System.gc();
            this.activity.updateTitle();
            final PhotoNewsAdapter photoNewsAdapter = new PhotoNewsAdapter(this.activity, this.activity, this.activity.newsDetail.getRelations());
            this.activity.relatedList.setAdapter(photoNewsAdapter);
            // The related list gets its adapter now but stays hidden until something makes it
            // visible.
            this.activity.relatedList.setVisibility(View.GONE);
        }
        super.onPostExecute(o);
    }

    @Override
    protected final void onPreExecute() {
        this.activity.loadingBar.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }
}
