/*
 * Handles the choice of payment method. It sets the activity's payType from the chosen row, then
 * either asks for the balance password or submits payment directly.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.view.View;
import android.widget.ExpandableListView;

final class PayTypeClickListener implements ExpandableListView.OnChildClickListener{

	PayTypeClickListener(final MoviePayTicketActivity activity) {
		this.activity = activity;
	}
	private final MoviePayTicketActivity activity;
	@Override
	public final boolean onChildClick(final ExpandableListView parent,final View v, int groupPosition, final int childPosition,final long id) {
		// Once the order has been submitted, any choice shows the load error dialog and payType is
		// left unchanged.
		if (activity.orderSubmitted) {
			activity.showLoadErrorDialog(activity);
		} else {
			// Row 0 sets type 6 and row 1 sets type 5. Other rows keep the previous payType.
			switch (childPosition) {
			case 0:
				activity.payType = 6;
				break;
			case 1:
				activity.payType = 5;
				break;
			}
			// useBalance is set by the balance check box. Without it, payment goes out with an empty
			// password.
			if (activity.useBalance) {
				MoviePayTicketActivity.showPayDialog(activity);
			} else {
				MoviePayTicketActivity.submitPay(activity, "");
			}
		}
		return true;
	}

}
