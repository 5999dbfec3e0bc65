/*
 * Shows OverlayItems as markers on a map and draws each item's title above its point in black bold
 * text. draw walks the items from last to first, projects each point to pixels and writes the
 * title offset above and left of it. It then lets the base class draw the markers. size and
 * createItem read the list passed in.
 */
package com.dravenix.mtmovie.ui.more;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;

import com.mapbar.android.maps.ItemizedOverlay;
import com.mapbar.android.maps.MapView;
import com.mapbar.android.maps.OverlayItem;
import com.mapbar.android.maps.Projection;

import com.dravenix.mtmovie.R;

import java.util.List;

/**
 * 地图标注覆盖层，在标注上方绘制标题
 */
final class MapPoiOverlay extends ItemizedOverlay {

    final MtimeMapActivity activity;
    private Drawable marker;
    List items;

    public MapPoiOverlay(MtimeMapActivity mapActivity, Drawable defaultMarker,
            List list)
    {
        // boundCenterBottom anchors the marker's bottom center on the point. items is set before
        // populate() because size() and createItem() read it.
        super(boundCenterBottom(defaultMarker));
        activity = mapActivity;
        marker = defaultMarker;
        items = list;
        populate();
    }

    @Override
    protected final OverlayItem createItem(int i) {
        return (OverlayItem) items.get(i);
    }

    @Override
    public final void draw(Canvas canvas, MapView mapview, boolean shadow) {
        Projection projection = mapview.getProjection();

        for (int index = size() - 1; index >= 0; index--) {
            OverlayItem overLayItem = getItem(index);

            String title = overLayItem.getTitle();
            Point point = projection.toPixels(overLayItem.getPoint(), null);

            Paint paintText = new Paint(Paint.ANTI_ALIAS_FLAG
                    | Paint.FAKE_BOLD_TEXT_FLAG);
            paintText.setColor(activity.getResources().getColor(R.color.black));
            paintText.setTextSize(activity.getResources().getDimension(
                        R.dimen.textsize_middle));
            // The dp offsets become pixels with rounding: at density 1.5, 32 dp gives (int)(48.5)
            // = 48 and 7 dp gives (int)(11.0) = 11.
            int yOffset = (int) (32 * activity.context.getResources()
                    .getDisplayMetrics().density + 0.5f);
            int xOffset = (int) (7 * activity.context.getResources()
                    .getDisplayMetrics().density + 0.5f);
            // Adding half the text width centers the label 7 dp left of the point. At density 1.5,
            // an 80 px title starts at point.x - 51.
            xOffset += Float.valueOf(paintText.measureText(title)).intValue() / 2;

            canvas.drawText(title, point.x - xOffset, point.y - yOffset,
                    paintText);
        }
        // The base draw runs after the labels, so markers paint over any text they overlap.
        super.draw(canvas, mapview, shadow);
        boundCenterBottom(marker);
    }

    @Override
    protected final boolean onTap(int i) {
        // Returning false leaves taps unhandled by this overlay.
        return false;
    }

    @Override
    public final int size() {
        return items.size();
    }

}
