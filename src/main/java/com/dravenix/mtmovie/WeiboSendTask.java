/*
 * Sends the activity's text as a share of its mType and mId through api.shareContent. A progress
 * dialog is shown before the call and dismissed after it. On the UI thread it then toasts one
 * message when there is no result, the API's error text when the call failed, and a success
 * message otherwise.
 */
package com.dravenix.mtmovie;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dravenix.mtmovie.model.ApiResult;

import org.json.JSONException;

final class WeiboSendTask extends AsyncTask {

	ApiResult result;
	ProgressDialog progressDialog;
	final ShareToMtimeWeiboActivity activity;

	public WeiboSendTask(
			ShareToMtimeWeiboActivity sharetomtimeweiboactivity) {
		super();
		activity = sharetomtimeweiboactivity;
	}

	protected final Object doInBackground(Object aobj[]) {
		try {
			// The last three arguments are always passed empty.
			ApiResult temp = activity.api.shareContent(activity.mType, activity.mId, activity.text, "",
					"", "");
			result = temp;
		} catch (JSONException e) {
			// On a JSON error, result stays null, so onPostExecute also shows the no-result toast.
			activity.messageHandler.sendEmptyMessage(0);
		}
		return null;
	}

	protected final void onCancelled() {
		super.onCancelled();
	}

	protected final void onPostExecute(Object obj) {
		progressDialog.dismiss();
		if (result == null) {
			Toast.makeText(activity, "\u8f6c\u53d1\u5931\u8d25", Toast.LENGTH_SHORT).show();
		} else {
			if (!result.isSuccess()) {
				Toast.makeText(activity, result.getError(), Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(activity, "\u5df2\u7ecf\u8f6c\u53d1\u5230\u65f6\u5149\u5fae\u8bc4", Toast.LENGTH_SHORT)
						.show();
			}
			super.onPostExecute(obj);
		}
	}

	protected final void onPreExecute() {
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("\u8f6c\u53d1\u4e2d,\u8bf7\u7a0d\u540e...");
		progressDialog.show();
		super.onPreExecute();
	}

	protected final void onProgressUpdate(Object aobj[]) {
		super.onProgressUpdate(aobj);
	}
}
