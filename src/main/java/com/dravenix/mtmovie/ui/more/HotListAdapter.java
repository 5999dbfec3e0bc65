/*
 * Binds a list of Movie objects to ranked rows built from item_hot_all for the hot-list tabs of
 * MtimeHotActivity. The list passed in is kept by reference. The load-more tasks addAll to that
 * same list and then call notifyDataSetChanged, and new rows appear. getView inflates a row once
 * and stores its child views in a HotListViewHolder set as the row's tag. Each call then rebinds
 * the rank badge, the title with its year, the split score, both counts and the poster.
 */
package com.dravenix.mtmovie.ui.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.Movie;

/** 热门电影列表适配器 */
public final class HotListAdapter extends BaseAdapter {

    /**
     * The activity supplies string resources and the shared poster loader; ctxt only feeds the
     * inflater.
     */
    public HotListAdapter(MtimeHotActivity activity, List result, Context ctxt) {
        items = null;
        inflater = null;
        context = null;
        this.activity = activity;
        context = ctxt;
        items = result;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        HotListViewHolder holder = null;
        View v = convertView;
        // A null convertView means there is no row to recycle, so one is inflated and its children
        // are looked up once. Recycled rows reuse the holder from their tag.
        if (v == null) {
            holder = new HotListViewHolder(activity);
            v = inflater.inflate(R.layout.item_hot_all, null);
            holder.titleView = (TextView) v.findViewById(R.id.movie_name);
            holder.rankView = (TextView) v.findViewById(R.id.hot_no);
            holder.scoreIntView = (TextView) v.findViewById(R.id.score1);
            holder.scoreDecimalView = (TextView) v.findViewById(R.id.score2);
            holder.watchedCountView = (TextView) v
                    .findViewById(R.id.watch_count);
            holder.wishCountView = (TextView) v.findViewById(R.id.want_count);
            holder.posterView = (ImageView) v.findViewById(R.id.movie_poster);
            v.setTag(holder);
        }
        else {
            holder = (HotListViewHolder) v.getTag();
        }
        Movie m = (Movie) items.get(position);
        // Every branch sets a background, so a recycled row that showed a top-three badge gets the
        // plain one back. Positions 0, 1 and 2 each get their own badge.
        switch (position) {
            case 0:
                holder.rankView
                        .setBackgroundResource(R.drawable.toplist_no1);
                break;

            case 1:
                holder.rankView
                        .setBackgroundResource(R.drawable.toplist_no2);
                break;

            case 2:
                holder.rankView
                        .setBackgroundResource(R.drawable.toplist_no3);
                break;

            default:
                holder.rankView.setBackgroundResource(R.drawable.toplist_no4);
                break;
        }
        // The rank is one-based: position 0 shows 1.
        holder.rankView.setText(String.valueOf(position + 1));
        StringBuilder title = new StringBuilder(m.getTitle());
        String subTitle = m.getYear();
        // The year is appended in parentheses only when it is non-null and non-empty, so a title T
        // with year Y shows as T(Y).
        if (subTitle != null && !"".equals(subTitle)) {
            title.append("(").append(m.getYear()).append(")");
        }
        holder.titleView.setText(title.toString());
        // 评分的整数部分与一位小数分开显示
        if (m.getRating() > 0.0) {
            // Rounding to tenths first keeps both parts consistent: 8.66 gives round(86.6) = 87,
            // which shows as 8 and .7; 9.96 gives 100, which shows as 10 and .0.
            long tenths = Math.round(10D * m.getRating());
            holder.scoreIntView.setText(String.valueOf(tenths / 10));
            // The decimal is rounded to one digit, e.g. 8.7 shows "8" and ".7".
            holder.scoreDecimalView
                    .setText(new StringBuilder()
                            .append(".")
                            .append(String
                                    .valueOf(tenths % 10)).toString());
        } else {
            // A rating of zero or below clears both parts, so a recycled row shows no stale score.
            holder.scoreIntView.setText("");
            holder.scoreDecimalView.setText("");
        }
        holder.watchedCountView.setText(activity.getString(R.string.hot_score_count,
                new Object[] {
                    Integer.valueOf(m.getRatingCount())
                }));
        holder.wishCountView.setText(activity.getString(R.string.hot_want_count,
                new Object[] {
                    Integer.valueOf(m.getWantSeeCount())
                }));
        // Each bind asks the activity's poster loader to fill this row's ImageView, recycled rows
        // included.
        activity.posterLoader.loadImage(m.getImage(), holder.posterView);
        return v;
    }

    final MtimeHotActivity activity;
    List items;
    LayoutInflater inflater;
    Context context;

}
