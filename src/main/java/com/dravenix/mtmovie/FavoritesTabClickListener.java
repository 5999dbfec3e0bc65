/*
 * Switches the favorites tab when a tab button is clicked. It maps the button id to an index,
 * updates currentTab and the selected state of each button, then calls showTab(false).
 */
package com.dravenix.mtmovie;

import android.view.View;

final class FavoritesTabClickListener
    implements android.view.View.OnClickListener
{
    final FavoritesActivity activity;

    FavoritesTabClickListener(FavoritesActivity favoritesactivity)
    {
        super();
        activity = favoritesactivity;
    }

    public final void onClick(View view)
    {
        int tab;
        switch(view.getId())
        {
        case R.id.btn_Favorite1:
            tab = 0;
            break;

        case R.id.btn_Favorite2:
            tab = 1;
            break;

        case R.id.btn_Favorite3:
            tab = 2;
            break;

        case R.id.btn_Favorite4:
            tab = 3;
            break;

        case R.id.btn_Favorite5:
            tab = 4;
            break;

        default:
            // Any unknown view id falls back to tab 0.
            tab = 0;
            break;
        }
        // Clicking the tab that is already current does nothing.
        if(tab != activity.currentTab)
        {
            activity.currentTab = tab;
            int i = 0;
            while(i < 5) 
            {
                if(i == activity.currentTab)
                {
                    // The current button is marked selected and made unclickable. The loop assumes
                    // tabButtons holds at least 5 entries.
                    activity.tabButtons[i].setSelected(true);
                    activity.tabButtons[i].setClickable(false);
                } else
                {
                    activity.tabButtons[i].setSelected(false);
                    activity.tabButtons[i].setClickable(true);
                }
                i++;
            }
            activity.showTab(Boolean.valueOf(false));
        }
    }
}
