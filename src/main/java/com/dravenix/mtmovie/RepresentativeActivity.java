/*
 * Shows a titled list for the "id" extra, loaded in pages as the user scrolls. An
 * EndlessScrollListener wraps the load-more listener and is attached to the list, and item taps go
 * to a click listener. A RepresentativeLoadTask started with 0 does the first load.
 */
package com.dravenix.mtmovie;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravenix.mtmovie.util.EndlessScrollListener;
import com.dravenix.mtmovie.util.OnLoadMoreListener;

import java.util.List;

public class RepresentativeActivity extends AbstactDetailActivity {
	int page = 1;
	int loadedCount = 0;
	List items2 = null;
	private List cache = null;
	String movieId = "";
	ListView listView;
	ProgressBar progressBar;
	LinearLayout footerView = null;
	RepresentativeAdapter adapter = null;
	/**
	 * Built at construction, so it already exists when onCreate wraps it in the scroll listener.
	 */
	OnLoadMoreListener loadListener = new RepresentativeLoadMoreListener(this);
	private LayoutInflater inflater = null;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.representative);

		TextView text = (TextView) findViewById(R.id.title);

		text.setText(R.string.representative);
		
		inflater = LayoutInflater.from(this);
		// Inflated without a parent and not attached to the list here.
		footerView = (LinearLayout) inflater.inflate(R.layout.item_arrow, null);

		movieId = getIntent().getStringExtra("id");
		listView = (ListView) findViewById(R.id.lv_representative);
		progressBar = (ProgressBar) findViewById(R.id.pb_list);

		EndlessScrollListener scrollListener = new EndlessScrollListener(loadListener);
		listView.setOnScrollListener(scrollListener);

		listView.setOnItemClickListener(new RepresentativeItemClickListener(this));
		RepresentativeLoadTask loadTask = new RepresentativeLoadTask(this, (byte) 0);

		// Started last, after every view field has been assigned.
		loadTask.execute(0);

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

}
