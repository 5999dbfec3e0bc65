/*
 * Item-click handler for the review list that opens CommentContentActivity with the tapped
 * review's id, the ids of all loaded reviews in list order and the tapped index.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravenix.mtmovie.model.CommentItem;

import java.util.ArrayList;

final class CommentItemClickListener
	implements AdapterView.OnItemClickListener
{

	public final void onItemClick(AdapterView adapterview, View view, int position, long l)
	{
		// Position 0 is the list header, so items are shifted by one
		if (activity.comments != null && activity.comments.size() != 0 && position > 0
				&& activity.comments.get(position - 1) != null)
		{
			Intent intent = new Intent();
			intent.setClass(activity, CommentContentActivity.class);
			ArrayList arraylist = new ArrayList();
			// The id list keeps list order, so selPosition indexes into it; for example, tapping
			// position 3 sends the id at index 2 and selPosition 2.
			if (activity.comments != null && activity.comments.size() > 0)
			{
				for (int i = 0; i < activity.comments.size(); i++)
					arraylist.add(((CommentItem)activity.comments.get(i)).getId());

			}
			intent.putExtra("commentId", ((CommentItem)activity.comments.get(position - 1)).getId());
			intent.putExtra("commentIdList", arraylist);
			intent.putExtra("selPosition", position - 1);
			activity.startActivity(intent);
		}
	}

	CommentItemClickListener(CommentActivity commentactivity)
	{
		activity = commentactivity;
	}

	final CommentActivity activity;
}
