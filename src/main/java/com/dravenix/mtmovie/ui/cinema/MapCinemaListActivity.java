/*
 * Shows cinemas on a map, either those near a position passed in the intent or all cinemas, and
 * lets the user switch city through a two-wheel picker dialog. onCreate reads the filter and
 * coordinates, centres the map and attaches a popup view. It then calls loadData for nearby or
 * bindListeners for all, and each of these starts a background runnable. showCinemaOverlays
 * rebuilds the markers from cinemas2 and pins the popup on the first one; flattenCinemas turns
 * grouped district results into that flat list. buildRegionNames fills the name lists for the
 * picker wheels from the cities in cinemas.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mapbar.android.maps.GeoPoint;
import com.mapbar.android.maps.MapController;
import com.mapbar.android.maps.MapView;
import com.mapbar.android.maps.OverlayItem;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.Cinema;
import com.dravenix.mtmovie.model.CinemaDistrict;
import com.dravenix.mtmovie.model.City;
import com.dravenix.mtmovie.util.PrefsHelper;
import com.dravenix.mtmovie.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 电影院地图
 */
public class MapCinemaListActivity extends AbstractMapActivity {

	MapView mapView;
	MapController mapController;
	Drawable markerIcon;
	double latitude = 0;
	double longitude = 0;
	List cinemas2;
	List overlayItems = new ArrayList<OverlayItem>();
	public Handler handler = new MapCinemaHandler(this);
	View popupView;
	String selectedCinemaId;
	WheelView regionWheel;
	WheelView districtWheel;
	GeoPoint centerPoint;
	int selectedCityId = 290;
	LinearLayout pickerContainer;
	ArrayList regionNames;
	ArrayList districtNames;

