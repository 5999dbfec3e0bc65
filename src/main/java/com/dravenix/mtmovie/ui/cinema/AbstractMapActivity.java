/*
 * Base for the map cinema screens: it wires the shared tab bar, the region and nearby toggle, the
 * sort, search and map-mode buttons, a pop-up tab menu dialog and a confirmation before exit on
 * the back key. onCreate hides the title bar and loads the API and saved city. initViews must run
 * after the subclass has set its content view, and subclasses supply bindListeners and loadData.
 * Click handlers are separate classes handed this activity, so they work through its fields.
 * startActivity checks connectivity first and shows a dialog instead of launching when offline.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mapbar.android.maps.MapActivity;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.City;
import com.dravenix.mtmovie.api.AppDataFactory;
import com.dravenix.mtmovie.api.BaseApi;
import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.NetworkState;
import com.dravenix.mtmovie.util.PrefsHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

// 地图
public abstract class AbstractMapActivity extends MapActivity
{

	/**
	 * Initial city id; onCreate sets it again to the same value.
	 */
	String cityId = "290";
	
	int tabIndex = 0;
	
	// 过滤类型
	public String filterType = "all";
	
	public City locator;
	
	BaseApi api = null;
	
	List cinemas;

	String status = "movieOn";
	
	/**
	 * When true, the back key opens an exit confirmation instead of the default back handling.
	 */
	public boolean exitConfirm = true;
	
	/**
	 * Created with the instance, so it is bound to the thread that builds the activity and is
	 * passed this activity.
	 */
	final Handler uiHandler = new ActivityHandler(this);
	
	public Button nearbyButton;
	
	public ImageButton mapModeButton;
	
	public Button regionButton;
	
	public Button sortButton;

	public Button searchButton;
	
	Button firstTabButton;
	
	Button secondTabButton;
	
	Button thirdTabButton;
	
	Button fourthTabButton;

	Button fifthTabButton;
	
	ProgressBar loadingBar;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// 去除标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The API object is fetched once per creation and kept for subclasses.
		api = AppDataFactory.getApi(); 
		cityId = "290";
		// Restores the saved city from preferences into locator.
		locator = PrefsHelper.loadCity(this);
	}

	/**
	 * Looks every view up by id, so it needs the subclass layout in place; a missing id gives null
	 * and a NullPointerException at the listener calls.
	 */
	protected void initViews()
	{
		firstTabButton = (Button) findViewById(R.id.btn_tab1);
		secondTabButton = (Button) findViewById(R.id.btn_tab2);
		thirdTabButton = (Button) findViewById(R.id.btn_tab3);
		
		fourthTabButton = (Button) findViewById(R.id.btn_tab4);
		// The fourth tab starts selected and non-clickable.
		fourthTabButton.setSelected(true);
		fourthTabButton.setClickable(false);
		fifthTabButton = (Button) findViewById(R.id.btn_tab5);
		
		TextView label = (TextView) findViewById(R.id.label_my_location);
		label.setText(" 影院");

		sortButton = (Button) findViewById(R.id.btn_sort);
		searchButton = (Button) findViewById(R.id.action_location);
		regionButton = (Button) findViewById(R.id.action_region);
		nearbyButton = (Button) findViewById(R.id.action_nearby);
		mapModeButton = (ImageButton) findViewById(R.id.iv_cinema_list_mode);
		
		firstTabButton.setOnClickListener(new HomeNavListener(this));
		secondTabButton.setOnClickListener(new NewsNavListener(this));
		thirdTabButton.setOnClickListener(new CommentNavListener(this));
		fourthTabButton.setOnClickListener(new CinemaNavListener(this));
		fifthTabButton.setOnClickListener(new TabMenuShowListener(this));
		sortButton.setOnClickListener(new SortClickListener(this));
		regionButton.setOnClickListener(new MapActionClickListener(this));
		nearbyButton.setOnClickListener(new MapClickListener(this));
		mapModeButton.setOnClickListener(new MapModeClickListener(this));
	}
	
	abstract void bindListeners();

	protected abstract void loadData();

	/**
	 * Keeps the two buttons exclusive: the selected one is also made non-clickable so it cannot be
	 * pressed again. Only an exact "near" selects nearby; any other value, such as "Near" or
	 * "region", selects region, and null throws a NullPointerException.
	 */
	protected final void updateNearbyToggle(String status)
	{
		if (status.equals("near"))
		{
			nearbyButton.setSelected(true);
			nearbyButton.setClickable(false);
			regionButton.setSelected(false);
			regionButton.setClickable(true);
		}
		else 
		{
			nearbyButton.setSelected(false);
			nearbyButton.setClickable(true);
			regionButton.setSelected(true);
			regionButton.setClickable(false);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		// A dialog is built here only when the superclass returns none; id 7 makes the tab menu
		// and any other id keeps the superclass result.
		Dialog dialog = super.onCreateDialog(id);
		if (dialog == null)
		{
			switch (id)
			{
			// 标签菜单
			case 7:
				// onCreateDialog runs once per id when shown through showDialog, after which the
				// activity reuses this dialog, so its listeners stay bound to it.
				dialog = new Dialog(this, R.style.ActionBarMenuTheme);
				View view = dialog.getLayoutInflater().inflate(
						R.layout.popup_tab_menu, null);
				dialog.setContentView(view);
				
				Button b0 = (Button) view.findViewById(R.id.btn_tab1);
				Button b1 = (Button) view.findViewById(R.id.btn_tab2);
				Button b2 = (Button) view.findViewById(R.id.btn_tab3);
				Button b3 = (Button) view.findViewById(R.id.btn_tab4);
				Button b4 = (Button) view.findViewById(R.id.btn_tab5);
				b0.setOnClickListener(new HomeDialogClickListener(this, dialog));
				b1.setOnClickListener(new NewsDialogClickListener(this, dialog));
				b2.setOnClickListener(new CommentDialogClickListener(this, dialog));
				b3.setOnClickListener(new CinemaDialogClickListener(this, dialog));
				
				// The fifth button is drawn pressed and gets no listener, so taps on it do
				// nothing.
				b4.setBackgroundResource(R.drawable.tab_menu_pressed);
				b4.setClickable(false);
				
				LinearLayout l0 = (LinearLayout) view.findViewById(R.id.menu_search);
				LinearLayout l1 = (LinearLayout) view.findViewById(R.id.menu_mtime_hot);
				LinearLayout l2 = (LinearLayout) view.findViewById(R.id.menu_favorites);
				LinearLayout l3 = (LinearLayout) view.findViewById(R.id.menu_center);
				LinearLayout l4 = (LinearLayout) view.findViewById(R.id.menu_setting);
				// One listener serves the five menu rows and the root view, so any per-row
				// behavior has to depend on the id of the clicked view.
				MenuDialogClickListener listener = new MenuDialogClickListener(this, dialog);
				l1.setOnClickListener(listener);
				l0.setOnClickListener(listener);
				l2.setOnClickListener(listener);
				l3.setOnClickListener(listener);
				l4.setOnClickListener(listener);
				// The root view gets the same listener, so taps on the menu background outside the
				// rows reach it as well.
				view.setOnClickListener(listener);
				break;
			default:
				break;
			}
		}
		return dialog;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean consumed;
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			// The key is consumed at once; what follows depends on which button of the dialog is
			// pressed.
			if (exitConfirm)
			{
				new AlertDialog.Builder(this)
						.setMessage("确定要退出时光电影吗?")
						.setPositiveButton(R.string.dialog_ok,
								new RestartAppListener(this))
						.setNegativeButton(R.string.dialog_cancel,
								new CancelListener(this)).show();
				consumed = true;
			}
			else 
				consumed = super.onKeyDown(keyCode, event);
			break;
		default:
			consumed = super.onKeyDown(keyCode, event);
			break;
		}
		return consumed;
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Reports the pause to the analytics agent, paired with the call in onResume.
		MobclickAgent.onPause(this);
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// The app key and channel come from AppConfig.
		MobclickAgent.onResume(this, AppConfig.umengAppKey, AppConfig.umengChannel);
	}

	@Override
	public void startActivity(Intent intent)
	{
		// Refreshes the static connected flag, which the next line reads.
		NetworkState.checkNetworkState(this);
		// When offline the intent is dropped rather than queued, so the launch has to be triggered
		// again after reconnecting.
		if (!NetworkState.connected)
		{
			new AlertDialog.Builder(this).setTitle(R.string.dialog_title)
					.setMessage(R.string.no_network_message)
					.setPositiveButton(R.string.dialog_cancel, new CancelFinishListener(this))
					.setNegativeButton(R.string.dialog_settings, new WirelessSettingsListener(this)).show();
		}
		else
			super.startActivity(intent);
	}
	
}
