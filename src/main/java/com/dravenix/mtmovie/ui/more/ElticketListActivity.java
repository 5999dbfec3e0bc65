/*
 * Shows the user's electronic-coupon orders on the shared order-list layout. onCreate only sets
 * the layout and title. Each onResume looks up the list view, resets pageNumber to 1 and starts a
 * fresh ElticketListLoadTask thread, so every return to the screen reloads from the first page.
 * requestTicket starts an ElticketOrderStatusTask thread for one order item. showPaymentProgress
 * puts up a blocking dialog that code outside this class must dismiss.
 */
package com.dravenix.mtmovie.ui.more;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.dravenix.mtmovie.AbstactDetailActivity;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.util.AppConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ElticketListActivity extends AbstactDetailActivity {
	
	/**
	 * The dialog cannot be cancelled, so it stays up until other code dismisses it; each call
	 * builds a new dialog and replaces the reference held in progressDialog.
	 */
	protected final void showPaymentProgress() {
		this.progressDialog = new ProgressDialog(this.context);
		this.progressDialog.setCancelable(false);
		this.progressDialog.setMessage("正在跳转至订单确认支付页面,请稍候 ...");
		this.progressDialog.show();
	}

	// Starts the request thread only while requests are allowed.
	void requestTicket(long orderId, long itemId) {
		if (this.canRequest) {
			new ElticketOrderStatusTask(this, orderId, itemId).start();
		}
	}

	ListView listView;
	ElticketListAdapter adapter;
	Context context;
	Intent intent;
	List tickets;
	/**
	 * Starts at 1 and is set back to 1 on every resume, before the load task starts.
	 */
	int pageNumber = 1;
	/**
	 * While false, requestTicket starts no status thread.
	 */
	boolean canRequest = true;
	int pageSize = 1;
	ProgressDialog progressDialog;
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.center_order_list);
		this.context = this;
		final TextView titleView = (TextView) this.findViewById(R.id.title);
		titleView.setText("电子券订单");
	}
    
    @Override
    public void onDestroy() {
    	// The null check covers a destroy before any load has assigned the list.
    	if (tickets != null)
    		tickets.clear();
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
		// These steps run on each resume, not only the first, so coming back to the screen always
		// starts a new load from page 1.
		this.listView = (ListView) findViewById(R.id.menu_list);
		this.pageNumber = 1;
		new ElticketListLoadTask(this).start();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	

}
