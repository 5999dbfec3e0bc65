/*
 * Builds the rows of the favorite reviews list, keeping each row's widgets in a ViewHolder tag.
 * getCount and getItem use the comments list given at construction, while getView reads row data
 * from the activity's reviewItems, so both lists must hold the same entries in the same order.
 * Each row shows a title, a summary, a user-on-movie line and a positive rating, plus a cover
 * loaded through FavoritesActivity.loadImage and an avatar loaded through ImageCache2.
 */
package com.dravenix.mtmovie;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravenix.mtmovie.model.CommentItem;
import com.dravenix.mtmovie.util.ImageCache2;
import com.dravenix.mtmovie.util.ImageTarget;

import java.util.List;

public final class MovieCommentAdapter extends BaseAdapter {
    final FavoritesActivity activity;
    Context context;
	/**
	 * Backs getCount and getItem only.
	 */
	List comments;
	private LayoutInflater inflater;

	public MovieCommentAdapter(FavoritesActivity activity, Context context, List comments) {
		this.activity = activity;
		this.context = context;
		this.comments = comments;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Widgets are looked up once per inflated row and kept in the tag; a recycled row takes
		// them back from its tag.
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.item_fav_critics,
							null);
			viewHolder = new ViewHolder(activity);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.critics_title);
			viewHolder.subtitleView =  (TextView) convertView.findViewById(R.id.critics_introduction);
			viewHolder.commentView =  (TextView) convertView.findViewById(R.id.critics_user_text);
			viewHolder.scoreView =  (TextView) convertView.findViewById(R.id.critics_rating);
			viewHolder.coverView =  (ImageView) convertView.findViewById(R.id.critics_big_imageView);
			viewHolder.avatarView =  (ImageView) convertView.findViewById(R.id.critics_user_view);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		CommentItem item = (CommentItem) activity.reviewItems.get(position);
		// A null review yields no view.
		if(item == null){
			return null;
		}
		
		viewHolder.titleView.setText(item.getTitle());
		viewHolder.subtitleView.setText(item.getSummary());
		String userName = item.getNickname();
		// The line is cleared unless both nickname and movie title are non-empty; nickname A with
		// title B shows A评《B》.
		if (userName == null || "".equals(userName)) {
			viewHolder.commentView.setText("");
		} else {
			String movieName = item.getMovieTitle();
			if (movieName == null || "".equals(movieName)) {
				viewHolder.commentView.setText("");
			} else {
				String userNameStr = item.getNickname();
				String movieNameStr = item.getMovieTitle();
				viewHolder.commentView.setText(userNameStr + "评《" + movieNameStr + "》");
			}
		}
		// An empty score (a review without rating) counts as 0. It is shown only when it is
		// greater than zero.
		double score = "".equals(item.getRating()) ? 0 : Double.parseDouble(item.getRating());
		// Example: "8.5" parses to 8.5 and the original string is shown, while "0" or "" leaves
		// the field blank.
		if (score > 0) {
			viewHolder.scoreView.setText(item.getRating());
		} else {
			viewHolder.scoreView.setText("");
		}

		// 图片
		String imageUrlStr = item.getImage();
		boolean isImageUrlNotNull = !(imageUrlStr == null || "".equals(imageUrlStr));
		// Without a cover URL the drawable is cleared, so a recycled row drops the previous cover.
		if (isImageUrlNotNull) {
			FavoritesActivity.loadImage(activity, viewHolder.coverView,
					item.getImage());
		} else {
			viewHolder.coverView.setImageDrawable(null);
		}

		// 头像
		ImageTarget imageTarget = new ImageTarget(viewHolder.avatarView);
		// A new ImageTarget wraps the holder's avatar view on each bind, with the activity as
		// context.
		ImageCache2.loadDrawable(item.getUserImage(), imageTarget, activity);

		return convertView;
	}
}
