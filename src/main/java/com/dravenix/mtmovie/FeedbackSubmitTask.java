/*
 * Submits the feedback form off the UI thread. onPreExecute shows a progress dialog.
 * doInBackground builds the fields and stores the api.postFeedback result in mResponse.
 * onPostExecute dismisses the dialog, toasts either the server error or a thank-you message, and
 * finishes the activity.
 */
package com.dravenix.mtmovie;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dravenix.mtmovie.model.ApiResult;
import com.dravenix.mtmovie.util.AppConfig;

import java.util.Map;

import org.json.JSONException;

final class FeedbackSubmitTask extends AsyncTask {

    public FeedbackSubmitTask(FeedBackActivity activity) {
        mFeedbackActivity = activity;
    }

    @Override
    protected final Object doInBackground(Object params[]) {
        // params[0] must be a Map; a missing phone or email is sent as an empty string.
        Map parameter = (Map) params[0];
        String name = (String) parameter.get("phone");
        if (name == null) {
            name = "";
        }
        String phone = name;
        name = (String) parameter.get("email");
        if (name == null) {
            name = "";
        }
        String email = name;
        name = "-1";
        try {
            // From here name holds the type code: position 0 sends "1", 1 sends "2", 2 sends "0",
            // and any other selectedType keeps "-1".
            switch (mFeedbackActivity.selectedType) {
                case 0:
                    name = "1";
                    break;

                case 1:
                    name = "2";
                    break;

                case 2:
                    name = "0";
                    break;

                default:
                    break;
            }
            mResponse = mFeedbackActivity.api.postFeedback(email,
                    mFeedbackActivity.feedbackText, AppConfig.versionName, name, phone,
                    AppConfig.clientInfo);
        } catch (JSONException je) {
            // On a JSON error mResponse stays null, so onPostExecute only dismisses the progress
            // dialog and the form stays open.
            mFeedbackActivity.messageHandler.sendEmptyMessage(0);
        }
        return null;
    }

    @Override
    protected final void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected final void onPostExecute(Object result) {
        mProgressDialog.dismiss();
        if (mResponse != null) {
            if (!mResponse.isSuccess()) {
                Toast.makeText(mFeedbackActivity, mResponse.getError(), Toast.LENGTH_SHORT).show();
            } else {
                Toast
                        .makeText(
                                mFeedbackActivity,
                                "我们已经收到您的反馈。感谢你对示例网的支持，如有需要，我们会通过Email跟你联系。",
                                0).show();
            }
            // This runs after either toast, so a rejected submission also closes the form.
            mFeedbackActivity.finish();
            super.onPostExecute(result);
        }
    }

    @Override
    protected final void onPreExecute() {
        mProgressDialog = new ProgressDialog(mFeedbackActivity);
        mProgressDialog.setMessage("提交中,请稍后...");
        mProgressDialog.show();
        super.onPreExecute();
    }

    final FeedBackActivity mFeedbackActivity;

    /**
     * Written on the background thread and read in onPostExecute.
     */
    ApiResult mResponse;

    ProgressDialog mProgressDialog;
}
