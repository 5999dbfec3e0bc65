// Stand-in for the mapbar map SDK: the "my location" layer; this stand-in draws nothing.
package com.mapbar.android.maps;

public class MyLocationOverlay extends Overlay {

	public boolean enableMyLocation() {
		return true;
	}

	public void disableMyLocation() {
	}

	public boolean enableCompass() {
		return true;
	}

	public void disableCompass() {
	}
}
