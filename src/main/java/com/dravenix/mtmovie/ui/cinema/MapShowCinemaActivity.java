/*
 * Shows a single cinema position, taken from the Latitude and Longitude extras, as one marker on a
 * map. The data hooks inherited from AbstractMapActivity do nothing here, because the position
 * arrives entirely with the intent.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.mapbar.android.maps.GeoPoint;
import com.mapbar.android.maps.MapController;
import com.mapbar.android.maps.MapView;
import com.mapbar.android.maps.OverlayItem;
import com.dravenix.mtmovie.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 电影院地图
 */
public class MapShowCinemaActivity extends AbstractMapActivity {

	MapView mapView;
	MapController mapController;
	Drawable markerIcon;
	double latitude = 0;
	double longitude = 0;
	List overlayItems = new ArrayList();

	@Override
	protected final void loadData() {
	}

	@Override
	final void bindListeners() {
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.map_cinema_show);
		TextView title = (TextView) findViewById(R.id.tv);
		Resources resources = getResources();
		title.setText(resources.getString(R.string.cinema_map));

		if (getIntent() != null) {
			longitude = getIntent().getDoubleExtra("Longitude", 0.0);
			latitude = getIntent().getDoubleExtra("Latitude", 0.0);
		}
		// A zero in either coordinate only produces a warning toast; the map is still centred and
		// marked at that point.
		if (latitude == 0 || longitude == 0) {
			Toast.makeText(this, "经纬度错误", Toast.LENGTH_SHORT).show();
		}
		mapView = (MapView) findViewById(R.id.map_view);
		mapView.setBuiltInZoomControls(true);
		mapController = mapView.getController();
		// Degrees are converted to integer microdegrees; for example, 31.2 becomes 31200000.
		GeoPoint geopoint = new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));

		mapController.setCenter(geopoint);
		mapController.setZoom(9);
		markerIcon = getResources().getDrawable(R.drawable.marker);
		markerIcon.setBounds(0, 0, markerIcon.getIntrinsicWidth(), markerIcon.getIntrinsicHeight());
		// Empty title and snippet: the marker only marks the position.
		OverlayItem overlayitem = new OverlayItem(geopoint, "", "");
		overlayItems.add(overlayitem);
		mapView.getOverlays().add(new CinemaLocationOverlay(this, markerIcon, overlayItems));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Any key finishes the activity and is reported as handled.
		finish();
		return true;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

}
