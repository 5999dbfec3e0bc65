/*
 * Places a marker on the map activity when a message arrives. Every message hides mapContainer and
 * starts a fresh item list. Only what == 2 turns the activity's latitude and longitude into a
 * GeoPoint. It then centers and zooms the map there when a controller exists and adds an overlay
 * holding that single point.
 */
package com.dravenix.mtmovie.ui.more;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.mapbar.android.maps.GeoPoint;
import com.mapbar.android.maps.OverlayItem;

import com.dravenix.mtmovie.R;

import java.util.ArrayList;

/** 地图消息处理：定位到坐标并添加标注 */
final class MapMessageHandler extends Handler {

    final MtimeMapActivity activity;

    MapMessageHandler(MtimeMapActivity mtimeMapActivity) {
        activity = mtimeMapActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        activity.mapContainer.setVisibility(View.GONE);
        activity.items = new ArrayList();

        Drawable drawable = activity.getResources().getDrawable(
                R.drawable.red_point);
        // The marker drawable needs bounds before the overlay can draw it; here it spans its
        // intrinsic size from the origin.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable
                .getIntrinsicHeight());
        switch (msg.what) {
            case 2:
                // Degrees become integer microdegrees, truncated by the cast: 39.9 gives 39900000.
                int newLatitude = (int) (activity.latitude * 1E6);
                int newLongitude = (int) (activity.longitude * 1E6);
                GeoPoint geoPoint = new GeoPoint(newLatitude, newLongitude);
                if (activity.mapController != null) {
                    activity.mapController.setCenter(geoPoint);
                    activity.mapController.setZoom(11);
                    activity.mapController.animateTo(geoPoint);
                }
                // The item has an empty title and snippet, so MapPoiOverlay draws an empty label.
                // Each such message adds another overlay to the map, and earlier ones are not
                // removed here.
                activity.items.add(new OverlayItem(geoPoint, "", ""));
                activity.mapView.getOverlays().add(
                        new MapPoiOverlay(activity, drawable, activity.items));
                break;

            default:
                break;
        }
        super.handleMessage(msg);
    }

}
