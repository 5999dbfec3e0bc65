/*
 * Load-more handler for secondList. When comingSoonItems is non-empty, it either removes the
 * shared footer or starts a HotTab2LoadMoreTask.
 */
package com.dravenix.mtmovie.ui.more;

import com.dravenix.mtmovie.util.OnLoadMoreListener;

final class MtimeHotSecondLoadMoreListener implements OnLoadMoreListener
{
    final MtimeHotActivity activity;
    
    MtimeHotSecondLoadMoreListener(final MtimeHotActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onEndReached() {
        if (this.activity.comingSoonItems != null && this.activity.comingSoonItems.size() != 0) {
            // With 45 items, 45 % 20 = 5 and 45 > 20, so the footer is removed. With 40 or 15
            // items, another load starts. A null or empty list does nothing.
            if (this.activity.comingSoonItems.size() % 20 > 0 && this.activity.comingSoonItems.size() > 20) {
                this.activity.secondList.removeFooterView(this.activity.footerView);
            }
            else {
                new HotTab2LoadMoreTask(this.activity).execute(Integer.valueOf(0));
            }
        }
    }
}
