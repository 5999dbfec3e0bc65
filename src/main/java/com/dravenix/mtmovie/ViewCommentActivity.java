package com.dravenix.mtmovie;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.EndlessScrollListener;
import com.dravenix.mtmovie.util.ImageCache2;
import com.dravenix.mtmovie.util.ImageHolder;
import com.dravenix.mtmovie.util.PrefsHelper;
import com.dravenix.mtmovie.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The comment thread of a news item, review, movie or person (extras "type" and "id"), 20 per
 * page, with pull to refresh, load more at the end, and reply or share per comment.
 */
public class ViewCommentActivity extends AbstactDetailActivity {

	String type;
	String id;
	List comments = new ArrayList();
	CommentListAdapter adapter;
	MyListView listView;
	View footerView;
	/** The next page to fetch; page 1 comes with the first load. */
	int pageIndex = 2;

	static void loadAvatar(ViewCommentActivity activity, ImageView view, String url) {
		ImageCache2.loadDrawable(url, new ImageHolder(view), activity);
	}

	// Called once the list has its adapter: taps and the end of the list are handled from then on.
	static void bindList(ViewCommentActivity activity) {
		activity.listView.setOnItemClickListener(new CommentActionItemClickListener(activity));
		activity.listView.setOnScrollListener(new EndlessScrollListener(new CommentLoadMoreListener(activity)));
	}

	static void refresh(ViewCommentActivity activity) {
		new CommentRefreshTask(activity, (byte) 0).execute(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_comment);
		type = getIntent().getStringExtra("type");
		id = getIntent().getStringExtra("id");
		loadingView = findViewById(R.id.loadingView);
		listView = (MyListView) findViewById(R.id.commentListView);
		listView.setLastUpdated(PrefsHelper.getUpdateTime(this, AppConfig.updateKey));
		listView.setOnRefreshListener(new CommentThreadRefreshListener(this));
		footerView = getLayoutInflater().inflate(R.layout.list_load_page, null);
		((Button) findViewById(R.id.addCommentButton)).setOnClickListener(new AddCommentClickListener(this));
		new CommentFirstPageTask(this, (byte) 0).execute(0);
	}
}
