/*
 * Moves the home page's indicator whenever the ViewPager selects a page, passing the page position
 * to moveIndicator; scroll progress and scroll-state changes are ignored.
 */
package com.dravenix.mtmovie;

import android.support.v4.view.ViewPager;

final class HomePageChangeListener implements ViewPager.OnPageChangeListener {

    HomePageChangeListener(HomePageActivity activity) {
        mLocalActivity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        mLocalActivity.moveIndicator(position);
    }

    final HomePageActivity mLocalActivity;
}
