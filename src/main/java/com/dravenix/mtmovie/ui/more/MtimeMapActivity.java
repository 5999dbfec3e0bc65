/*
 * Shows a cinema's position on a Mapbar MapView. onCreate binds the views and disables the
 * navigate button. The first onResume, while no location overlay exists yet, reads the cinema name
 * and coordinates from the launching intent and, for a positive latitude, hands the rest of the
 * work to MapMessageHandler through a message. Once an overlay exists, resume and pause only
 * switch its location tracking and compass on and off, and onDestroy also shuts down the cell
 * location provider.
 */
package com.dravenix.mtmovie.ui.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mapbar.android.location.CellLocationProvider;
import com.mapbar.android.maps.MapActivity;
import com.mapbar.android.maps.MapController;
import com.mapbar.android.maps.MapView;
import com.mapbar.android.maps.MyLocationOverlay;
import com.dravenix.mtmovie.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MtimeMapActivity extends MapActivity {
	
	MapView mapView;
	MapController mapController;
	LinearLayout mapContainer;
	Context context;
    private ListView listView;
    private CellLocationProvider locationProvider;
    double latitude;
    double longitude;
    List items;
    private List dataList;
    protected TextView cinemaNameView;
    private Button navigateButton;
    private MyLocationOverlay myLocationOverlay;
    private Intent intent;
    /**
     * MapMessageHandler receives this activity, and the onResume message passes the activity again
     * as its obj.
     */
    Handler handler = new MapMessageHandler(this);
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.mtime_map);
    	this.context = this;
    	this.cinemaNameView = (TextView)this.findViewById(R.id.title);
		this.navigateButton = (Button) this.findViewById(R.id.cinema_location);
		this.navigateButton.setEnabled(false);
		this.listView = (ListView) this.findViewById(R.id.menu_list);
		this.mapContainer = (LinearLayout)this.findViewById(R.id.cinema_phone);
		this.mapView = (MapView)findViewById(R.id.mv_cinema);
		this.mapView.displayZoomControls(true);
		this.mapController = this.mapView.getController();
    }
    
    @Override
    public void onDestroy() {
    	// Teardown depends on the overlay: while it is null, no location calls are made and
    	// dataList is not cleared.
    	if (this.myLocationOverlay != null) {
			this.myLocationOverlay.disableMyLocation();
			this.myLocationOverlay.disableCompass();
			this.locationProvider.disableLocation();
			this.locationProvider.clearLocationListener();
			if (this.dataList != null) {
				this.dataList.clear();
			}
		}
		super.onDestroy();
    }
    
    @Override
	protected void onPause() {
    	super.onPause();
    	// Tracking and compass stop while the screen is hidden; onResume turns them back on.
    	if (this.myLocationOverlay != null) {
			this.myLocationOverlay.disableMyLocation();
			this.myLocationOverlay.disableCompass();
		}
		MobclickAgent.onPause(this);
	}
    
    @Override
    protected void onResume() {
    	super.onResume();
    	MobclickAgent.onResume(this);
    	// Until the overlay exists, every resume reads the intent again and may post the map
    	// message again.
    	if (this.myLocationOverlay != null) {
    		this.myLocationOverlay.enableMyLocation();
			this.myLocationOverlay.enableCompass();
		} else {
			this.intent = this.getIntent();
			String cinemaName = intent.getStringExtra("cinema_name");
			this.cinemaNameView.setText(cinemaName);
			this.latitude = intent.getDoubleExtra("latitude", 0);
			// A latitude of 0 or less, including the default 0 when the extra is missing, posts no
			// message and leaves the navigate button visible but disabled. Example: latitude 31.2
			// hides the button, reads longitude and sends message 2.
			if (this.latitude > 0) {
				this.navigateButton.setVisibility(View.GONE);
				this.longitude = intent.getDoubleExtra("longitude", 0);
				// The message has what set to 2 and obj set to this activity.
				Message msg = this.handler.obtainMessage(2, this);
				this.handler.sendMessage(msg);
			}
		}
    }
}
