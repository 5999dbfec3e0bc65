/*
 * Sends cancelOrder2 for the detail activity's orderId and reports the outcome. onSuccess always
 * dismisses the progress dialog. When the result reports success, it also flags
 * AppConfig.refreshOrders and finishes the detail activity.
 */
package com.dravenix.mtmovie.ui.more;

import android.widget.Toast;

import com.dravenix.mtmovie.AbstractLoadTask;
import com.dravenix.mtmovie.model.OrderResult;
import com.dravenix.mtmovie.util.AppConfig;

import org.json.JSONException;

final class ElticketRefundTask extends AbstractLoadTask {
    final ElticketRefundConfirmListener owner;
    private OrderResult result;

    ElticketRefundTask(final ElticketRefundConfirmListener owner) {
        super(owner.activity);
        this.owner = owner;
    }

    @Override
    public final void fetchData() throws JSONException {
        this.result = this.owner.activity.api.cancelOrder2(this.owner.activity.orderId);
    }

    @Override
    public final void onFailure() {
        this.owner.activity.progressDialog.dismiss();
    }

    @Override
    public final void onSuccess() {
        this.owner.activity.progressDialog.dismiss();
        if (this.result.isSuccess()) {
            AppConfig.refreshOrders = true;
            this.owner.activity.finish();
        }
        // The message toast runs whether or not the result reports success. It uses the
        // application context, which is still valid after the activity finishes.
        Toast.makeText(this.owner.activity.getApplicationContext(), this.result.getMsg(), Toast.LENGTH_SHORT).show();
    }
}
