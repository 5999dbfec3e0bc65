/*
 * Turns the what codes sent by AbstractNetworkTask into UI reactions on the activity. Success runs
 * the task's onSuccess and asks the activity to refresh, 1 and 2 show and hide the loading
 * indicator, and codes 3 to 6 run onFailure and show a matching toast. Codes 0 and 3 to 6 require
 * obj to be an AbstractNetworkTask; anything else there throws ClassCastException.
 */
package com.dravenix.mtmovie;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

final class TaskResultHandler extends Handler {
    final AbstractMtimeHandleActivity activity;

    TaskResultHandler(AbstractMtimeHandleActivity activity) {
        this.activity = activity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                AbstractNetworkTask task = (AbstractNetworkTask) message.obj;
                task.onSuccess();
                // Refresh comes after onSuccess so it sees whatever state the task's callback left
                // behind.
                this.activity.sendRefreshMessage();
                return;
            case 1:
                this.activity.showLoading();
                return;
            case 2:
                this.activity.hideLoading();
                return;
            // Offline case: unlike 4, 5 and 6 it does not call hideLoading, so a loading indicator
            // shown earlier stays up.
            case 3:
                ((AbstractNetworkTask) message.obj).onFailure();
                Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.can_not_get_data), Toast.LENGTH_SHORT).show();
                Log.d("AbstractMtimeHandleActivity", "ALERT:  125");
                return;
            case 4:
                ((AbstractNetworkTask) message.obj).onFailure();
                Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.system_err), Toast.LENGTH_SHORT).show();
                this.activity.hideLoading();
                return;
            case 5:
                ((AbstractNetworkTask) message.obj).onFailure();
                Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.error_data), Toast.LENGTH_SHORT).show();
                this.activity.hideLoading();
                return;
            case 6:
                ((AbstractNetworkTask) message.obj).onFailure();
                Toast.makeText(this.activity.getApplicationContext(), this.activity.getString(R.string.internetInvalid), Toast.LENGTH_SHORT).show();
                this.activity.hideLoading();
                return;
            default:
                return;
        }
    }
}
