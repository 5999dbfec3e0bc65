/*
 * Builds the settings screen. onCreate binds four fixed rows and gives each its own click
 * listener. It fetches the recommended apps from api during onCreate itself and adds one inflated
 * row per app to listContainer, styled by its position. onStart marks the base activity's
 * mineButton and refreshes the login label from the stored account each time the screen starts.
 */
package com.dravenix.mtmovie.ui.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravenix.mtmovie.AbstractMtimeActivity;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.RecommendApp;
import com.dravenix.mtmovie.util.ImageCache2;
import com.dravenix.mtmovie.util.ImageViewCallback;
import com.dravenix.mtmovie.util.MtimeUtils;
import com.dravenix.mtmovie.util.PrefsHelper;

import java.util.List;

import org.json.JSONException;

/**
 * Settings screen. It includes a recommended-app list built from api items.
 */
public class SettingActivity extends AbstractMtimeActivity {
	
	private View accountItem;		// 登录/注销
	private View cleanCacheItem;
	private View checkUpdateItem;
	private View feedbackItem;
	private LinearLayout listContainer;
    List menuItems = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate, so the value is already in place while the base class's
		// onCreate runs.
		this.exitOnBack = false;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		TextView titleView = (TextView) this.findViewById(R.id.header_title);
		titleView.setText(R.string.settings);
		
		accountItem = this.findViewById(R.id.account_setting);	
		cleanCacheItem = this.findViewById(R.id.clean_cache);
		checkUpdateItem = this.findViewById(R.id.check_update);
		feedbackItem = this.findViewById(R.id.option_feedback);
		listContainer = (LinearLayout)this.findViewById(R.id.menu_list_container);
		
		
		try {
			// The fetch runs inside onCreate on the calling thread. On a JSONException, message 0
			// goes to messageHandler and menuItems stays null, so no app rows are added.
			this.menuItems = api.getRecommendApps();
		} catch (JSONException e) {
			this.messageHandler.sendEmptyMessage(0);
		}
		if (this.menuItems != null) {
			LayoutInflater inflater = LayoutInflater.from(SettingActivity.this);
			// Each row's background depends on its position. A single row gets the alone
			// background, the first of several gets the header, and the last gets the footer with
			// no divider; middle rows keep the layout's default. Example: with 3 items, row 0 is
			// header, row 1 is default and row 2 is footer.
			for (int i=0; i<menuItems.size(); i++) {
				View menuItem = inflater.inflate(R.layout.item_setting_app, null);
				if (menuItems.size() == 1) {
					menuItem.setBackgroundResource(R.drawable.bg_list_item_alone);
					menuItem.findViewById(R.id.list_divider).setVisibility(View.GONE);
				} else {
					if (i==0) {
						menuItem.setBackgroundResource(R.drawable.bg_list_item_header);
					}
					if(i==menuItems.size()-1) {
						menuItem.setBackgroundResource(R.drawable.bg_list_item_footer);
						menuItem.findViewById(R.id.list_divider).setVisibility(View.GONE);
					}
				}
				// The listener gets the row index, which matches the app's position in menuItems.
				menuItem.setOnClickListener(new DownloadConfirmClickListener(SettingActivity.this, i));
				((TextView)menuItem.findViewById(R.id.tv_app_name)).setText(((RecommendApp)menuItems.get(i)).getAppName().toString());
				((TextView)menuItem.findViewById(R.id.tv_app_scro)).setText(((RecommendApp)menuItems.get(i)).getIntro().toString());
				ImageView imageView = (ImageView)menuItem.findViewById(R.id.icon);
				// The icon loads through ImageCache2, and the callback sets it on this row's
				// ImageView.
				ImageCache2.loadDrawable(((RecommendApp)menuItems.get(i)).getImg(), new ImageViewCallback(imageView), this);
				listContainer.addView(menuItem);
			}
		}
		this.accountItem.setOnClickListener(new SettingLoginClickListener(this));
		this.cleanCacheItem.setOnClickListener(new SettingUpdateClickListener(this));
		this.checkUpdateItem.setOnClickListener(new SettingAboutClickListener(this));
		this.feedbackItem.setOnClickListener(new SettingFeedBackClickListener(this));
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		this.mineButton.setPressed(true);
		this.mineButton.setClickable(true);
		// Login state is read again on every start, so the label follows logins and logouts made
		// while the screen was stopped.
		boolean userloggedIn = MtimeUtils.initLoginState();
		if (userloggedIn) {
			String[] account = PrefsHelper.loadAccount(this);
			// The first element of the stored account is shown as the user name.
			String userName = account[0];	
			TextView valueView = ((TextView) this.findViewById(R.id.login_state));
			valueView.setText(userName);
			
		} else {
			((TextView) this.findViewById(R.id.login_state)).setText("");       
		}
	}
}
