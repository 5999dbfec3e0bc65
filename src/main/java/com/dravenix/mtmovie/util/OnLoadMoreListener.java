/*
 * Called by EndlessScrollListener when a list stops scrolling at its last item.
 */
package com.dravenix.mtmovie.util;

public interface OnLoadMoreListener
{	
	public void onEndReached();
}
