/*
 * When a grid cell is tapped, ends NewsAtlasActivity and hands back result code 9, with the atlas
 * id under "newsId" and the tapped grid position under "selId", to the activity that started it
 * for a result.
 */
package com.dravenix.mtmovie.ui.news;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class NewsAtlasItemClickListener implements AdapterView.OnItemClickListener {

	final NewsAtlasActivity activity;

    NewsAtlasItemClickListener(NewsAtlasActivity newsatlasactivity) {
        activity = newsatlasactivity;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        Intent intent = new Intent();
        intent.putExtra("newsId", activity.atlasId);
        intent.putExtra("selId", i);
        activity.setResult(9, intent);
        activity.finish();
    }
}
