/*
 * Fetches the next page of balance change records when the list's load-more footer is bound and
 * appends it to the activity's shared records list. fetchData advances the activity's page counter
 * before the request, and onFailure steps it back so that a retry asks for the same page. The
 * footer stays only while pages come back full.
 */
package com.dravenix.mtmovie.ui.more;

import com.dravenix.mtmovie.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import org.json.JSONException;

import com.dravenix.mtmovie.AbstractLoadTask;

final class LoadMoreRecordsTask extends AbstractLoadTask {

	LoadMoreRecordsTask(ChangeRecordLoadMoreListener loadMoreListener, View footerView, LinearLayout loadingLayout, TextView loadingText) {
		super(loadMoreListener.loadTask.changeRecordActivity);
		this.loadMoreListener = loadMoreListener;
		this.footerView = footerView;
		this.loadingLayout = loadingLayout;
		this.loadingText = loadingText;
	}

	public void fetchData() throws JSONException {
		// Incrementing before the call means that after page 1 the request is for page 2.
		loadMoreListener.loadTask.changeRecordActivity.page++;
		records = loadMoreListener.loadTask.changeRecordActivity.api.getAccountLog(loadMoreListener.loadTask.changeRecordActivity.page).getLogs();
	}

	public void onFailure() {
		loadMoreListener.loadTask.changeRecordActivity.page--;
		loadingText.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.GONE);
	}

	public void onSuccess() {
		boolean noMoreRecords = records == null || records.size() <= 0;
		// An empty page shows the no_more toast and removes the footer, which ends further loads.
		if(noMoreRecords) {
			Toast.makeText(loadMoreListener.loadTask.changeRecordActivity.context, loadMoreListener.loadTask.changeRecordActivity.getString(R.string.no_more), Toast.LENGTH_SHORT).show();
			ListView recordListView = loadMoreListener.loadTask.changeRecordActivity.recordList;
			if(footerView != null)
				recordListView.removeFooterView((RelativeLayout)footerView);
		}
		else {
			ListView recordListView = loadMoreListener.loadTask.changeRecordActivity.recordList;
			View footer = footerView;
			// A short page, such as 7 records where a full page holds 10, marks the last page, so
			// the footer is removed.
			if(records.size() < 10) {
				footer.setVisibility(View.GONE);
				if(footer != null)
					recordListView.removeFooterView((RelativeLayout)footer);
			}
			loadMoreListener.loadTask.changeRecordActivity.records.addAll(records);
			loadMoreListener.loadTask.changeRecordActivity.adapter.notifyDataSetChanged();
			loadingLayout.setVisibility(View.GONE);
			loadingText.setVisibility(View.VISIBLE);
			// The page list is cleared only after its items have been copied into records.
			records.clear();
		}
	}

	final ChangeRecordLoadMoreListener loadMoreListener;
	final View footerView;
	final LinearLayout loadingLayout;
	final TextView loadingText;
	private List records;
}
