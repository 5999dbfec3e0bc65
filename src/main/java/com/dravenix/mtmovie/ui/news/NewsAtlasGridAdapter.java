/*
 * Feeds atlas pictures to a grid. Each cell is a new square ImageView sized from the activity's
 * display width and filled by NewsAtlasActivity.loadImage with the picture's getUrl1 value. Views
 * are never recycled, and the count, item and id all come straight from the list position.
 */
package com.dravenix.mtmovie.ui.news;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dravenix.mtmovie.model.AtlasPicture;

import java.util.List;

/**
 * viewcell适配器
 */
public final class NewsAtlasGridAdapter extends BaseAdapter {

	final NewsAtlasActivity activity;
    Context context;
    List atlasList;

    public NewsAtlasGridAdapter(NewsAtlasActivity newsatlasactivity, Context context1, List atlasList1) {
        super();
        activity = newsatlasactivity;
        atlasList = atlasList1;
        context = context1;
    }

    public final int getCount() {
        return atlasList.size();
    }

    public final Object getItem(int i) {
        return atlasList.get(i);
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        ImageView imageview;
        if(atlasList.size() != 0 && atlasList != null) {
            imageview = new ImageView(context);
            AtlasPicture atlaspicture = (AtlasPicture)atlasList.get(i);
            // four square cells per row
            int j = activity.display.getWidth() / 4 - 10;
            // With a 480-pixel-wide display, each side is 480 / 4 - 10 = 110 pixels. Integer
            // division drops any remainder.
            imageview.setLayoutParams(new AbsListView.LayoutParams(j, j));
            imageview.setAdjustViewBounds(true);
            imageview.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageview.setPadding(5, 5, 5, 5);
            activity.loadImage(atlaspicture.getUrl1(), imageview);
        } else {
            // An empty list yields a null view.
            imageview = null;
        }
        return imageview;
    }
}
