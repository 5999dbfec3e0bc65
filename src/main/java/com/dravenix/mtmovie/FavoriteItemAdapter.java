/*
 * Builds the rows of the favorite news list. The adapter keeps no copy of the data: every call
 * reads FavoritesActivity's newsItems, so that list is the single source for the count, the items
 * and the row content. getView fills in the title and summary, sets the type badge, and hands the
 * image URL to ImageCache2 with an ImageTarget around the row's image view.
 */
package com.dravenix.mtmovie;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravenix.mtmovie.model.NewsItem;
import com.dravenix.mtmovie.util.ImageCache2;
import com.dravenix.mtmovie.util.ImageTarget;

/**
 * Lists favorite news items from the activity's newsItems. Each row shows a title, a subtitle, a
 * type badge and an optional image.
 */
final class FavoriteItemAdapter extends BaseAdapter {

    final FavoritesActivity activity;

    private Context context;
	private LayoutInflater inflater;

	public FavoriteItemAdapter(FavoritesActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return activity.newsItems.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.newsItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are row positions, not stable item ids.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// When there is no data, no row view is returned.
		if (activity.newsItems == null || activity.newsItems.size() == 0) {
			return null;
		}
		// A recycled row keeps the badge and image visibility of its previous item, so each branch
		// below sets visibility explicitly.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_fav_news, null);
		}
		
		NewsItem newsItem = (NewsItem) activity.newsItems.get(position);
		if(newsItem == null){
			return null;
		}
		
		((TextView) convertView.findViewById(R.id.newsItemTitle)).setText(newsItem.getTitle());
		((TextView) convertView.findViewById(R.id.newsItemSubtitle)).setText(newsItem.getSummary());
		
		//set type 0-news,1-photo,2-video
		String type = newsItem.getType();
		// Type "0" hides the badge, "1" shows the photo flag and "2" the video flag; any other
		// value leaves the badge as the recycled row had it.
		if(type.equals("0")){
			((ImageView) convertView.findViewById(R.id.newsType)).setVisibility(View.GONE);
		}else if(type.equals("1")){
			((ImageView) convertView.findViewById(R.id.newsType)).setVisibility(View.VISIBLE);
			((ImageView) convertView.findViewById(R.id.newsType)).setBackgroundResource(R.drawable.pic_news_flag);
		}else if(type.equals("2")){
			((ImageView) convertView.findViewById(R.id.newsType)).setVisibility(View.VISIBLE);
			((ImageView) convertView.findViewById(R.id.newsType)).setBackgroundResource(R.drawable.video_news_flag);
		}
		
		String imageUrlStr = newsItem.getImage();
		// Null and empty URLs are treated alike, and both hide the image.
		boolean isImageUrlNull = imageUrlStr == null || "".equals(imageUrlStr);
		if(isImageUrlNull){
			((ImageView) convertView.findViewById(R.id.newsItemImage)).setVisibility(View.GONE);
		}else{
			((ImageView) convertView.findViewById(R.id.newsItemImage)).setVisibility(View.VISIBLE);
			ImageTarget imageTarget = new ImageTarget((ImageView) convertView.findViewById(R.id.newsItemImage));
	        ImageCache2.loadDrawable(newsItem.getImage(), imageTarget, activity);
		}
		
		return convertView;
	}
}
