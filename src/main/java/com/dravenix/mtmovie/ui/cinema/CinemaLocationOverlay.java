/*
 * Map overlay that draws one marker per cinema, taking its OverlayItem objects from a list
 * supplied by MapShowCinemaActivity. The ItemizedOverlay base class reads the items through size()
 * and createItem(). Tapping an item gives it focus.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.mapbar.android.maps.ItemizedOverlay;
import com.mapbar.android.maps.MapView;
import com.mapbar.android.maps.OverlayItem;
import com.mapbar.android.maps.Projection;

import java.util.List;

final class CinemaLocationOverlay extends ItemizedOverlay {

	private Drawable marker;
	/**
	 * Holds the OverlayItem entries. It must be set before populate() runs.
	 */
	List items;

	@Override
	public final int size() {
		return items.size();
	}

	@Override
	protected final OverlayItem createItem(final int i) {

		return (OverlayItem) items.get(i);
	}

	final MapShowCinemaActivity mapActivity;
	public CinemaLocationOverlay(MapShowCinemaActivity mapShowCinemaActivity,Drawable paramDrawable, List items) {
		// boundCenterBottom anchors the marker's bottom centre on each item's map point.
		super(boundCenterBottom(paramDrawable));
		mapActivity=mapShowCinemaActivity;
		
		this.marker = paramDrawable;
		this.items = items;

		// populate() calls size() and createItem(), so it must come after items is assigned.
		populate();
	}

	@Override
	protected final boolean onTap(final int index) {
		setFocus(((OverlayItem) items.get(index)));
		return true;
	}

	@Override
	public final void draw(Canvas canvas, MapView mapView,
			boolean shadow) {
		Projection projection = mapView.getProjection();
		for (int i = 0; i < size(); i++) {
			OverlayItem item = getItem(i);
			if (item != null) {
				item.getTitle();
			}

			projection.toPixels(item.getPoint(), null);
			Paint paint = new Paint();
			paint.setColor(0xFF000000);
			paint.setTextSize(15);
		}
		// The markers themselves are drawn by the base class here.
		super.draw(canvas, mapView, shadow);
		boundCenterBottom(marker);

	}
}
