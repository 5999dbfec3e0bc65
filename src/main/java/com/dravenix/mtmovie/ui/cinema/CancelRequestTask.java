/*
 * Removes a cinema from favorites in the background while a waiting dialog reports progress.
 * onPreExecute builds the dialog, stores it in the activity's dialog field and wires its button to
 * CancelDismissListener. doInBackground calls deleteFavorite with the activity's favId and
 * cinemaId. onPostExecute hides the button and progress bar, shows the outcome text and then hands
 * off to resultHandler. dialogView is assigned only in onPreExecute, which AsyncTask runs before
 * the other steps, so onPostExecute depends on that order.
 */
package com.dravenix.mtmovie.ui.cinema;

import com.dravenix.mtmovie.R;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravenix.mtmovie.model.ApiResult;

import org.json.JSONException;

final class CancelRequestTask extends AsyncTask<Object, Object, Object> {
    View dialogView;
    LayoutInflater inflater;
    ApiResult result;
    final CinemaDetailActivity activity;

    private CancelRequestTask(CinemaDetailActivity detailActivity) {
        activity = detailActivity;
    }

    /**
     * The byte argument is never read; it only makes the private constructor reachable from the
     * package.
     */
    CancelRequestTask(CinemaDetailActivity detailActivity, byte ignored) {
        this(detailActivity);
    }

    /**
     * A JSONException leaves result null and posts message 0 to messageHandler; null is returned
     * on every path.
     */
    protected final Object doInBackground(Object[] params) {
        try {
            result = activity.api.deleteFavorite(activity.favId,
                    activity.cinemaId, "33");
        } catch (JSONException e) {
            activity.messageHandler.sendEmptyMessage(0);
            e.printStackTrace();
        }
        return null;
    }

    protected final void onPostExecute(Object taskResult) {
        Message message = new Message();
        ((Button) dialogView.findViewById(R.id.btn_fav_cancel))
                .setVisibility(View.GONE);
        ((ProgressBar) dialogView.findViewById(R.id.pb_add_fav))
                .setVisibility(View.GONE);
        // With a null result neither branch runs, so the waiting text set in onPreExecute stays
        // until the dialog closes.
        if ((result != null) && (result.isSuccess()))
            ((TextView) dialogView.findViewById(R.id.wait_msg))
                    .setText("取消成功！");
        else if ((result != null) && (!result.isSuccess()))
            ((TextView) dialogView.findViewById(R.id.wait_msg))
                    .setText("取消失败！");
        message.what = 10;
        // Message 10 goes to resultHandler, not favHandler, two seconds later, so the outcome
        // stays visible that long.
        activity.resultHandler.sendEmptyMessageDelayed(10, 2000L);
        super.onPostExecute(taskResult);
    }

    protected final void onPreExecute() {
        activity.dialog = new Dialog(activity, R.style.TransparentFullScreen);
        inflater = activity.dialog.getLayoutInflater();
        dialogView = inflater.inflate(R.layout.view_waiting_commit2, null);
        ((TextView) dialogView.findViewById(R.id.wait_msg))
                .setText("正在取消请稍后...");
        ((Button) dialogView.findViewById(R.id.btn_fav_cancel))
                .setOnClickListener(new CancelDismissListener(this));
        activity.dialog.setContentView(dialogView);
        activity.dialog.show();
        super.onPreExecute();
    }

    protected final void onProgressUpdate(Object[] values) {
        super.onProgressUpdate(values);
    }
}
