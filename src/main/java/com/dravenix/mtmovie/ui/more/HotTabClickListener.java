/*
 * Switches the hot list between four tabs. A click on one of the four buttons stores the tab index
 * and its category string, "0" to "3", on the activity. When the category changed, tab data and
 * page counters are reset. The chosen button is then shown selected and made unclickable, the
 * others are re-enabled, and loadCurrentTab starts loading.
 */
package com.dravenix.mtmovie.ui.more;

import android.view.View;

import com.dravenix.mtmovie.R;

/** tab切换监听器 */
final class HotTabClickListener implements View.OnClickListener {

    final MtimeHotActivity activity;

    HotTabClickListener(MtimeHotActivity mtimehotactivity) {
        activity = mtimehotactivity;
    }

    @Override
    public final void onClick(View view) {
        // Any other view id leaves currentTab unchanged and falls back to category "0".
        String category = "0";
        switch (view.getId()) {
            case R.id.btn_Hot1:
                activity.currentTab = 0;
                category = "0";
                break;

            case R.id.btn_Hot2:
                activity.currentTab = 1;
                category = "1";
                break;

            case R.id.btn_Hot3:
                activity.currentTab = 2;
                category = "2";
                break;

            case R.id.btn_Hot4:
                activity.currentTab = 3;
                category = "3";
                break;

            default:
                break;
        }
        // This compares references. The categories are string literals, so clicking the tab whose
        // literal is already stored does nothing.
        if (category != activity.currentCategory) {
            activity.currentCategory = category;
            // Both resets run before loadCurrentTab below, so the load sees the new category with
            // cleared state.
            activity.resetTabData();
            activity.resetTabPages();

            // All four buttons are cleared first, so only the newly chosen one ends up selected
            // and unclickable.
            activity.firstTab.setSelected(false);
            activity.firstTab.setClickable(true);
            activity.secondTab.setSelected(false);
            activity.secondTab.setClickable(true);
            activity.thirdTab.setSelected(false);
            activity.thirdTab.setClickable(true);
            activity.fourthTab.setSelected(false);
            activity.fourthTab.setClickable(true);
            switch (activity.currentTab) {
                case 0:
                    activity.firstTab.setSelected(true);
                    activity.firstTab.setClickable(false);
                    break;

                case 1:
                    activity.secondTab.setSelected(true);
                    activity.secondTab.setClickable(false);
                    break;

                case 2:
                    activity.thirdTab.setSelected(true);
                    activity.thirdTab.setClickable(false);
                    break;

                case 3:
                    activity.fourthTab.setSelected(true);
                    activity.fourthTab.setClickable(false);
                    break;

                default:
                    break;
            }
            activity.loadCurrentTab();
        }
    }

}
