/*
 * Shows the home activity's pageViews list in a ViewPager. When the pager instantiates a position,
 * the stored view is added, and when it destroys that position the same view is removed. Each page
 * object is the view itself, so isViewFromObject is an identity check. State saving and the update
 * hooks do nothing.
 */
package com.dravenix.mtmovie;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class BannerPagerAdapter extends PagerAdapter {
    final HomePageActivity activity;

    private BannerPagerAdapter(HomePageActivity pageActivity) {
        activity = pageActivity;
    }

    public final void destroyItem(View container, int position, Object obj) {
        ((ViewPager) container).removeView((View) activity.pageViews.get(position));
    }

    public final void finishUpdate(View v) {
    }

    public final int getCount() {
        return activity.pageViews.size();
    }

    public final Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView((View) activity.pageViews.get(position), 0);
        return activity.pageViews.get(position);
    }

    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    public final void restoreState(Parcelable state, ClassLoader loader) {
    }

    public final Parcelable saveState() {
        return null;
    }

    public final void startUpdate(View view) {
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    BannerPagerAdapter(HomePageActivity pageActivity, byte b) {
        this(pageActivity);
    }
}