	// 将各分组中的影院合并为一个列表
	static List flattenCinemas(List list) {
		// Keeps district order and, within each district, its cinema order.
		List result = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			result.addAll(((CinemaDistrict) list.get(i)).getCinemas());
		}
		return result;
	}

	// 在地图上标出所有影院,并在第一个影院处显示弹出框
	static void showCinemaOverlays(MapCinemaListActivity activity) {
		// Clearing overlays, items and child views first lets this run again for a new result
		// without stacking old markers. The popup is then added back, since removeAllViews dropped
		// it.
		activity.mapView.getOverlays().clear();
		activity.overlayItems.clear();
		activity.mapView.removeAllViews();
		activity.mapView.addView(activity.popupView, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
				MapView.LayoutParams.WRAP_CONTENT, null, 81));
		activity.mapView.setBuiltInZoomControls(true);
		activity.mapController = activity.mapView.getController();
		new Cinema();
		for (int i = 0; i < activity.cinemas2.size(); i++) {
			Cinema cinema = (Cinema) activity.cinemas2.get(i);
			// Coordinates arrive as strings and become integer microdegrees; for example, 39.9
			// becomes 39900000. A non-numeric value makes Double.valueOf throw.
			GeoPoint point = new GeoPoint((int) (Double.valueOf(cinema.getLatitude()).doubleValue() * 1E6),
					(int) (Double.valueOf(cinema.getLongitude()).doubleValue() * 1E6));
			// The cinema id is stored as the snippet, so selectedCinemaId can be read back from an
			// item below.
			activity.overlayItems.add(new OverlayItem(point, cinema.getName(), cinema.getId()));
		}
		activity.mapView.getOverlays().add(new CinemaOverlay(activity, activity.markerIcon, activity.overlayItems));
		MapView.LayoutParams layoutParams = (MapView.LayoutParams) activity.popupView.getLayoutParams();
		// The popup starts on the first cinema, so cinemas2 must be non-empty when this runs.
		layoutParams.point = ((OverlayItem) activity.overlayItems.get(0)).getPoint();
		TextView popupTitle = (TextView) activity.popupView.findViewById(R.id.popup_text);
		popupTitle.setText(((OverlayItem) activity.overlayItems.get(0)).getTitle());
		activity.selectedCinemaId = ((OverlayItem) activity.overlayItems.get(0)).getSnippet();
		popupTitle.setOnClickListener(new OpenCinemaInfoListener(activity));
		activity.mapView.updateViewLayout(activity.popupView, layoutParams);
		activity.popupView.setVisibility(View.VISIBLE);
	}

	// 生成地区及其下级区域的名称列表
	static void buildRegionNames(MapCinemaListActivity activity) {
		int i = 0;
		// cinemas must be non-empty, since district names always come from cinemas.get(0).
		activity.regionNames = new ArrayList<>(activity.cinemas.size());
		int size = activity.cinemas.size();
		for (int j = 0; j < size; j++) {
			activity.regionNames.add(((City) activity.cinemas.get(j)).getName());
		}
		// Only the first city's sub-cities feed the district list here.
		List children = ((City) activity.cinemas.get(0)).getCities();
		int childCount = children == null ? 0 : children.size();
		if (children != null && childCount > 0) {
			if (childCount != 0) {
				activity.districtNames = new ArrayList<>(childCount);
				for (; i < childCount; i++) {
					activity.districtNames.add(((City) children.get(i)).getName());
				}
			}
		} else {
			// With no sub-cities, the district list holds just the first city's own name; a city X
			// without districts gives ["X"].
			activity.districtNames = new ArrayList<>(1);
			activity.districtNames.add(((City) activity.cinemas.get(0)).getName());
		}
	}

	@Override
	protected final void loadData() {
		// The flag and toggle are updated before the runnable starts, so the UI matches the
		// request being loaded.
		filterType = "near";
		updateNearbyToggle(filterType);
		loadingBar.setVisibility(View.VISIBLE);
		new Thread(new LoadNearbyCinemasRunnable(this)).start();
	}

	@Override
	final void bindListeners() {
		// Same steps as loadData, but for all cinemas, using LoadCinemaInfoRunnable.
		filterType = "all";
		updateNearbyToggle(filterType);
		loadingBar.setVisibility(View.VISIBLE);
		new Thread(new LoadCinemaInfoRunnable(this)).start();
	}

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_cinema_list);
		initViews();

		// Read before the null check on the intent and later used with equals, so the "nearOrAll"
		// extra must be present.
		filterType = getIntent().getExtras().getString("nearOrAll");
		if (getIntent() != null) {
			latitude = getIntent().getExtras().getDouble("geoLatitude");
			longitude = getIntent().getExtras().getDouble("geoLongitude");
		}
		// A saved city overrides the default selectedCityId and labels the search button.
		locator = PrefsHelper.loadCity(this);
		if (locator != null) {
			selectedCityId = locator.getId();
			if (locator.getName() != null)
				searchButton.setText(locator.getName());
		}

		loadingBar = (ProgressBar) findViewById(R.id.showCinemaProgress);
		mapView = (MapView) findViewById(R.id.map_view);
		mapView.setBuiltInZoomControls(true);

		mapController = mapView.getController();
		// The map is centred on the passed position, in microdegrees at zoom level 9, before any
		// cinema data arrives.
		centerPoint = new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
		mapController.setCenter(centerPoint);
		mapController.setZoom(9);
		markerIcon = getResources().getDrawable(R.drawable.marker);
		// Bounds are set on the marker drawable so the overlay has a size to draw it with.
		markerIcon.setBounds(0, 0, markerIcon.getIntrinsicWidth(), markerIcon.getIntrinsicHeight());

		getIntent();
		mapModeButton.setImageResource(R.drawable.selector_btn_list_view);
		mapModeButton.setOnClickListener(new OpenCinemaListListener(this));
		updateNearbyToggle(filterType);
		searchButton.setOnClickListener(new ShowDialogListener(this));

		LayoutInflater li = LayoutInflater.from(this);
		popupView = li.inflate(R.layout.map_popup, null);
		// 底部居中
		MapView.LayoutParams ml = new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
				MapView.LayoutParams.WRAP_CONTENT, null, 81);
		mapView.addView(popupView, ml);
		// Any value other than "all" takes the nearby path.
		if (filterType.equals("all")) {
			bindListeners();
		} else {
			loadData();
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Dialogs that the superclass builds take precedence. Only id 2 is built here, and other
		// ids return null.
		Dialog dialog = super.onCreateDialog(id);
		if (dialog != null)
			return dialog;
		switch (id) {
		case 2:
			dialog = new Dialog(this, R.style.Animations_Dialog);
			View layout = getLayoutInflater().inflate(R.layout.picker, null);
			Button confirmButton;

			dialog.setContentView(layout);
			dialog.getWindow().setWindowAnimations(R.style.Animations_GrowFromTopRight);
			regionWheel = (WheelView) layout.findViewById(R.id.wheel_region);
			districtWheel = (WheelView) layout.findViewById(R.id.wheel_district);
			regionWheel.setVisibleItems(5);
			districtWheel.setVisibleItems(5);
			confirmButton = (Button) layout.findViewById(R.id.btn_confirm);
			layout.findViewById(R.id.bottom_panel);
			pickerContainer = (LinearLayout) layout.findViewById(R.id.picker_container);
			// The city list is requested in the background while the dialog is being built.
			new CityListTask(this).execute(Integer.valueOf(0));
			regionWheel.addChangingListener(new CinemaAreaWheelListener(this));

			confirmButton.setOnClickListener(new CitySelectListener(this, dialog));
			break;
		}
		return dialog;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Reloads the map's local data each time the activity becomes visible.
		mapView.reloadLocalData();
		mapView.refreshDrawableState();
	}

}
