/*
 * Dispatches clicks on the main menu dialog by view id. Each branch first dismisses the activity's
 * shared dialog, then starts the matching screen. Favorites and the personal center need a login:
 * when MtimeUtils.initLoginState() returns false, the login screen starts instead, with the wanted
 * class in the "target" extra. An unknown id only closes the dialog.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.ui.more.CenterActivity;
import com.dravenix.mtmovie.ui.more.MtimeHotActivity;
import com.dravenix.mtmovie.ui.more.SettingActivity;
import com.dravenix.mtmovie.util.MtimeUtils;

final class MainMenuClickListener implements View.OnClickListener {

	final AbstractMtimeActivity activity;

	MainMenuClickListener(AbstractMtimeActivity AbstractMtimeActivity) {
		super();
		activity = AbstractMtimeActivity;
	}

	public final void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
		// The home item leads to SearchActivity, not HomePageActivity.
		case R.id.main_menu_item_home:
			activity.dialog.dismiss();
			Intent intent = new Intent();
			intent.setClass(activity, SearchActivity.class);
			activity.startActivity(intent);
			break;
		case R.id.main_menu_item_hot:
			activity.dialog.dismiss();
			intent = new Intent();
			intent.setClass(activity, MtimeHotActivity.class);
			activity.startActivity(intent);
			break;
		case R.id.main_menu_item_favorites:
			activity.dialog.dismiss();
			intent = new Intent();
			if (MtimeUtils.initLoginState())
				intent.setClass(activity, FavoritesActivity.class);
			else{
				// The extra holds the Class object itself, which Intent stores as a Serializable.
				intent.putExtra("target", FavoritesActivity.class);
				intent.setClass(activity, LoginActivity.class);
			}
			activity.startActivity(intent);
			break;
		case R.id.main_menu_item_center:
			activity.dialog.dismiss();
			intent = new Intent();
			// Same login gate as favorites, with the branches written in reverse order.
			if (!MtimeUtils.initLoginState()){
				intent.putExtra("target", CenterActivity.class);
				intent.setClass(activity, LoginActivity.class);
				activity.startActivity(intent);
			}else{
			    intent.setClass(activity, CenterActivity.class);
			    activity.startActivity(intent);
			}
			break;
		case R.id.main_menu_item_setting:
			activity.dialog.dismiss();
			intent = new Intent();
			intent.setClass(activity, SettingActivity.class);
			activity.startActivity(intent);
			break;
		default:
			activity.dialog.dismiss();
			break;
		}
	}
}
