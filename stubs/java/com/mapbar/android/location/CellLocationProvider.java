// Stand-in for the mapbar location SDK: hands on Android's own location fix (LocationManager), with the fix's city
// from Geocoder in the extras as "city", to the listeners added.
package com.mapbar.android.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class CellLocationProvider implements LocationListener {
	private final Context context;
	private final LocationManager manager;
	private final List<LocationListener> listeners = new ArrayList<LocationListener>();

	public CellLocationProvider(Context context) {
		this.context = context;
		this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void addLocationListener(LocationListener listener) {
		listeners.add(listener);
	}

	public void clearLocationListener() {
		listeners.clear();
	}

	public void enableLocation() {
		for (String provider : manager.getProviders(true)) {
			manager.requestLocationUpdates(provider, 0, 0, this, Looper.getMainLooper());
			Location last = manager.getLastKnownLocation(provider);
			if (last != null)
				onLocationChanged(last);
		}
	}

	public void disableLocation() {
		manager.removeUpdates(this);
	}

	@Override
	public void onLocationChanged(Location location) {
		Location fix = new Location(location);
		Bundle extras = fix.getExtras() != null ? fix.getExtras() : new Bundle();
		try {
			List<Address> found = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
			if (found != null && !found.isEmpty() && found.get(0).getLocality() != null)
				extras.putString("city", found.get(0).getLocality());
		} catch (Exception e) {
			// no city for this fix
		}
		fix.setExtras(extras);
		for (LocationListener listener : new ArrayList<LocationListener>(listeners))
			listener.onLocationChanged(fix);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
