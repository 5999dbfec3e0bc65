/*
 * Pull-to-refresh handler for secondList. When NetworkState.connected is set, it saves the update
 * time under "HOT_REFRESH_TIME2" and runs a HotTab2RefreshTask. Otherwise it shows a fixed toast
 * and calls onRefreshComplete on secondList itself, because no refresh task is started on that
 * path.
 */
package com.dravenix.mtmovie.ui.more;

import android.widget.Toast;

import com.dravenix.mtmovie.util.NetworkState;
import com.dravenix.mtmovie.util.PrefsHelper;
import com.dravenix.mtmovie.widget.PullToRefreshListView;

final class MtimeHotSecondRefreshListener implements PullToRefreshListView.OnRefreshListener
{
    final MtimeHotActivity activity;
    
    MtimeHotSecondRefreshListener(final MtimeHotActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onRefresh() {
        if (NetworkState.connected) {
            PrefsHelper.saveUpdateTime(this.activity, "HOT_REFRESH_TIME2");
            new HotTab2RefreshTask(this.activity).execute(Integer.valueOf(0));
        }
        else {
            Toast.makeText(this.activity.getApplicationContext(), "\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528", Toast.LENGTH_SHORT).show();
            this.activity.secondList.onRefreshComplete();
        }
    }
}
