package com.dravenix.mtmovie;

import com.dravenix.mtmovie.util.OnLoadMoreListener;

/**
 * Loads the next filmography page, or drops the footer once the last page came back short.
 */
final class RepresentativeLoadMoreListener implements OnLoadMoreListener {
	
	RepresentativeLoadMoreListener(RepresentativeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEndReached() {
		// only a list whose size is a non-zero multiple of 20
		// may have a next page
		if ((this.activity.items2.size()%20>0)||(this.activity.items2.size()<20)) {
			// footer no need anymore
			this.activity.listView.removeFooterView(this.activity.footerView);
		} else {
			// The task appends to items2 and advances page itself.
			new RepresentativeAppendTask(this.activity, (byte) 0).execute(0);
		}
	}
	
	final RepresentativeActivity activity;
}
