/*
 * Click handler for the related-items button of a photo news item. It does nothing until
 * newsDetail has loaded, and shows a toast when there are no relations.
 */
package com.dravenix.mtmovie.ui.news;

import android.view.View;
import android.widget.Toast;

import java.util.List;

final class PhotoListClickListener implements View.OnClickListener {

    PhotoListClickListener(PhotoNewsActivity photonewsactivity) {
		this.activity = photonewsactivity;
	}


	final PhotoNewsActivity activity;
	
	@Override
	public final void onClick(View v) {
    	if (activity.newsDetail != null) {
    		List list = activity.newsDetail.getRelations();
    		if ((list == null) || (list.size() == 0)) {
    			Toast.makeText(activity, "该新闻没有相关电影/影人信息", Toast.LENGTH_LONG).show();
    		} else {
		    	// Removing dialog 0 first makes onCreateDialog rebuild it, so its adapter uses the
		    	// current relations.
		    	activity.removeDialog(0);
		    	activity.showDialog(0);
    		}
    	}		
    }
}
