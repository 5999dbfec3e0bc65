// Stand-in for the mapbar map SDK: maps points to pixels by the stand-in MapView's own centre and scale.
package com.mapbar.android.maps;

import android.graphics.Point;

public class Projection {
	private final MapView mapView;

	Projection(MapView mapView) {
		this.mapView = mapView;
	}

	public Point toPixels(GeoPoint point, Point out) {
		if (out == null)
			out = new Point();
		// pixels per micro-degree as on a web map: the world is 256 pixels wide at zoom 0 and doubles with each step
		double scale = 256.0 * (1 << mapView.zoom) / 360e6;
		GeoPoint c = mapView.center != null ? mapView.center : point;
		out.x = mapView.getWidth() / 2 + (int) Math.round((point.getLongitudeE6() - c.getLongitudeE6()) * scale);
		out.y = mapView.getHeight() / 2 - (int) Math.round((point.getLatitudeE6() - c.getLatitudeE6()) * scale);
		return out;
	}
}
