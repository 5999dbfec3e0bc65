/*
 * Routes taps on the center screen's menu list to the orders, e-tickets or balance change record
 * screens. Taps do nothing until the account detail has been loaded into userInfo.
 */
package com.dravenix.mtmovie.ui.more;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class CenterListItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		if(centerActivity.userInfo != null) {
			// Only positions 0 to 2 open a screen; any other position falls to default and is
			// ignored.
			switch(position) {
			default:
				break;
				
			case 0:
				centerActivity.intent = new Intent(centerActivity.context, OrderListActivity.class);
				centerActivity.context.startActivity(centerActivity.intent);
				break;
				
			case 1:
				centerActivity.intent = new Intent(centerActivity.context, ElticketListActivity.class);
				centerActivity.context.startActivity(centerActivity.intent);
				break;
				
			case 2:
				centerActivity.intent = new Intent(centerActivity.context, ChangeRecordActivity.class);
				// The change record screen gets the user's nickname as the nick extra.
				centerActivity.intent.putExtra("nick", centerActivity.userInfo.getNickname());
				centerActivity.context.startActivity(centerActivity.intent);
				break;
			}
		}
	}

	CenterListItemClickListener(CenterActivity centerActivity) {
		this.centerActivity = centerActivity;
	}
	
	final CenterActivity centerActivity;
}
