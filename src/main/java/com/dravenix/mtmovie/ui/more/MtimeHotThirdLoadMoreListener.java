/*
 * Load-more handler for thirdList. When topRatedItems is non-empty, it either removes the shared
 * footer or starts a HotTab3LoadMoreTask.
 */
package com.dravenix.mtmovie.ui.more;

import com.dravenix.mtmovie.util.OnLoadMoreListener;

final class MtimeHotThirdLoadMoreListener implements OnLoadMoreListener
{
    final MtimeHotActivity activity;
    
    MtimeHotThirdLoadMoreListener(final MtimeHotActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onEndReached() {
        if (this.activity.topRatedItems != null && this.activity.topRatedItems.size() != 0) {
            // With 45 items, 45 % 20 = 5 and 45 > 20, so the footer is removed. With 40 or 15
            // items, another load starts. A null or empty list does nothing.
            if (this.activity.topRatedItems.size() % 20 > 0 && this.activity.topRatedItems.size() > 20) {
                this.activity.thirdList.removeFooterView(this.activity.footerView);
            }
            else {
                new HotTab3LoadMoreTask(this.activity).execute(Integer.valueOf(0));
            }
        }
    }
}
