// Stand-in for the mapbar map SDK: something drawn over the map.
package com.mapbar.android.maps;

import android.graphics.Canvas;

public abstract class Overlay {

	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
	}
}
