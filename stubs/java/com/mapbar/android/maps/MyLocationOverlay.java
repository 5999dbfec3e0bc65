// Stand-in for the mapbar map SDK: the "my location" layer; this stand-in draws nothing.
package com.mapbar.android.maps;

public class MyLocationOverlay extends Overlay {
	private boolean locating;
	private boolean compass;

	public boolean enableMyLocation() {
		locating = true;
		return true;
	}

	public void disableMyLocation() {
		locating = false;
	}

	public boolean enableCompass() {
		compass = true;
		return true;
	}

	public void disableCompass() {
		compass = false;
	}
}
