/*
 * Removes a person from favorites in the background behind a waiting dialog. onPreExecute builds
 * and shows activity.dialog2, and doInBackground calls deleteFavorite with the activity's favId
 * and personId. onPostExecute hides the spinner and close button, shows a result text, and asks
 * favHandler for message 10 two seconds later. A JSONException sends code 0 to messageHandler and
 * leaves result null.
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

final class CancelRequestTask extends AsyncTask<Object, Object, Object> {

    protected final void onPostExecute(Object obj) {
        Message m1 = new Message();
        ((Button) dialogView.findViewById(R.id.btn_fav_cancel)).setVisibility(View.GONE);
        ((ProgressBar) dialogView.findViewById(R.id.pb_add_fav)).setVisibility(View.GONE);
        // With a null result neither branch runs, so the dialog keeps its waiting text while the
        // spinner and button are already hidden.
        if (result != null && result.isSuccess())
            ((TextView) dialogView.findViewById(R.id.wait_msg)).setText("\u53d6\u6d88\u6210\u529f\uff01");
        else
        if (result != null && !result.isSuccess())
            ((TextView) dialogView.findViewById(R.id.wait_msg)).setText("\u53d6\u6d88\u5931\u8d25\uff01");
        m1.what = 10;
        // The 2000 ms delay keeps the result text visible before favHandler handles code 10.
        activity.favHandler.sendEmptyMessageDelayed(10, 2000L);
        super.onPostExecute(obj);
        return;
    }

    CancelRequestTask(final ActorDetailActivity activity) {
        this.activity = activity;
    }

    protected final void onPreExecute() {
        // Stored on the activity rather than the task so CancelDialogDismissListener can reach the
        // same dialog through the activity.
        activity.dialog2 = new Dialog(activity, R.style.TransparentFullScreen);
        inflater = activity.dialog2.getLayoutInflater();
        dialogView = inflater.inflate(R.layout.view_waiting_commit2, null);
        ((TextView) dialogView.findViewById(R.id.wait_msg)).setText("\u6b63\u5728\u53d6\u6d88\u8bf7\u7a0d\u540e...");
        ((Button) dialogView.findViewById(R.id.btn_fav_cancel)).setOnClickListener(new CancelDialogDismissListener(this));
        activity.dialog2.setContentView(dialogView);
        activity.dialog2.show();
        super.onPreExecute();
    }

    protected final Object doInBackground(Object aobj[])
    {
        try
        {
            result = activity.api.deleteFavorite(activity.favId,activity.personId,  "2");
        }
        catch(JSONException e)
        {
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
