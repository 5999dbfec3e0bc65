/*
 * When the view is tapped, opens NewsAtlasDescription with the loaded atlas's title, source, time,
 * editor and content as intent extras. Before an atlas has loaded, the tap does nothing.
 */
package com.dravenix.mtmovie.ui.news;

import android.content.Intent;
import android.view.View;

final class NewsAtlasDescriptionListener implements View.OnClickListener {

    final NewsAtlasActivity activity;
	
	NewsAtlasDescriptionListener(NewsAtlasActivity newsatlasactivity) {
        activity = newsatlasactivity;
    }

    public final void onClick(View view) {
        if(activity.atlas != null) {
            Intent intent = new Intent();
            intent.setClass(activity,NewsAtlasDescription.class);
            intent.putExtra("tile", activity.atlas.getTitle());
            // The receiving screen must read these exact keys, including "tile" and "sourse".
            intent.putExtra("sourse", activity.atlas.getSource());
            intent.putExtra("time", activity.atlas.getTime());
            intent.putExtra("editor", activity.atlas.getEditor());
            intent.putExtra("content", activity.atlas.getContent());
            activity.startActivity(intent);
        }
    }
}
