/*
 * Cancels the detail activity's order by its orderId through the API and reports the server's
 * message. On a successful result it sets the shared AppConfig.refreshOrders flag and finishes the
 * detail screen. The message is toasted in both cases through the application context, which stays
 * valid after finish.
 */
package com.dravenix.mtmovie.ui.more;

import android.widget.Toast;

import com.dravenix.mtmovie.AbstractLoadTask;
import com.dravenix.mtmovie.model.OrderResult;
import com.dravenix.mtmovie.util.AppConfig;

import org.json.JSONException;

final class CancelOrderTask extends AbstractLoadTask {
    final CancelOrderClickListener listener;
    
    private OrderResult result;
    
    CancelOrderTask(CancelOrderClickListener listener) {
        super(listener.activity);
        this.listener = listener;
    }
    
    @Override
    public void fetchData() throws JSONException {
        result = listener.activity.api.cancelOrder2(listener.activity.orderId);
    }
    
    @Override
    public void onSuccess() {
        listener.activity.progressDialog.dismiss();
        if (result.isSuccess()) {
            AppConfig.refreshOrders = true;
            listener.activity.finish();
        }
        Toast.makeText(listener.activity.getApplicationContext(), result.getMsg(), Toast.LENGTH_SHORT).show();
    }
    
    @Override
    public void onFailure() {
        listener.activity.progressDialog.dismiss();
    }
}
