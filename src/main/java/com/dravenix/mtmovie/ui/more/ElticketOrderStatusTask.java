/*
 * Polls one order's status for the e-ticket list and acts on the answer. fetchData pauses for a
 * delay chosen by the activity's pageSize counter, then raises that counter and reads the status.
 * For status 10, onSuccess clears canRequest and opens EticketAffirmActivity with ticketOrderId.
 * For 20 or -1 it toasts client_payment_failed_toast. For 0 it calls requestTicket again with the
 * same two ids.
 */
package com.dravenix.mtmovie.ui.more;

import android.content.Intent;
import android.widget.Toast;

import com.dravenix.mtmovie.AbstractLoadTask;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.ui.cinema.EticketAffirmActivity;
import com.dravenix.mtmovie.util.AppConfig;

import org.json.JSONException;

final class ElticketOrderStatusTask extends AbstractLoadTask {
    final ElticketListActivity activity;
    final long orderId;
    private int status;
    final long ticketOrderId;

    ElticketOrderStatusTask(final ElticketListActivity activity, final long orderId, final long ticketOrderId) {
        super(activity);
        this.activity = activity;
        this.orderId = orderId;
        this.ticketOrderId = ticketOrderId;
    }

    @Override
    public final void fetchData() throws JSONException {
    	// 暂停
        if (this.activity.pageSize <= AppConfig.retryDelays.length) {
            try {
                // pageSize works as a one-based index into retryDelays: at 1 the pause is
                // retryDelays[0]. Once pageSize exceeds the table length, the status is read with
                // no pause. An interrupted sleep only prints the trace, and the poll goes on.
                Thread.sleep(AppConfig.retryDelays[-1 + this.activity.pageSize]);
            }
            catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }

        ++this.activity.pageSize;
        
        this.status = this.activity.api.getOrderStatus(this.orderId).getOrderStatus();
    }

    @Override
    public final void onFailure() {
        this.activity.progressDialog.dismiss();
    }

    @Override
    public final void onSuccess() {
        switch (this.status) {
            // Statuses other than 10, 20, -1 and 0 do nothing, so the progress dialog stays open.
            default: {
                break;
            }
            case 10: {
                this.activity.progressDialog.dismiss();
                this.activity.canRequest = false;
                final Intent intent = new Intent(this.activity.context, EticketAffirmActivity.class);
                intent.putExtra("ticketOrderId", this.ticketOrderId);
                this.activity.context.startActivity(intent);
                break;
            }
            case -1:
            case 20: {
                this.activity.progressDialog.dismiss();
                Toast.makeText(this.activity.context, this.activity.getString(R.string.client_payment_failed_toast), Toast.LENGTH_SHORT).show();
                break;
            }
            case 0: {
                this.activity.requestTicket(this.orderId, this.ticketOrderId);
                break;
            }
        }
    }
}
