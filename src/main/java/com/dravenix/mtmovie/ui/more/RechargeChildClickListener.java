package com.dravenix.mtmovie.ui.more;

import android.view.View;
import android.widget.ExpandableListView;

final class RechargeChildClickListener implements ExpandableListView.OnChildClickListener {
    final AccountRechargeActivity activity;

    RechargeChildClickListener(final AccountRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onChildClick(final ExpandableListView expandableListView, final View view, final int groupPosition, final int childPosition, final long id) {
        // Only the first two children change payType. Any other child still refreshes the
        // view, using the limit it already had.
        switch (childPosition) {
        case 0:
            this.activity.payType = 6;
            break;
        case 1:
            this.activity.payType = 5;
            break;
        default:
        	break;
        }
        this.activity.showRechargeDialog();
        // Returning true marks the child click as handled.
        return true;
    }
}
