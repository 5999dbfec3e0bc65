/*
 * Loads the current page of balance change records for the change record screen, shows the account
 * balance in the footer text view and fills the list. The raw response is kept in the activity's
 * recordSource. Its logs become the activity's records list, which the adapter and later load-more
 * pages share. A failed load leaves the screen as it is.
 */
package com.dravenix.mtmovie.ui.more;

import android.widget.TextView;

import java.text.DecimalFormat;

import org.json.JSONException;

import com.dravenix.mtmovie.AbstractNetworkTask;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.util.ListFooterHelper;

final class ChangeRecordLoadTask extends AbstractNetworkTask {

	ChangeRecordLoadTask(ChangeRecordActivity changeRecordActivity, TextView footerTextView) {
		super(changeRecordActivity);
		this.changeRecordActivity = changeRecordActivity;
		this.footerTextView = footerTextView;
	}

	public void fetchData() throws JSONException {
		changeRecordActivity.recordSource = changeRecordActivity.api.getAccountLog(changeRecordActivity.page);
	}

	public void onFailure() {
	}

	public void onSuccess() {
		if(changeRecordActivity.recordSource != null) {
			// The balance is formatted with grouping and two decimals, so 1500 shows as 1,500.00.
			footerTextView.setText(changeRecordActivity.getString(R.string.price_format, new Object[] {
				(new DecimalFormat("#,##0.00")).format(changeRecordActivity.recordSource.getBalance())
			}));
			changeRecordActivity.records = changeRecordActivity.recordSource.getLogs();
			boolean dataExist = changeRecordActivity.records != null && changeRecordActivity.records.size() > 0;
			if(dataExist) {
				changeRecordActivity.adapter = new ChangeRecordAdapter(changeRecordActivity, changeRecordActivity.context);
				// a full page of 10 records means more may follow
				boolean footerEnabled = changeRecordActivity.records.size() >= 10;
				if(footerEnabled)
					ListFooterHelper.addLoadMoreFooter(changeRecordActivity, changeRecordActivity.recordList, new ChangeRecordLoadMoreListener(this));
				changeRecordActivity.recordList.setAdapter(changeRecordActivity.adapter);
			}
		}
	}

	final ChangeRecordActivity changeRecordActivity;
	final TextView footerTextView;
}
