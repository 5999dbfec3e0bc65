/*
 * Handles the choice in the photo source dialog. Item 0 opens the camera only when external
 * storage is mounted, and shows a toast otherwise; item 1 opens the gallery.
 */
package com.dravenix.mtmovie;

import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;

final class SignImageSourceListener implements DialogInterface.OnClickListener {

	final SignActivity activity;

	SignImageSourceListener(SignActivity signactivity) {
		super();
		activity = signactivity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		switch (which) {
		case 0:
			// The literal "mounted" is the value of Environment.MEDIA_MOUNTED.
			boolean isSDExist = Environment.getExternalStorageState().equals(
					"mounted");
			if (isSDExist)
				activity.openCamera();
			else
				Toast.makeText(activity, "\u6CA1\u6709SD\u5361", Toast.LENGTH_LONG).show();
			break;
		case 1:
			activity.openGallery();
			break;
		}
	}
}
