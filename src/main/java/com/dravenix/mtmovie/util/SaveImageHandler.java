/*
 * Handler for saveImage results: it shows a long toast for a successful save when what is 1, and a
 * failure toast for any other status.
 */
package com.dravenix.mtmovie.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class SaveImageHandler extends Handler {

	final Context context;
	
	SaveImageHandler(Context context) {
		this.context = context;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1)
		     Toast.makeText(context, "保存图片成功", Toast.LENGTH_LONG).show();
		else
			Toast.makeText(context, "保存图片失败", Toast.LENGTH_LONG).show();
	}
}
