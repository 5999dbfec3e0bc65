/*
 * Shows PhotoNewsActivity's related items as rows. Each row has a name, an optional year, a rating
 * split into whole and decimal parts, and an image loaded through the activity. A given
 * convertView is reused, and every shown field is rewritten on each bind, so no value from an
 * earlier row stays.
 */
package com.dravenix.mtmovie.ui.news;

import com.dravenix.mtmovie.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravenix.mtmovie.model.RelatedItem;

import java.util.List;

/**
 * 带评分的列表view适配器
 */
public final class PhotoNewsAdapter extends BaseAdapter {

    final PhotoNewsActivity activity;
    Context context;
    List relatedItems;
    LayoutInflater inflater;

    public PhotoNewsAdapter(PhotoNewsActivity photonewsactivity, Context context1, List items) {
        super();
        activity = photonewsactivity;
        relatedItems = items;
        context = context1;
        inflater = LayoutInflater.from(context);
    }

    public final int getCount() {
        return relatedItems.size();
    }

    public final Object getItem(int i) {
        return relatedItems.get(i);
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        if(relatedItems.size() != 0 && relatedItems != null) {
            if(view == null)
                view = inflater.inflate(R.layout.item_related, null);
            // With a year, the name is followed by the year in parentheses with no space between.
            // A null year shows the name alone.
            if(((RelatedItem)relatedItems.get(i)).getYear() != null) {
                ((TextView)view.findViewById(R.id.tv_related_name)).setText((new StringBuilder()).append(((RelatedItem)relatedItems.get(i)).getName().toString()).append("(").append(((RelatedItem)relatedItems.get(i)).getYear()).append(")").toString());
            } else {
                ((TextView)view.findViewById(R.id.tv_related_name)).setText((new StringBuilder()).append(((RelatedItem)relatedItems.get(i)).getName().toString()).toString());
            }
            double d = ((RelatedItem)relatedItems.get(i)).getRating();
            // Negative ratings show as their absolute value. Rounding to tenths happens before the
            // split below, so 8.96 becomes 90 tenths and shows as "9" and ".0".
            if(d < 0.0D)
                d *= -1D;
            
            // Splits the rating into a whole part and one rounded decimal digit:
            // 8.7 shows as "8" and ".7".
            int j = (int)(Math.round(d * 10D) / 10L);
            // first decimal digit of the rating
            int k = (int)(Math.round(d * 10D) % 10L);
            ((TextView)view.findViewById(R.id.tv_related_grade_left)).setText(Integer.toString(j));
            ((TextView)view.findViewById(R.id.tv_related_grade_Right)).setText((new StringBuilder()).append(".").append(Integer.toString(k)).toString());
            
            // The image is requested through activity.loadImage on every bind, including for
            // reused rows.
            activity.loadImage(((RelatedItem)relatedItems.get(i)).getImage(), (ImageView)view.findViewById(R.id.iv_related_pic));

        } else {        	
            // An empty list yields a null view.
            view = null;
        }
        return view;
    }
}
