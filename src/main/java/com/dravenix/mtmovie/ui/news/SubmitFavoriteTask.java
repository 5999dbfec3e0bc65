/*
 * Adds the current news item to favorites on the server while a waiting dialog is on screen.
 * onPreExecute builds the dialog on the UI thread and keeps its view in dialogView. doInBackground
 * calls addFavorite with the news id and stores the reply in result. onPostExecute hides the
 * button and progress bar, shows a success or failure string resource, and posts a delayed message
 * 10 to the activity's imageHandler. The dialog sits in the activity's photoListDialog field,
 * where its cancel button and the handlers find it.
 */
package com.dravenix.mtmovie.ui.news;

import com.dravenix.mtmovie.R;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravenix.mtmovie.AbstractMtimeHandleActivity;
import com.dravenix.mtmovie.model.ApiResult;

import org.json.JSONException;

final class SubmitFavoriteTask extends AsyncTask
{
    ApiResult result;
    LayoutInflater inflater;
    View dialogView;
    final PhotoNewsActivity activity;

    private SubmitFavoriteTask(final PhotoNewsActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    SubmitFavoriteTask(final PhotoNewsActivity activity, final byte b) {
        this(activity);
    }

    @Override
    protected final Object doInBackground(final Object... array) {
        try {
            // On a JSONException, result stays null and the activity's messageHandler gets message
            // 0.
            this.result = this.activity.api.addFavorite(this.activity.newsDetail.getId(), "51");
        }
        catch (JSONException ex) {
            ((AbstractMtimeHandleActivity) this.activity).messageHandler.sendEmptyMessage(0);
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    protected final void onPostExecute(final Object o) {
        final Message message = new Message();
        ((Button)this.dialogView.findViewById(R.id.btn_fav_cancel)).setVisibility(View.GONE);
        ((ProgressBar)this.dialogView.findViewById(R.id.pb_add_fav)).setVisibility(View.GONE);
        // With a null result neither text is set, so the dialog keeps the waiting string until it
        // is closed.
        if (this.result != null && this.result.isSuccess()) {
            ((TextView)this.dialogView.findViewById(R.id.wait_msg)).setText(R.string.add_fav_suc);
        }
        else if (this.result != null && !this.result.isSuccess()) {
            ((TextView)this.dialogView.findViewById(R.id.wait_msg)).setText(R.string.add_fav_fail);
        }
        message.what = 10;
        // close the dialog after two seconds
        this.activity.imageHandler.sendEmptyMessageDelayed(10, 2000L);
        super.onPostExecute(o);
    }

    @Override
    protected final void onPreExecute() {
        // Replaces the activity's photoListDialog, so a dialog from an earlier task is no longer
        // reachable through that field.
        this.activity.photoListDialog = new Dialog(this.activity, R.style.TransparentFullScreen);
        this.inflater = this.activity.photoListDialog.getLayoutInflater();
        this.dialogView = this.inflater.inflate(R.layout.view_waiting_commit2, null);
        ((TextView)this.dialogView.findViewById(R.id.wait_msg)).setText(R.string.add_fav_waiting);
        ((Button)this.dialogView.findViewById(R.id.btn_fav_cancel)).setOnClickListener(new SubmitTaskDismissListener(this));
        this.activity.photoListDialog.setContentView(this.dialogView);
        this.activity.photoListDialog.show();
        super.onPreExecute();
    }

    @Override
    protected final void onProgressUpdate(final Object... array) {
        super.onProgressUpdate(array);
    }
}
