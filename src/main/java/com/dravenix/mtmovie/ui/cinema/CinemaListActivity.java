/*
 * Lists cinemas in two modes: a flat list of nearby cinemas and an expandable list of all cinemas
 * grouped together. loadData shows the nearby mode and bindListeners shows the all mode. Each mode
 * inflates its layout into contentContainer the first time it is shown and starts a background
 * thread to load data; later switches only swap in the cached layout. A Mapbar
 * CellLocationProvider is registered in onCreate and released in onDestroy, and each fix is
 * forwarded to locationHandler. Dialog id 2 is a city/district wheel picker fed by
 * CityListLoadTask, and it is opened when no city is selected.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.mapbar.android.location.CellLocationProvider;
import com.mapbar.android.maps.GeoPoint;
import com.mapbar.android.maps.MapView;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.CinemaGroup;
import com.dravenix.mtmovie.model.City;
import com.dravenix.mtmovie.util.PrefsHelper;
import com.dravenix.mtmovie.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 影院列表类
 */
public class CinemaListActivity extends AbstractMapActivity implements
		LocationListener {

	RelativeLayout contentContainer;

	ListView listView;
	ExpandableListView expandableList;
	ProgressBar listProgress;

	LayoutInflater inflater;

	List cityCinemas;

	List nearbyCinemas;

	List groupedCinemas;

	List listData;

	List listItems;

	Intent searchIntent;

	CinemaGroup cinemaGroup;

	String cityName;

	ProgressBar expandProgress;
	
	String currentCity;
	
	/**
	 * Defaults to 290 and is replaced by the saved city in initViews. A value of 0 makes
	 * bindListeners open the city picker.
	 */
	int cityId = 290;

	/**
	 * Last fix with both coordinates non-zero. Zero fixes never overwrite it.
	 */
	double locatedLat = 0.0;
	double locatedLon = 0.0;

	Boolean locating = false;

	CellLocationProvider cellLocator;

	/**
	 * Stays null until the nearby mode is first shown, and doubles as the marker that its data has
	 * already been requested.
	 */
	RelativeLayout nearLayout = null;
	RelativeLayout allLayout = null;

	MapView mapView = null;

	Button allButton = null;
	Button nearButton = null;

	WheelView cityWheel;
	WheelView districtWheel;

	ArrayList cityNames;
	ArrayList districtNames;

	LinearLayout wheelContainer;

	/**
	 * Receives the loaded list data; CinemaListDataHandler holds the activity so it can update
	 * views.
	 */
	public Handler handler = new CinemaListDataHandler(this);

	Intent launchIntent;

	// 准备城市与区县滚轮的数据
	static void buildCityWheelData(CinemaListActivity activity) {
		// activity.cinemas must hold City entries and be non-empty, because get(0) is read
		// unconditionally.
		int i = 0;
		activity.cityNames = new ArrayList(activity.cinemas.size());
		int size = activity.cinemas.size();
		for (int j = 0; j < size; j++) {
			activity.cityNames.add(((City) activity.cinemas.get(j)).getName());
		}
		// The district wheel starts with the first city's sub-cities, matching the city wheel's
		// initial position.
		List districts = ((City) activity.cinemas.get(0)).getCities();
		int districtCount = districts == null ? 0 : districts.size();
		if (districts != null && districtCount > 0) {
			if (districtCount != 0) {
				activity.districtNames = new ArrayList(districtCount);
				for (; i < districtCount; i++) {
					activity.districtNames.add(((City) districts.get(i)).getName());
				}
			}
		} else {
			// A city without sub-cities gets a single district entry repeating its own name, so
			// the wheel is never empty.
			activity.districtNames = new ArrayList(1);
			activity.districtNames.add(((City) activity.cinemas.get(0)).getName());
		}
	}

	@Override
	public final void initViews() {
		super.initViews();

		// Without a saved city, cityId keeps 290 and the search button keeps its layout text. An
		// empty saved name falls back to "北京".
		locator = PrefsHelper.loadCity(this);
		if (locator != null) {
			cityId = locator.getId();
			currentCity = locator.getName();
			if (currentCity == null || "".equals(currentCity))
				currentCity = "北京";
			
			this.searchButton.setText(currentCity);
		}

		//all cinemas/near cinemas
		// all cinemas button
		allButton = (Button) this.findViewById(R.id.btn_cinema_all);
		
		// near cinema button
		nearButton = (Button) this.findViewById(R.id.btn_cinema_near);
		nearButton.setOnClickListener(new NearCinemasClickListener(this));
		allButton.setOnClickListener(new ShowAllCinemasListener(this));
		
		// select city button
		searchButton.setOnClickListener(new FilterDialogClickListener(this));	
		
		// 地图图标
		mapModeButton.setOnClickListener(new MapButtonClickListener(this));
	}

	@Override
	public final void loadData() {		
		// Nearby becomes selected and unclickable, so re-tapping the active tab does nothing;
		// region becomes clickable again.
		this.regionButton.setSelected(false);
		this.regionButton.setClickable(true);

		this.nearbyButton.setSelected(true);
		this.nearbyButton.setClickable(false);
		
		// Only the first call inflates the layout and starts NearbyCinemaLoadRunnable. Later calls
		// re-attach the cached layout without reloading.
		if (nearLayout == null) {
			nearLayout = (RelativeLayout) inflater.inflate(
					R.layout.view_cinema_near_list, null);
			contentContainer.removeAllViews();
			contentContainer.addView(nearLayout);

			// 加载并显示附近影院的listProgress
			listProgress = (ProgressBar) this
					.findViewById(R.id.cinemas_list_near_progress);
			listProgress.setVisibility(View.VISIBLE);

			// 附近影院list view
			listView = (ListView) this.findViewById(R.id.cinema_nearlistview);
			listView.setOnItemClickListener(new NearbyCinemaItemClickListener(this));

			new Thread(new NearbyCinemaLoadRunnable(this)).start();
		} else {
			contentContainer.removeAllViews();
			contentContainer.addView(nearLayout);
		}
	}

	@Override
	public final void bindListeners() {
		this.regionButton.setSelected(true);
		this.regionButton.setClickable(false);

		this.nearbyButton.setSelected(false);
		this.nearbyButton.setClickable(true);
		
		// With no city the picker dialog and a toast appear, but the all-cinemas layout is still
		// built and loaded below.
		if (cityId == 0) {
			this.showDialog(2);
			Toast.makeText(this, "请选择城市", Toast.LENGTH_SHORT)
					.show();
		}

		// Same one-time pattern as the nearby mode: inflate and start CinemaGroupLoadRunnable
		// once, then only swap the cached layout.
		if (allLayout == null) {
			allLayout = (RelativeLayout) inflater.inflate(
					R.layout.view_cinema_all_list, null);
			contentContainer.removeAllViews();
			contentContainer.addView(allLayout);

			// 加载图标并供显示
			expandProgress = (ProgressBar) this
					.findViewById(R.id.cinemas_list_progress);
			expandProgress.setVisibility(View.VISIBLE);

			// 所有影院 list view
			expandableList = (ExpandableListView) this
					.findViewById(R.id.cinemas_expableListView);
			expandableList
					.setOnChildClickListener(new CinemaChildClickListener(this));

			new Thread(new CinemaGroupLoadRunnable(this)).start();
		} else {
			contentContainer.removeAllViews();
			contentContainer.addView(allLayout);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cinema_list);

		inflater = LayoutInflater.from(this);
		// 内容容器
		contentContainer = (RelativeLayout) this
				.findViewById(R.id.cinema_contentLayout);

		// initViews must run after contentContainer and inflater are set, because the list methods
		// it leads to use both.
		initViews();

		mapView = (MapView) this.findViewById(R.id.cinemas_map);

		// Location updates start here and are stopped in onDestroy. Without that call the provider
		// would keep calling back into a destroyed activity.
		cellLocator = new CellLocationProvider(this);
		//注册定位事件
		cellLocator.addLocationListener(this);
		//启动Locator定位功能
		cellLocator.enableLocation();
		
		//获取启动本activity的intent
		searchIntent = getIntent();
		// A "nearOrAll" value selects the mode, and any value other than "near" also builds the
		// all-cinemas list. Without it, the city name is read and the mode defaults to near. With
		// no extras at all, neither branch runs.
		if (searchIntent.getExtras() != null) {
			//获取附近或全部信息
			filterType = searchIntent.getExtras().getString("nearOrAll");
			//如果获取的值不为空
			if (filterType != null) {
				this.updateNearbyToggle(filterType);
				if (!"near".equals(filterType))
					this.bindListeners();
			} else {
				cityName = searchIntent.getExtras().getString("cityNameString");
				//如果获取的值为空，默认为附近
				filterType = "near";
				this.updateNearbyToggle(filterType);
			}
		}
		
		mapModeButton.setImageResource(R.drawable.select_address_to_map);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// The superclass gets the first chance to build the dialog. Id 2 is built here only when
		// it returned null, and Android caches the result, so the wheels are set up once per
		// activity.
		Dialog dialog = super.onCreateDialog(id);

		if (dialog == null && id == 2) {
			
			//选填城市
			dialog = new Dialog(this, R.style.dialog);

			View layout = getLayoutInflater().inflate(
					R.layout.wheel_city_district_pickerdialog, null);
			dialog.setContentView(layout);
			dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
			
			cityWheel = (WheelView) layout.findViewById(R.id.province);
			districtWheel = (WheelView) layout.findViewById(R.id.city);
			cityWheel.setVisibleItems(5);
			districtWheel.setVisibleItems(5);

			//确定选择
			Button diaSave = (Button) layout.findViewById(R.id.diasave_referm);
			//取消选择
			Button diaCancel = (Button) layout.findViewById(R.id.diacancel_referm);
			wheelContainer = (LinearLayout) layout.findViewById(R.id.wheelcity_district_container);

			//加载城市列表
			new CityListLoadTask(this, (byte) 0).execute(0);
			
			//响应滑动事件
			cityWheel.addChangingListener(new CityWheelChangedListener(this));

			//确定针对城市的筛选
			diaSave.setOnClickListener(new CityPickerConfirmListener(this, dialog));
			
			//关闭对话框
			diaCancel.setOnClickListener(new DialogDismissListener(this, dialog));
		}

		return dialog;
	}

	@Override
	public void onDestroy() {
		// The provider is released before super.onDestroy so that no location callback arrives
		// during teardown.
		cellLocator.disableLocation(); 
		cellLocator.clearLocationListener();
		super.onDestroy();
	}
	
	@Override
	public void onLocationChanged(Location location) {
		if(location != null){
			Message msg = this.locationHandler.obtainMessage(1);
			double latitudeDouble = location.getLatitude();
			double longitudeDouble = location.getLongitude();
			GeoPoint point = new GeoPoint((int) locatedLat,
					(int) locatedLon);
			// A zero latitude or longitude is reported as a failed fix (what = 0) and leaves the
			// stored coordinates unchanged. Otherwise the coordinates are stored before what = 1
			// is sent, so the handler reads the new values.
			if (0.0 == latitudeDouble || 0.0 == longitudeDouble ) {
				msg.what = 0;
				this.locationHandler.sendMessage(msg);
			} else {
				locatedLat = latitudeDouble;
				locatedLon = longitudeDouble;
				msg.what = 1;
				this.locationHandler.sendMessage(msg);
			}	
		}
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	//获取经纬度后的回调
	private Handler locationHandler = new LocationResultHandler(this);
	
	
}
