/*
 * Receives AbstractLoadTask results: code 0 runs onSuccess, and codes 3 to 6 run onFailure and
 * then show a toast for offline, system error, bad data or network failure respectively. Unlike
 * TaskResultHandler it ignores 1 and 2, never touches the loading indicator and sends no refresh
 * after success.
 */
package com.dravenix.mtmovie;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

final class ThreadResultHandler extends Handler {
    final AbstractMtimeHandleActivity activity;

    ThreadResultHandler(AbstractMtimeHandleActivity activity) {
        this.activity = activity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        // Codes 0 and 3 to 6 cast obj to AbstractLoadTask, so a message from any other sender with
        // those codes throws ClassCastException.
        switch (message.what) {
            case 0:
                ((AbstractLoadTask) message.obj).onSuccess();
                return;
            case 1:
            case 2:
            default:
                return;
            case 3:
                ((AbstractLoadTask) message.obj).onFailure();
                Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.can_not_get_data), Toast.LENGTH_SHORT).show();
                Log.d("AbstractMtimeHandleActivity", "ALERT:  272");
                return;
            case 4:
                ((AbstractLoadTask) message.obj).onFailure();
                Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.system_err), Toast.LENGTH_SHORT).show();
                return;
            case 5:
                ((AbstractLoadTask) message.obj).onFailure();
                Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.error_data), Toast.LENGTH_SHORT).show();
                return;
            case 6:
                ((AbstractLoadTask) message.obj).onFailure();
                Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.internetInvalid), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
