/*
 * Map overlay with one marker per OverlayItem in items. When a marker is tapped, it moves the
 * activity's popupView onto that item's point and shows the cinema title. It also stores the
 * item's snippet as selectedCinemaId for CinemaInfoClickListener. The items list is read on each
 * createItem, size and onTap call.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.mapbar.android.maps.ItemizedOverlay;
import com.mapbar.android.maps.MapView;
import com.mapbar.android.maps.OverlayItem;
import com.mapbar.android.maps.Projection;
import com.dravenix.mtmovie.R;

import java.util.List;

final class CinemaOverlay extends ItemizedOverlay {
	List items;
	
	private Drawable defaultMarker;
	
	final MapCinemaListActivity activity;
	
	public CinemaOverlay(MapCinemaListActivity activity, Drawable marker, List items) {
		// The marker is bounded so that its bottom center sits on each point. populate runs after
		// items is assigned because it reads size and createItem.
		super(boundCenterBottom(marker));
		this.activity = activity;
		this.defaultMarker = marker; 
		this.items = items;
		populate();
	}
	
	@Override
	protected OverlayItem createItem(int i) {
		return (OverlayItem) this.items.get(i);
	}

	@Override
	public void draw(Canvas canvas, MapView mapView, boolean shadow) {
		Projection p = mapView.getProjection();
		for(int count = 0; count < size(); count++) {
			OverlayItem item = getItem(count);
			item.getTitle();
			p.toPixels(item.getPoint(), null);
			Paint paintSolid = new Paint();
			paintSolid.setColor(Color.BLACK);
			paintSolid.setTextSize(15);
		}
		super.draw(canvas, mapView, shadow);
		boundCenterBottom(this.defaultMarker);
	}

	@Override
	protected boolean onTap(int i) {
		// The popup is hidden before its layout point changes and shown again after
		// updateViewLayout, so it reappears at the tapped item's position.
		setFocus((OverlayItem)items.get(i));
		//显示popup view并且赋于其坐标
		this.activity.popupView.setVisibility(View.GONE);
		MapView.LayoutParams params = (MapView.LayoutParams)this.activity.popupView.getLayoutParams();
		params.point = ((OverlayItem) items.get(i)).getPoint();
		//给影院命名
		TextView nameView = (TextView)this.activity.popupView.findViewById(R.id.popup_text);
		nameView.setText(((OverlayItem) items.get(i)).getTitle());
		this.activity.selectedCinemaId = ((OverlayItem) items.get(i)).getSnippet();
		//添加事件监听器
		nameView.setOnClickListener(new CinemaInfoClickListener(this));
		//更新该view
		this.activity.mapView.updateViewLayout(this.activity.popupView, params);
		this.activity.popupView.setVisibility(View.VISIBLE);  
		// Returning true marks the tap as handled by this overlay.
		return true;
	}

	@Override
	public int size() {
		return items.size();
	}
	
}
