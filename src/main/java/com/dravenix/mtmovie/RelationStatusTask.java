/*
 * Adds the person to favorites in the background behind a waiting dialog. onPreExecute shows
 * activity.dialog2 with the waiting text, and doInBackground calls addFavorite with personId.
 * onPostExecute hides the spinner and close button and shows the success or failure string.
 * commentHandler then gets message 10 two seconds later.
 */
package com.dravenix.mtmovie;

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

final class RelationStatusTask extends AsyncTask {

    protected final void onPostExecute(Object obj) {
        Message m1 = new Message();
        ((Button) dialogView.findViewById(R.id.btn_fav_cancel)).setVisibility(View.GONE);
        ((ProgressBar) dialogView.findViewById(R.id.pb_add_fav)).setVisibility(View.GONE);
        // A null result, left by a JSONException, matches neither branch, so the waiting text
        // stays while the spinner is hidden.
        if (result != null && result.isSuccess())
            ((TextView) dialogView.findViewById(R.id.wait_msg)).setText(R.string.add_fav_suc);
        else
        if (result != null && !result.isSuccess())
            ((TextView) dialogView.findViewById(R.id.wait_msg)).setText(R.string.add_fav_fail);
        m1.what = 10;
        // Same code 10 as CancelRequestTask, but sent to commentHandler instead of favHandler.
        activity.commentHandler.sendEmptyMessageDelayed(10, 2000L);
        super.onPostExecute(obj);
        return;
    }

    RelationStatusTask(final ActorDetailActivity activity) {
        this.activity = activity;
    }

    protected final void onPreExecute() {
        // Replaces any dialog already in activity.dialog2, which RelationDialogDismissListener
        // reads when clicked.
        activity.dialog2 = new Dialog(activity, R.style.TransparentFullScreen);
        inflater = activity.dialog2.getLayoutInflater();
        dialogView = inflater.inflate(R.layout.view_waiting_commit2, null);
        ((TextView) dialogView.findViewById(R.id.wait_msg)).setText(R.string.add_fav_waiting);
        ((Button) dialogView.findViewById(R.id.btn_fav_cancel)).setOnClickListener(new RelationDialogDismissListener(this));
        activity.dialog2.setContentView(dialogView);
        activity.dialog2.show();
        super.onPreExecute();
    }

    protected final Object doInBackground(Object aobj[])
    {
        try
        {
            result = activity.api.addFavorite(activity.personId, "2");
        }
        catch(JSONException e)
        {
            // Code 0 to messageHandler reports the failure; result stays null.
            activity.messageHandler.sendEmptyMessage(0);
            e.printStackTrace();
        }
        return null;
    }

    protected final void onProgressUpdate(Object aobj[]) {
        super.onProgressUpdate(aobj);
    }

    final ActorDetailActivity activity;
    ApiResult result;
    LayoutInflater inflater;
    View dialogView;
}
