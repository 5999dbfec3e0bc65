/*
 * Follows or unfollows a person in the background, using activity.isLoading as the current follow
 * state. When it is false doInBackground calls followWeibo, and when it is true it calls
 * cancelWeibo. onPreExecute shows a waiting dialog in activity.dialog2. On success, onPostExecute
 * writes the success text, flips isLoading and restyles followButton; on a failed result it shows
 * the result's error text. In every case commentHandler gets message 11 two seconds later.
 */
package com.dravenix.mtmovie;

import android.graphics.Color;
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

final class FollowPersonTask extends AsyncTask {

    protected final void onPostExecute(Object obj) {
        Message m1 = new Message();
        ((Button) dialogView.findViewById(R.id.btn_fav_cancel)).setVisibility(View.GONE);
        ((ProgressBar) dialogView.findViewById(R.id.pb_add_fav)).setVisibility(View.GONE);
        // The progress bar and close button are hidden before this branch, so a null
        // result leaves only the waiting text showing.
        if (!activity.isLoading) {
            // isLoading is read again here, so it has to hold the same value doInBackground saw,
            // or the text and button would match the wrong action.
            if (result != null && result.isSuccess())
            {
                ((TextView) dialogView.findViewById(R.id.wait_msg)).setText("\u5173\u6ce8\u6210\u529f");
                // Now followed, so the next run takes the cancelWeibo branch; the button gets the
                // matching text, background and white text.
                activity.isLoading = true;
                activity.followButton.setText("\u53d6\u6d88\u5173\u6ce8");
                activity.followButton.setBackgroundResource(R.drawable.btn_follow);
                activity.followButton.setTextColor(Color.WHITE);
            } else if (result != null)
            {
                ((TextView) dialogView.findViewById(R.id.wait_msg)).setText(result.getError());
            }
        } else
        {            if (result != null && result.isSuccess())
            {
                ((TextView) dialogView.findViewById(R.id.wait_msg)).setText("\u53d6\u6d88\u5173\u6ce8\u6210\u529f");
                // Back to not followed, so the next run calls followWeibo again.
                activity.isLoading = false;
                activity.followButton.setText("+ \u5173\u6ce8");
                activity.followButton.setBackgroundResource(R.drawable.btn_chancel);
                activity.followButton.setTextColor(Color.BLACK);
            } else if (result != null)
            {
                ((TextView) dialogView.findViewById(R.id.wait_msg)).setText(result.getError());
            }
           
        }
        m1.what = 11;
        // The delay leaves the result text on screen for two seconds before commentHandler handles
        // code 11.
        activity.commentHandler.sendEmptyMessageDelayed(11, 2000L);
        super.onPostExecute(obj);
        return;
    }

    FollowPersonTask(final ActorDetailActivity activity) {
        this.activity = activity;
    }

    protected final void onPreExecute() {
        activity.dialog2 = new Dialog(activity, R.style.TransparentFullScreen);
        inflater = activity.dialog2.getLayoutInflater();
        dialogView = inflater.inflate(R.layout.view_waiting_commit3, null);
        ((TextView) dialogView.findViewById(R.id.wait_msg)).setText("\u6b63\u5728\u5173\u6ce8,\u8bf7\u7a0d\u540e...");
        ((Button) dialogView.findViewById(R.id.btn_fav_cancel)).setOnClickListener(new FollowDialogDismissListener(this));
        activity.dialog2.setContentView(dialogView);
        activity.dialog2.show();
        super.onPreExecute();
    }

    protected final Object doInBackground(Object aobj[]) {
        if (!activity.isLoading)
        {
           try {
            result = activity.api.followWeibo(activity.personId, "myPerson");
        } catch (JSONException e) {
            // Sends code 0 to messageHandler and leaves result null, so onPostExecute changes
            // neither isLoading nor the button.
            activity.messageHandler.sendEmptyMessage(0);
        }
        } else
        {
            try {
				result = activity.api.cancelWeibo(activity.personId, "myPerson");
			} catch (JSONException e) {
			    activity.messageHandler.sendEmptyMessage(0);
			}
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
