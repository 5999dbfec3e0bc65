/*
 * Scroll listener that calls onEndReached once scrolling stops with the list's last item visible
 * and the last child's on-screen top differing from the stored values. Both stored values are
 * reset to 0 at the end of every state change, so the check compares against 0 each time. It fires
 * unless the last visible position or that top is 0.
 */
package com.dravenix.mtmovie.util;

import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

public final class EndlessScrollListener implements AbsListView.OnScrollListener
{
	public EndlessScrollListener(OnLoadMoreListener listener) {
		this.listener = listener;
	}

	private OnLoadMoreListener listener;
	private int lastVisiblePosition = 0;
	private int lastChildTop  = 0;
    
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
		// 停止滚动且已到达列表底部时通知加载更多
	    if(scrollState != SCROLL_STATE_IDLE){
	        return ;
	    }
		
	    if(view.getLastVisiblePosition() == view.getCount() - 1){
			
			View lastChildView = view.getChildAt(view.getChildCount() - 1);
			
			// The null check covers the case where no child view is attached to measure.
			if(lastChildView != null) {
				int[] xy = new int[2];
				lastChildView.getLocationOnScreen(xy);
				int topY = xy[1]; 
				  
	            Log.d(("x" + xy[0]), ("y" + xy[1]));
				
				if(view.getLastVisiblePosition() != lastVisiblePosition
	                    && lastChildTop != topY) {
				
					listener.onEndReached();
					
	            } 
			}
		}
		lastVisiblePosition = 0;
		lastChildTop  = 0;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

}
