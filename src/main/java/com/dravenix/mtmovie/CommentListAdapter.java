/*
 * Turns a list of Comment objects into rows for ViewCommentActivity's list. Each row shows avatar,
 * nickname, content and a short date, and gets a ReplyClickListener bound to its position. A
 * comment with replies also gets a nested list, built from a separate layout for each reply. The
 * items list is kept by reference, so an addAll on that same list shows up after
 * notifyDataSetChanged.
 */
package com.dravenix.mtmovie;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravenix.mtmovie.model.Comment;
import com.dravenix.mtmovie.util.DateUtil;

import java.util.List;

public final class CommentListAdapter extends BaseAdapter {
    final ViewCommentActivity activity;
    /**
     * Read directly by ReplyClickListener, which looks up the tapped comment here by position.
     */
    List items;
    private LayoutInflater inflater;

    /**
     * Constructor
     */
    public CommentListAdapter(final ViewCommentActivity activity, final List items, final Context context) {
        this.activity = activity;
        // The comment tasks build this adapter only over non-empty lists.
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Get count of items
     */
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(final int position) {
        return items.get(position);
    }

    /**
     * Get row id of items
     */
    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // Stays null and is returned as such when items is null or empty.
        View layout = null;
        LinearLayout replyLayout;
        if (items != null && items.size() != 0) {
            Comment comment = (Comment) items.get(position);
            // A fresh row is inflated on each call and convertView is not reused, so reply views
            // never carry over from another comment's row.
            layout = inflater.inflate(R.layout.item_view_comment, null);
            ImageView avatar = (ImageView) layout.findViewById(R.id.comment_icon);
            TextView textView = (TextView) layout.findViewById(R.id.nickname);
            TextView textView2 = (TextView) layout.findViewById(R.id.content);
            ViewCommentActivity.loadAvatar(activity, avatar, comment.getUserImage());
            String s = comment.getNickname();
            boolean flag;
            // A null or empty nickname falls back to a fixed placeholder label; a set one is shown
            // with a trailing colon, so abc becomes abc:.
            if (s != null && !"".equals(s))
                flag = true;
            else
                flag = false;
            if (flag)
                textView.setText((new StringBuilder()).append(comment.getNickname()).append(":").toString());
            else
                textView.setText("\u533F\u540D:");
            textView2.setText(comment.getContent());
            Button button = (Button) layout.findViewById(R.id.btn_reply);
            // The listener captures this adapter and the row position, so the reply button answers
            // exactly this row's comment.
            ReplyClickListener relyclicklistener = new ReplyClickListener(this, position);
            button.setOnClickListener(relyclicklistener);
            textView = (TextView) layout.findViewById(R.id.tv_time);
            textView.setText(DateUtil.formatShortDateTime(comment.getDate()));
            // Comments with no replies, or a null reply list, hide the reply count.
            if (comment.getReplies() != null && comment.getReplies().size() != 0) {
                textView = (TextView) layout.findViewById(R.id.tv_reply_num);
                // Three replies show the fixed label followed by (3).
                textView.setText((new StringBuilder()).append("\u56DE\u590D(").append(comment.getReplies().size()).append(")").toString());
                replyLayout = (LinearLayout) layout.findViewById(R.id.ll_comment_reply_list);
                replyLayout.setVisibility(View.VISIBLE);
                replyLayout.removeAllViews();
                replyLayout.removeAllViews();
                int i = 0;
                while (i < comment.getReplies().size()) {
                    Comment comment2 = (Comment) comment.getReplies().get(i);
                    // Null replies are skipped but still advance the index.
                    if (comment2 != null) {
                        LinearLayout linearlayout = (LinearLayout) inflater.inflate(R.layout.item_replies, null);
                        // The divider under the reply at the last index is hidden, so no line
                        // trails the final reply.
                        if (i == comment.getReplies().size() - 1)
                            ((TextView) linearlayout.findViewById(R.id.tv_divider)).setVisibility(View.GONE);
                        avatar = (ImageView) linearlayout.findViewById(R.id.comment_reply_icon);
                        ViewCommentActivity.loadAvatar(activity, avatar, comment2.getUserImage());
                        textView = (TextView) linearlayout.findViewById(R.id.nickname);
                        s = comment2.getNickname();
                        boolean flag1;
                        if (s != null && !"".equals(s))
                            flag1 = true;
                        else
                            flag1 = false;
                        if (flag1)
                            textView.setText((new StringBuilder()).append(comment2.getNickname()).append(":").toString());
                        else
                            textView.setText("\u533F\u540D:");
                        textView = (TextView) linearlayout.findViewById(R.id.tv_date);
                        textView.setText(DateUtil.formatShortDateTime(comment2.getDate()));
                        textView = (TextView) linearlayout.findViewById(R.id.content);
                        textView.setText(comment2.getContent());
                        replyLayout.addView(linearlayout);
                    }
                    i++;
                }
            } else {
                textView = (TextView) layout.findViewById(R.id.tv_reply_num);
                textView.setVisibility(View.GONE);
            }
        }
        return layout;
    }

}
