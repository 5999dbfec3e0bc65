package com.dravenix.mtmovie.ui.news;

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

/**
 * Removes the news item from favorites by its stored favorite id, with the same progress dialog
 * flow as SubmitFavoriteTask.
 */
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

    CancelFavoriteTask(final PhotoNewsActivity activity, final byte b) {
        this(activity);
    }

    @Override
    protected final Object doInBackground(final Object... array) {
        try {
            // Needs both favNewsId and the loaded detail's id; CollectClickListener starts this
            // task only when favNewsId is non-empty.
            this.result = this.activity.OrderRepository.deleteFavorite(this.activity.favNewsId, this.activity.newsDetail.getId(), "51");
        }
        catch (JSONException ex) {
            // On a JSON error result stays null: button and spinner hide, the waiting text
            // remains, and the delayed close still runs.
            ((AbstractMtimeHandleActivity) this.activity).messageHandler.sendEmptyMessage(0);
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    protected final void onPostExecute(final Object o) {
        final Message message = new Message();
        ((Button)this.dialogView.findViewById(2131166793)).setVisibility(8);
        ((ProgressBar)this.dialogView.findViewById(2131166794)).setVisibility(8);
        if (this.result != null && this.result.isSuccess()) {
            ((TextView)this.dialogView.findViewById(2131166792)).setText("\u53d6\u6d88\u6210\u529f\uff01");
        }
        else if (this.result != null && !this.result.isSuccess()) {
            ((TextView)this.dialogView.findViewById(2131166792)).setText("\u53d6\u6d88\u5931\u8d25\uff01");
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
        this.activity.photoListDialog = new Dialog(this.activity, 2131361816);
        this.inflater = this.activity.photoListDialog.getLayoutInflater();
        this.dialogView = this.inflater.inflate(2130903242, null);
        ((TextView)this.dialogView.findViewById(2131166792)).setText("\u6b63\u5728\u53d6\u6d88\u8bf7\u7a0d\u540e...");
        ((Button)this.dialogView.findViewById(2131166793)).setOnClickListener(new CancelTaskDismissListener(this));
        this.activity.photoListDialog.setContentView(this.dialogView);
        this.activity.photoListDialog.show();
        super.onPreExecute();
    }

    @Override
    protected final void onProgressUpdate(final Object... array) {
        super.onProgressUpdate(array);
    }
}
