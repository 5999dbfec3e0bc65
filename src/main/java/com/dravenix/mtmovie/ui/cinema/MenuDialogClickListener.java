/*
 * Routes taps on the menu dialog's items by view id. Search, the hot list and settings open
 * directly, while favorites and center first check the login state through
 * MtimeUtils.initLoginState. Each branch dismisses the dialog before it launches anything. None of
 * these intents carries a flag, unlike the navigation listeners in this package.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.FavoritesActivity;
import com.dravenix.mtmovie.LoginActivity;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.SearchActivity;
import com.dravenix.mtmovie.ui.more.CenterActivity;
import com.dravenix.mtmovie.ui.more.MtimeHotActivity;
import com.dravenix.mtmovie.ui.more.SettingActivity;
import com.dravenix.mtmovie.util.MtimeUtils;

/**
 * 点击页面菜单事件监听
 */
final class MenuDialogClickListener implements View.OnClickListener
{
    final AbstractMapActivity activity;

    final Dialog dialog;

    MenuDialogClickListener(AbstractMapActivity activity, Dialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        switch(v.getId()) {
            case R.id.menu_search:
                dialog.dismiss();
                Intent intent1 = new Intent();
                intent1.setClass(activity, SearchActivity.class);
                activity.startActivity(intent1);
                break;
            case R.id.menu_mtime_hot:
                dialog.dismiss();
                Intent intent2 = new Intent();
                intent2.setClass(activity, MtimeHotActivity.class);
                activity.startActivity(intent2);
                break;
            case R.id.menu_favorites:
                dialog.dismiss();
                Intent intent3 = new Intent();
                // When initLoginState returns false, LoginActivity opens instead, and the screen
                // the user wanted is passed as a Serializable Class extra under "target"; for
                // example, a logged-out tap on favorites launches LoginActivity carrying
                // FavoritesActivity.class.
                if(!MtimeUtils.initLoginState()) {
                    intent3.putExtra("target", FavoritesActivity.class);
                    intent3.setClass(activity, LoginActivity.class);
                    activity.startActivity(intent3);
                }
                else {
                    intent3.setClass(activity, FavoritesActivity.class);
                    activity.startActivity(intent3);
                }
                break;
            case R.id.menu_center:
                dialog.dismiss();
                Intent intent4 = new Intent();
                // Same login gate as favorites, with CenterActivity.class as the target extra.
                if(!MtimeUtils.initLoginState()) {
                    intent4.putExtra("target", CenterActivity.class);
                    intent4.setClass(activity, LoginActivity.class);
                    activity.startActivity(intent4);
                }
                else {
                    intent4.setClass(activity, CenterActivity.class);
                    activity.startActivity(intent4);
                }
                break;
            case R.id.menu_setting:
                dialog.dismiss();
                Intent intent5 = new Intent();
                intent5.setClass(activity, SettingActivity.class);
                activity.startActivity(intent5);
                break;
            // A tap on any other view id closes the dialog and starts nothing.
            default:
                dialog.dismiss();
                break;
        }
    }
}
