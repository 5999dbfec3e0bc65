/*
 * Cancels the activity's current ticket order through the API and reflects the result on screen.
 * fetchData stores the OrderResult in cancelResult, and onSuccess reads it. onSuccess closes the
 * progress and order dialogs, picks a toast message, updates payInProgress and
 * AppConfig.refreshOrders, and finishes the activity unless the status is 2. onFailure closes only
 * the progress dialog, so the order dialog stays open.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;

import com.dravenix.mtmovie.AbstractLoadTask;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.model.OrderResult;

final class CancelOrderStatusTask extends AbstractLoadTask
{
    final CancelOrderStartListener parent;

    private OrderResult cancelResult;

    CancelOrderStatusTask(CancelOrderStartListener cancelOrderStartListener)
    {
        super(cancelOrderStartListener.activity);
        this.parent = cancelOrderStartListener;
    }

    @Override
    public final void fetchData() throws JSONException
    {
        cancelResult = parent.activity.api.cancelOrder2(parent.activity.ticketOrderId);
        Log.d("ye", "before()-----orderId = " + parent.activity.ticketOrderId + ", result = " + cancelResult);
    }

    @Override
    public final void onSuccess()
    {
        parent.activity.progressDialog.dismiss();
        parent.activity.orderDialog.dismiss();
        // Example: isSuccess false with status 2 shows the pay-success-cancel toast, clears
        // payInProgress, sets refreshOrders and keeps the activity open; isSuccess false with
        // status 1 shows the failed toast, leaves payInProgress as it was and finishes the
        // activity.
        String msg = null;
        // 取消成功
        if(cancelResult.isSuccess()) {
            parent.activity.payInProgress = false;
            msg = parent.activity.getString(R.string.ticket_order_finished);
            AppConfig.refreshOrders = true;
        }
        else {
            msg = parent.activity.getString(R.string.ticket_order_failed);
            // Status 2 counts as paid: payment state is cleared and the order list marked for
            // refresh as on success.
            if(cancelResult.getStatus() == 2) {
                parent.activity.payInProgress = false;
                msg = parent.activity.getString(R.string.ticket_order_pay_success_cancel);
                AppConfig.refreshOrders = true;
            }
        }
        Toast.makeText(parent.activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();

        if(cancelResult.getStatus() != 2) {
            parent.activity.finish();
        }
    }

    @Override
    public final void onFailure()
    {
        parent.activity.progressDialog.dismiss();
    }
}
