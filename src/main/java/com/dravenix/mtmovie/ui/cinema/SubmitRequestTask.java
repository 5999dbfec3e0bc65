/*
 * Adds the cinema to favorites in the background while a waiting dialog reports progress.
 * onPreExecute builds the dialog, stores it in the activity's dialog field and wires its button to
 * CinemaFavoriteDialogDismissListener. doInBackground calls addFavorite with the activity's
 * cinemaId. onPostExecute hides the button and progress bar, shows the outcome from string
 * resources, and posts message 10 to favHandler two seconds later so the outcome stays visible.
 * dialogView is assigned only in onPreExecute, which runs first.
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

final class SubmitRequestTask extends AsyncTask<Object, Object, Object> {
    View dialogView;
    LayoutInflater inflater;
    ApiResult result;
    final CinemaDetailActivity activity;

    private SubmitRequestTask(CinemaDetailActivity detailActivity) {
        activity = detailActivity;
    }

    SubmitRequestTask(CinemaDetailActivity detailActivity, byte ignored) {
        this(detailActivity);
    }

    /**
     * A JSONException leaves result null and posts message 0 to messageHandler; null is returned
     * in every case.
     */
    protected final Object doInBackground(Object[] params) {
        try {
            result = activity.api.addFavorite(activity.cinemaId,
                    "33");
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
        // With a null result neither text is set, so the waiting text stays until the dialog
        // closes.
        if ((result != null) && (result.isSuccess()))
            ((TextView) dialogView.findViewById(R.id.wait_msg))
                    .setText(R.string.add_fav_suc);
        else if ((result != null) && (!result.isSuccess()))
            ((TextView) dialogView.findViewById(R.id.wait_msg))
                    .setText(R.string.add_fav_fail);
        message.what = 10;
        activity.favHandler.sendEmptyMessageDelayed(10, 2000L);
        super.onPostExecute(taskResult);
    }

    protected final void onPreExecute() {
        activity.dialog = new Dialog(activity, R.style.TransparentFullScreen);
        inflater = activity.dialog.getLayoutInflater();
        dialogView = inflater.inflate(R.layout.view_waiting_commit2, null);
        ((TextView) dialogView.findViewById(R.id.wait_msg))
                .setText(R.string.add_fav_waiting);
        ((Button) dialogView.findViewById(R.id.btn_fav_cancel))
                .setOnClickListener(new CinemaFavoriteDialogDismissListener(this));
        activity.dialog.setContentView(dialogView);
        activity.dialog.show();
        super.onPreExecute();
    }

    protected final void onProgressUpdate(Object[] values) {
        super.onProgressUpdate(values);
    }
}
