/*
 * Runs one background data load on its own thread and reports the outcome as a single Message to
 * the activity's workHandler, with the task itself as obj. Subclasses supply fetchData for the
 * work and onSuccess/onFailure for the reaction. run never calls those two itself and leaves that
 * to whatever handles the message. The what codes are 0 for success, 3 for no connection, 4 for
 * any other exception, 5 for MtimeException and 6 for unknown host, socket or timeout failures.
 */
package com.dravenix.mtmovie;

import android.os.Message;
import android.util.Log;

import com.dravenix.mtmovie.util.MtimeException;
import com.dravenix.mtmovie.util.NetworkState;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public abstract class AbstractLoadTask extends Thread
{
    final AbstractMtimeHandleActivity activity;

    public abstract void fetchData() throws JSONException;

    public abstract void onFailure();

    public abstract void onSuccess();

    public AbstractLoadTask(AbstractMtimeHandleActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Final, so subclasses cannot change the check, fetch and report order; every path through the
     * try assigns msg, so exactly one message is sent per run unless an Error escapes.
     */
    public final void run()
    {
        Message msg;
        try
        {
            // Lets the checked network exceptions below be caught
            if(false)
                throw (UnknownHostException) null;
            if(false)
                throw (MtimeException) null;
            if(false)
                throw (SocketException) null;
            if(false)
                throw (SocketTimeoutException) null;
            NetworkState.checkNetworkState(activity);
            Log.d(AbstractMtimeHandleActivity.TAG, (new StringBuilder()).append("NET_WORK_STATE: ").append(NetworkState.connected).toString());
            // When offline, fetchData is skipped entirely and code 3 is sent instead.
            if(!NetworkState.connected)
                msg = activity.workHandler.obtainMessage(3, this);
            else
            {
                fetchData();
                msg = activity.workHandler.obtainMessage(0, this);
            }
        }
        catch(UnknownHostException e)
        {
            e.printStackTrace();
            msg = activity.workHandler.obtainMessage(6, this);
        }
        catch(MtimeException e)
        {
            e.printStackTrace();
            msg = activity.workHandler.obtainMessage(5, this);
        }
        catch(SocketException e)
        {
            e.printStackTrace();
            msg = activity.workHandler.obtainMessage(6, this);
        }
        catch(SocketTimeoutException e)
        {
            e.printStackTrace();
            msg = activity.workHandler.obtainMessage(6, this);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            msg = activity.workHandler.obtainMessage(4, this);
        }
        activity.workHandler.sendMessage(msg);
    }
}
