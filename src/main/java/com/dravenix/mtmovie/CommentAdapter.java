/*
 * List adapter for the review channel. Position 0 renders a header row with the first item's image
 * and nickname; every later position renders a comment row whose child views are cached in a
 * CommentViewHolder stored as the row's tag. A recycled view is reused only if it is a
 * LinearLayout. Images load through the activity's loaders, and text fields fall back to empty
 * strings when their values are null.
 */
package com.dravenix.mtmovie;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravenix.mtmovie.model.CommentItem;

import java.util.List;

public final class CommentAdapter extends BaseAdapter
{

	public CommentAdapter(CommentActivity commentactivity, Context context, List list)
	{
		activity = commentactivity;
		comments = list;
		inflater = LayoutInflater.from(context);
	}

	public final int getCount()
	{
		return comments.size();
	}

	public final Object getItem(int i)
	{
		return comments.get(i);
	}

	/**
	 * The id is just the position.
	 */
	public final long getItemId(int i)
	{
		return i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		CommentItem commentitem = (CommentItem)comments.get(i);
		// The header is inflated fresh on every call and never gets a holder.
		if (i == 0)
		{
			// The first item is shown with its own header layout
			view = inflater.inflate(R.layout.first_item, null);
			ImageView imageview = (ImageView)view.findViewById(R.id.iv_fist_item);
			TextView textview = (TextView)view.findViewById(R.id.tv_fist_title);
			CommentActivity.loadImage(activity, commentitem.getImage(), imageview);
			textview.setText(commentitem.getNickname());
		} else
		{
			// The row after the header is never recycled
			view = i != 1 ? view : null;
			CommentViewHolder commentviewholder;
			// A null convert view, or one that is not a LinearLayout, gets a new row and holder;
			// otherwise the holder in its tag is reused.
			if (view == null || !(view instanceof LinearLayout))
			{
				View view1 = inflater.inflate(R.layout.item_comment, null);
				commentviewholder = new CommentViewHolder(activity, (byte)0);
				commentviewholder.avatarView = (ImageView)view1.findViewById(R.id.iv_author_image);
				commentviewholder.thumbView = (ImageView)view1.findViewById(R.id.iv_comment_related_image);
				commentviewholder.contentView = (TextView)view1.findViewById(R.id.tv_comment_related);
				commentviewholder.scoreView = (TextView)view1.findViewById(R.id.tv_comment_grade);
				commentviewholder.nicknameView = (TextView)view1.findViewById(R.id.tv_comment_title);
				commentviewholder.dateView = (TextView)view1.findViewById(R.id.tv_comment_summary);
				view1.setTag(commentviewholder);
				view = view1;
			} else
			{
				commentviewholder = (CommentViewHolder)view.getTag();
			}
			// An avatar load is issued only for a non-null, non-empty user image address; null and
			// "" both skip it.
			String s1 = commentitem.getUserImage();
			boolean flag1 = false;
			if (s1 != null)
			{
				if ("".equals(s1))
					flag1 = false;
				else
					flag1 = true;
			}
			if (flag1)
				activity.thumbnailLoader.loadImage(commentitem.getUserImage(), commentviewholder.avatarView);
			activity.imageLoader2.loadImage(commentitem.getMovieImage(), commentviewholder.thumbView);
			// Content text is the author plus a fixed suffix character, then the related item's
			// title between two fixed delimiter characters. Either part is skipped when null, and
			// the text stays empty if both are.
			String s2 = "";
			if (commentitem.getAuthor() != null)
				s2 = (new StringBuilder(String.valueOf(commentitem.getAuthor()))).append("\u8BC4").toString();
			if (commentitem.getRelated() != null)
				s2 = (new StringBuilder(String.valueOf(s2))).append("\u300A").append(commentitem.getRelated().getTitle()).append("\u300B").toString();
			commentviewholder.contentView.setText(s2);
			// A score is shown only when the rating is non-null, non-empty and parses to a value
			// above zero; "0", a negative value or "" gives a blank score.
			String s3 = commentitem.getRating();
			boolean flag2 = true;
			if (s3 != null)
			{
				if ("".equals(s3))
					flag2 = true;
				else
					flag2 = false;
			}
			if (!flag2)
			{
				Double double1 = Double.valueOf(commentitem.getRating());
				if (double1.doubleValue() > 0.0D)
				{
					// A rating equal to 10, for example "10.0", is shown as "10"; any other
					// positive value shows the raw string, for example "8.5".
					if (double1.doubleValue() == 10D)
						commentviewholder.scoreView.setText("10");
					else
						commentviewholder.scoreView.setText(commentitem.getRating());
				} else
				{
					commentviewholder.scoreView.setText("");
				}
			} else
			{
				commentviewholder.scoreView.setText("");
			}
			// A null nickname or date is shown as empty text, which clears stale text on a reused
			// row.
			if (commentitem.getNickname() == null)
				commentviewholder.nicknameView.setText("");
			else
				commentviewholder.nicknameView.setText(commentitem.getNickname());
			if (commentitem.getDate() == null)
				commentviewholder.dateView.setText("");
			else
				commentviewholder.dateView.setText(commentitem.getDate());
		}
		return view;
	}

	/**
	 * Supplies the image loaders and the context for the header image.
	 */
	final CommentActivity activity;
	/**
	 * The list is kept by reference, so changes the activity makes to it show up after
	 * notifyDataSetChanged.
	 */
	private List comments;
	private LayoutInflater inflater;
}
