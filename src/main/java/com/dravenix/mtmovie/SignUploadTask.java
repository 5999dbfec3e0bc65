/*
 * Submits a sign-in. Before running, it shows a full-screen waiting dialog. In the background it
 * uploads the chosen image, if any, then calls signInCinema with the activity's movie, location
 * and trimmed text. Afterwards it closes the dialog and hands the result field to
 * SignResultThread.
 */
package com.dravenix.mtmovie;

import android.app.Dialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dravenix.mtmovie.model.ApiResult;

import org.json.JSONException;

final class SignUploadTask extends AsyncTask {

	Dialog dialog;
	View dialogView;
	LayoutInflater inflater;
	ApiResult result;
	final SignActivity activity;

	public SignUploadTask(SignActivity signactivity) {
		super();
		activity = signactivity;
	}

	protected final Object doInBackground(Object aobj[]) {
		try {
			String imagePath = "";
			// Without an image, the sign-in is sent with an empty image path.
			if (activity.imageUri != null) {
				String colName[] = { "_data" };
				// The content URI is turned into a file path through the media store's _data
				// column, read from the first row.
				Cursor c = activity.managedQuery(activity.imageUri, colName, null, null, null);
				int index = c.getColumnIndexOrThrow("_data");
				c.moveToFirst();
				String path = c.getString(index);
				imagePath = activity.api.uploadImage(path, "UploadImage");
			}
			ApiResult temp = activity.api.signInCinema(activity.movieId,
					activity.subId, activity.longitude, activity.latitude, activity.locationName,
					activity.contentEdit.getText().toString().trim(), imagePath);
			result = temp;
		} catch (JSONException e) {
			// A JSON error is signalled to the activity's message handler with code 0; any other
			// exception is only printed. In both cases result stays null.
			activity.messageHandler.sendEmptyMessage(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	protected final void onCancelled() {
		super.onCancelled();
	}

	protected final void onPostExecute(Object obj) {
		dialog.dismiss();
		(new SignResultThread(this)).start();
		super.onPostExecute(obj);
	}

	protected final void onPreExecute() {
		dialog = new Dialog(activity, R.style.TransparentFullScreen);
		inflater = dialog.getLayoutInflater();
		dialogView = inflater.inflate(R.layout.get_data_form, null);
		((TextView) dialogView.findViewById(R.id.data_from_text))
				.setText(R.string.upload_image_processed);
		dialog.setContentView(dialogView);
		dialog.show();
		super.onPreExecute();
	}

	protected final void onProgressUpdate(Object aobj[]) {
		super.onProgressUpdate(aobj);
	}
}
