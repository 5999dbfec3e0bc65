/*
 * Balance change record screen. onCreate shows the "nick" extra and passes the activity and the
 * balance view to ChangeRecordLoadTask; the record list view is held in recordList. This class
 * never assigns adapter, records or recordSource itself, and onDestroy clears records only when it
 * is not null.
 */
package com.dravenix.mtmovie.ui.more;

import com.dravenix.mtmovie.R;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.dravenix.mtmovie.AbstactDetailActivity;
import com.dravenix.mtmovie.model.AccountBalance;
import com.dravenix.mtmovie.util.AppConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ChangeRecordActivity extends AbstactDetailActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.center_change_record);
		// context must be set before the task starts, since the task receives this activity.
		this.context = this;
		String str = getIntent().getStringExtra("nick");
		((TextView) findViewById(R.id.nick)).setText(str);
		TextView balanceView = (TextView) findViewById(R.id.balance);
		this.recordList = ((ListView) findViewById(R.id.list));
		new ChangeRecordLoadTask(this, balanceView).start();
	}
	public void onDestroy() {
		ListView listView = this.recordList;
		if (this.records != null)
			this.records.clear();
		super.onDestroy();
	}
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this, AppConfig.umengAppKey,
				AppConfig.umengChannel);
	}
	ChangeRecordAdapter adapter;
	Context context;
	ListView recordList;
	/**
	 * The page counter starts at 1 and this class never changes it.
	 */
	int page = 1;
	List records;
	AccountBalance recordSource;
}
