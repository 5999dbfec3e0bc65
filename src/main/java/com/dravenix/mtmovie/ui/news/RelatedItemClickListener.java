/*
 * Item-click listener for the related list: it finds the tapped RelatedItem by position in the
 * news relations, opens its detail screen and dismisses managed dialog 0.
 */
package com.dravenix.mtmovie.ui.news;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravenix.mtmovie.model.RelatedItem;

final class RelatedItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final NewsDetailActivity activity;

	RelatedItemClickListener(NewsDetailActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView adapterview, View view, int position, long id) {
		RelatedItem relateditem = (RelatedItem) activity.newsInfo.getRelations().get(position);
		if (relateditem != null)
			if (relateditem.getType().equals("1")) {
				Intent intent = new Intent();
				intent.putExtra("movieId", relateditem.getId());
				intent.setClass(activity, com.dravenix.mtmovie.MovieDetailActivity.class);
				activity.startActivity(intent);
				activity.dismissDialog(0);
			} else {
				Intent intent = new Intent();
				intent.putExtra("personId", relateditem.getId());
				intent.setClass(activity, com.dravenix.mtmovie.ActorDetailActivity.class);
				activity.startActivity(intent);
				activity.dismissDialog(0);
			}
	}
}
