/*
 * Lists the user's online seat-selection orders. onCreate sets the title, clears the shared
 * AppConfig.refreshOrders flag and starts an OrderListLoader thread. A later resume reloads from
 * page 1 only when that flag has been set to true. requestOrder starts a TicketStatusTask thread
 * for one order item. startCountdown drives a TicketCountdown from the shared
 * AppConfig.payCountdown, and onDestroy cancels it.
 */
package com.dravenix.mtmovie.ui.more;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravenix.mtmovie.AbstactDetailActivity;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.CountdownTimer;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class OrderListActivity extends AbstactDetailActivity {
	
	protected final void showProgress() {
		// The dialog is built once and reused on later calls.
		if (this.progressDialog == null) {
			this.progressDialog = new ProgressDialog(this.context);
			this.progressDialog.setCancelable(false);
			this.progressDialog.setMessage(this.getString(R.string.loading_info));
		}
		this.progressDialog.show();		
	}

	// A running countdown is restarted from the stored time instead of the new one.
	void startCountdown(long remainingTime) {
		// Example: startCountdown(900) with no countdown stores 900 and counts down from it; a
		// later startCountdown(600) cancels that countdown and starts a new one from the stored
		// 900, ignoring 600.
		if (this.countdown == null) {
			AppConfig.payCountdown = remainingTime;
		} else {
			this.countdown.cancel();
			this.countdown = null;
		}
		this.countdown = new TicketCountdown(this, AppConfig.payCountdown);
		this.countdown.start();
	}

	void requestOrder(long orderId, long itemId) {
		// While canLoadMore is false, no status thread is started.
		if (this.canLoadMore) {
			new TicketStatusTask(this, orderId, itemId).start();
		}
	}

	ListView listView;
	OrderListAdapter adapter;
	Context context;
	Intent intent;
	List orders;
	protected ImageView imageView;
	TextView noticeView;
	TextView countView;
	int page = 1;
	boolean canLoadMore = true;
	int totalPages = 1;
	Button actionButton;
	boolean dataLoaded = false;
	ProgressDialog progressDialog;
	CountdownTimer countdown;
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.center_order_list);
		this.context = this;
		final TextView titleView = (TextView) this.findViewById(R.id.title);
		titleView.setText("在线选座订单");
		// Cleared here so that the onResume that follows onCreate does not start a second load.
		AppConfig.refreshOrders = false;
		this.listView = (ListView) findViewById(R.id.menu_list);
		new OrderListLoader(this).start();
	}
    
    @Override
    public void onDestroy() {
    	if (orders != null)
    		orders.clear();
    	if (this.countdown != null) {
    		// Cancelled so it stops running once the screen is gone.
    		this.countdown.cancel();
    		this.countdown = null;
    	}
    	super.onDestroy();
    }
	
 	@Override
 	public void onPause() {
 		super.onPause();
 		MobclickAgent.onPause(this);
 	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this, AppConfig.umengAppKey, AppConfig.umengChannel);
		if (AppConfig.refreshOrders) {
			this.page = 1;
			new OrderListLoader(this).start();
			// Cleared after the reload starts, so one raised flag leads to exactly one reload.
			AppConfig.refreshOrders = false;
		}
	}

	

}
