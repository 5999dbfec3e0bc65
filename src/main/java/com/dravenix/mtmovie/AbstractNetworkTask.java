/*
 * Performs the same check, fetch and report cycle as a load task, but the single result Message
 * goes to the activity's uiHandler, and TaskResultHandler reads its obj as an AbstractNetworkTask.
 * It uses the same what codes: 0 success, 3 offline, 4 unexpected exception, 5 MtimeException, 6
 * unknown host, socket or timeout errors.
 */
package com.dravenix.mtmovie;

import android.os.Message;

import com.dravenix.mtmovie.util.MtimeException;
import com.dravenix.mtmovie.util.NetworkState;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public abstract class AbstractNetworkTask extends Thread {
    final AbstractMtimeHandleActivity activity;

    public abstract void fetchData() throws JSONException;

    public abstract void onFailure();

    public abstract void onSuccess();

    public AbstractNetworkTask(AbstractMtimeHandleActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        Message msg;
        try {
            // Lets the checked network exceptions below be caught
            if (false) {
                throw (UnknownHostException) null;
            }
            if (false) {
                throw (MtimeException) null;
            }
            if (false) {
                throw (SocketException) null;
            }
            if (false) {
                throw (SocketTimeoutException) null;
            }
            NetworkState.checkNetworkState(this.activity);
            // Offline is only reported when activity.enabled is true; with enabled false, a
            // missing connection does not stop the work, fetchData still runs and its outcome
            // decides the code.
            if (this.activity.enabled && !NetworkState.connected) {
                msg = this.activity.uiHandler.obtainMessage(3, this);
            } else {
                // Runs on this worker thread before fetchData starts; because it sits inside the
                // try, an exception here skips fetchData and the catch-all reports 4.
                AbstractMtimeHandleActivity.sendLoadMessage(this.activity);
                fetchData();
                msg = this.activity.uiHandler.obtainMessage(0, this);
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
            msg = this.activity.uiHandler.obtainMessage(6, this);
        } catch (MtimeException e2) {
            e2.printStackTrace();
            msg = this.activity.uiHandler.obtainMessage(5, this);
        } catch (SocketException e3) {
            e3.printStackTrace();
            msg = this.activity.uiHandler.obtainMessage(6, this);
        } catch (SocketTimeoutException e4) {
            e4.printStackTrace();
            msg = this.activity.uiHandler.obtainMessage(6, this);
        } catch (Exception e5) {
            e5.printStackTrace();
            msg = this.activity.uiHandler.obtainMessage(4, this);
        }
        // One message per run; the receiver of the message, not this thread, calls onSuccess or
        // onFailure.
        this.activity.uiHandler.sendMessage(msg);
    }
}
