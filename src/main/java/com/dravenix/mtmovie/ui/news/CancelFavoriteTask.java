/*
 * Removes the current news item from favorites on the server while a waiting dialog is on screen.
 * onPreExecute builds the dialog on the UI thread and keeps its view in dialogView. doInBackground
 * calls deleteFavorite with favNewsId and the news id, and stores the reply in result.
 * onPostExecute reads both to show the outcome, then posts message 10 to the activity's
 * reloadHandler. The dialog sits in the activity's photoListDialog field, where the cancel button
 * and the handlers reach it.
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

final class CancelFavoriteTask extends AsyncTask
{
    ApiResult result;
    LayoutInflater inflater;
    View dialogView;
    final PhotoNewsActivity activity;

    private CancelFavoriteTask(final PhotoNewsActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    CancelFavoriteTask(final PhotoNewsActivity activity, final byte b) {
        this(activity);
    }

    @Override
    protected final Object doInBackground(final Object... array) {
        try {
            // On a JSONException, result stays null, the activity's messageHandler gets message 0,
            // and onPostExecute leaves the waiting text in place.
            this.result = this.activity.api.deleteFavorite(this.activity.favNewsId, this.activity.newsDetail.getId(), "51");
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
        // A null result matches neither branch, so the waiting message stays while the button and
        // progress bar are hidden.
        if (this.result != null && this.result.isSuccess()) {
            ((TextView)this.dialogView.findViewById(R.id.wait_msg)).setText("\u53d6\u6d88\u6210\u529f\uff01");
        }
        else if (this.result != null && !this.result.isSuccess()) {
            ((TextView)this.dialogView.findViewById(R.id.wait_msg)).setText("\u53d6\u6d88\u5931\u8d25\uff01");
        }
        message.what = 10;
        // close the dialog after two seconds
        this.activity.reloadHandler.sendEmptyMessageDelayed(10, 2000L);
        super.onPostExecute(o);
    }

    @Override
    protected final void onPreExecute() {
        // Overwrites photoListDialog, so the dismiss handlers and button always act on the newest
        // dialog.
        this.activity.photoListDialog = new Dialog(this.activity, R.style.TransparentFullScreen);
        this.inflater = this.activity.photoListDialog.getLayoutInflater();
        this.dialogView = this.inflater.inflate(R.layout.view_waiting_commit2, null);
        ((TextView)this.dialogView.findViewById(R.id.wait_msg)).setText("\u6b63\u5728\u53d6\u6d88\u8bf7\u7a0d\u540e...");
        ((Button)this.dialogView.findViewById(R.id.btn_fav_cancel)).setOnClickListener(new CancelTaskDismissListener(this));
        this.activity.photoListDialog.setContentView(this.dialogView);
        this.activity.photoListDialog.show();
        super.onPreExecute();
    }

    @Override
    protected final void onProgressUpdate(final Object... array) {
        super.onProgressUpdate(array);
    }
}
