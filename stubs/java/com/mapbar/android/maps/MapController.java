// Stand-in for the mapbar map SDK: moves the stand-in MapView's centre and zoom.
package com.mapbar.android.maps;

public class MapController {
	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setCenter(GeoPoint point) {
		mapView.center = point;
		mapView.requestLayout();
	}

	public void animateTo(GeoPoint point) {
		setCenter(point);
	}

	public int setZoom(int zoom) {
		mapView.zoom = Math.max(1, Math.min(18, zoom));
		mapView.requestLayout();
		return mapView.zoom;
	}
}
