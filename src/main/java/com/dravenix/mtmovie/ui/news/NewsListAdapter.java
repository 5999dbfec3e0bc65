/*
 * Renders NewsActivity's news list from a list held by reference. Position 0 always gets a freshly
 * inflated headline layout with its image and title. Later positions use item_news rows whose
 * MovieCellHolder tag caches their sub-views. Row pictures load through
 * NewsActivity.loadBackground, and the item's type string decides which footer flag icon, if any,
 * is shown.
 */
package com.dravenix.mtmovie.ui.news;

import com.dravenix.mtmovie.R;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravenix.mtmovie.model.NewsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表view适配器
 */
public final class NewsListAdapter extends BaseAdapter {

	final NewsActivity activity;
	Context context;
    private LayoutInflater inflater;
    /**
     * This is the caller's list itself, not a copy, so additions made elsewhere appear after
     * notifyDataSetChanged.
     */
    List newsList;

    public NewsListAdapter(NewsActivity newsactivity, List newsList1, Context context1) {
        super();
        activity = newsactivity;
        newsList = new ArrayList();
        newsList.clear();
        newsList = newsList1;
        context = context1;
        inflater = LayoutInflater.from(context1);
    }

    public final int getCount() {
        return newsList.size();
    }

    public final Object getItem(int i) {
        return newsList.get(i);
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        // Position 0 never reuses the convertView; it inflates first_item every time.
        if(i == 0) {
            view = inflater.inflate(R.layout.first_item, null);
            ImageView imageview1 = (ImageView)view.findViewById(R.id.iv_fist_item);
            TextView textview = (TextView)view.findViewById(R.id.tv_fist_title);
            activity.loadImage(((NewsItem)newsList.get(0)).getImage(), imageview1);
            // Logs the headline image URL at error level each time position 0 is bound.
            Log.e("mtime.mtmovie", ((NewsItem)newsList.get(0)).getImage());
            textview.setText(((NewsItem)newsList.get(0)).getTitle());
        } else {

            // Position 1 always inflates a fresh row instead of reusing the convertView. Other
            // rows reuse it only when it is a LinearLayout, and a reused row first gets
            // activity.placeholder as its picture background before loadBackground runs.
            if(i == 1)
                view = null;
            if(view != null && (view instanceof LinearLayout)) {
                com.dravenix.mtmovie.ui.holder.MovieCellHolder movieholder1 = (com.dravenix.mtmovie.ui.holder.MovieCellHolder)view.getTag();
                movieholder1.containerLayout.setBackgroundDrawable(activity.placeholder);
            } else {
                view = inflater.inflate(R.layout.item_news, null);
                com.dravenix.mtmovie.ui.holder.MovieCellHolder movieholder = new com.dravenix.mtmovie.ui.holder.MovieCellHolder();
                movieholder.containerLayout = (RelativeLayout)view.findViewById(R.id.rl_news_pic);
                movieholder.titleView = (TextView)view.findViewById(R.id.tv_news_title);
                movieholder.subtitleView = (TextView)view.findViewById(R.id.tv_news_detail);
                movieholder.footerLayout = (RelativeLayout)view.findViewById(R.id.rl_news_type);
                movieholder.posterView = (ImageView)view.findViewById(R.id.iv_pic_news_flag);
                movieholder.arrowView = (ImageView)view.findViewById(R.id.iv_video_news_flag);
                view.setTag(movieholder);
            }
            // Binding reads the holder back from the view tag, so every row reaching here must
            // carry a MovieCellHolder set by the branch above.
            activity.loadBackground(((com.dravenix.mtmovie.ui.holder.MovieCellHolder)view.getTag()).containerLayout, ((NewsItem)newsList.get(i)).getImage());
            ((com.dravenix.mtmovie.ui.holder.MovieCellHolder)view.getTag()).titleView.setText(((NewsItem)newsList.get(i)).getTitle());
            ((com.dravenix.mtmovie.ui.holder.MovieCellHolder)view.getTag()).subtitleView.setText(((NewsItem)newsList.get(i)).getSummary());
            // Type "0" hides the footer, "1" shows only posterView and "2" shows only arrowView.
            // Any other type leaves the footer as the recycled row had it.
            if("0".equals(((NewsItem)newsList.get(i)).getType()))
            	((com.dravenix.mtmovie.ui.holder.MovieCellHolder)view.getTag()).footerLayout.setVisibility(View.GONE);
            else
            if("1".equals(((NewsItem)newsList.get(i)).getType())) {
            	((com.dravenix.mtmovie.ui.holder.MovieCellHolder)view.getTag()).footerLayout.setVisibility(View.VISIBLE);
            	((com.dravenix.mtmovie.ui.holder.MovieCellHolder)view.getTag()).posterView.setVisibility(View.VISIBLE);
            	((com.dravenix.mtmovie.ui.holder.MovieCellHolder)view.getTag()).arrowView.setVisibility(View.GONE);
            } else
            if("2".equals(((NewsItem)newsList.get(i)).getType())) {
            	((com.dravenix.mtmovie.ui.holder.MovieCellHolder)view.getTag()).footerLayout.setVisibility(View.VISIBLE);
            	((com.dravenix.mtmovie.ui.holder.MovieCellHolder)view.getTag()).arrowView.setVisibility(View.VISIBLE);
            	((com.dravenix.mtmovie.ui.holder.MovieCellHolder)view.getTag()).posterView.setVisibility(View.GONE);
            }
        }
        return view;
    }
}
