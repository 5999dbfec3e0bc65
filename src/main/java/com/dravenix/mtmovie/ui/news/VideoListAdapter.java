/*
 * Binds VideoListActivity's videos into item_video rows. Each row shows the title, a type label
 * chosen by the item's type, the length passed through VideoListActivity.access$2400, and a
 * thumbnail set through VideoListActivity.access$2500. setVideoList swaps the backing list without
 * notifying, so the caller must refresh or reattach the adapter afterwards.
 */
package com.dravenix.mtmovie.ui.news;

import com.dravenix.mtmovie.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravenix.mtmovie.model.ImageItem;

import java.util.List;

/**
 * 视频列表view适配器
 */
public final class VideoListAdapter extends BaseAdapter {

	final VideoListActivity activity;
	List videoList;

    public VideoListAdapter(VideoListActivity videolistactivity, List videoList1) {
        super();
        activity = videolistactivity;
        videoList = videoList1;
    }

    public final void setVideoList(List list) {
        videoList = list;
    }

    public final int getCount() {
        return videoList.size();
    }

    public final Object getItem(int i) {
        return videoList.get(i);
    }

    public final long getItemId(int i) {
        return (long) i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup) {
        LayoutInflater layoutinflater = LayoutInflater.from(activity);
        // A new row is inflated only when no convertView is given. Every field below is reset on
        // each bind.
        if(view == null)
            view = layoutinflater.inflate(R.layout.item_video, null);
        ImageItem imageitem = (ImageItem)videoList.get(i);
        TextView textview = (TextView)view.findViewById(R.id.tv_movieName);
        textview.setText(imageitem.getTitle());
        TextView textview1 = (TextView)view.findViewById(R.id.tv_date);
        StringBuilder stringbuilder = new StringBuilder("类型：");
        String s;
        // Type "0" gets the first label. Every other type, including null, gets the second.
        if("0".equals(imageitem.getType()))
            s = "预告片";
        else
            s = "精彩片段";
        textview1.setText(stringbuilder.append(s).toString());
        ((TextView)view.findViewById(R.id.tv_length)).setText((new StringBuilder()).append("片长：").append(VideoListActivity.access$2400(imageitem.getLength())).toString());
        VideoListActivity.access$2500(activity, imageitem.getImage(), (ImageView)view.findViewById(R.id.video_icon));
        // The divider is hidden only on the last row. Both branches are
        // needed because recycled rows keep their old visibility.
        View view1 = view.findViewById(R.id.tv_line);
        // With five videos, only position 4 hides the divider.
        if(i == -1 + videoList.size())
            view1.setVisibility(View.GONE);
        else
            view1.setVisibility(View.VISIBLE);
        return view;
    }
}
