/*
 * Shows the images of one news atlas in a grid. onCreate reads the atlas id from the intent extra
 * "altal", starts NewsAtlasLoadTask with it, and wires the description button and grid item clicks
 * to listener classes that hold this activity.
 */
package com.dravenix.mtmovie.ui.news;

import android.os.Bundle;
import android.view.Display;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dravenix.mtmovie.AbstactDetailActivity;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.Atlas;
import com.dravenix.mtmovie.util.ImageCache2;
import com.dravenix.mtmovie.util.ImageViewCallback;

import java.util.List;

public class NewsAtlasActivity extends AbstactDetailActivity {

	Button backButton;
	ProgressBar progressBar;

	String atlasId;
	Display display;
	Atlas atlas;
	List images;

	NewsAtlasGridAdapter adapter;
	GridView gridView;

	void loadImage(String url, ImageView view) {
		ImageCache2.loadDrawable(url, new ImageViewCallback(view), this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_gallery);

		progressBar = (ProgressBar) findViewById(R.id.pb_gallery);
		gridView = (GridView) findViewById(R.id.gv_news_grid);
		backButton = (Button) findViewById(R.id.news_gal_desc);

		// getExtras() is dereferenced directly, so the intent must carry extras.
		atlasId = getIntent().getExtras().getString("altal");
		display = getWindowManager().getDefaultDisplay();

		NewsAtlasLoadTask gallery = new NewsAtlasLoadTask(this);
		// Runs after progressBar and gridView are assigned, so both are set before the task
		// starts.
		gallery.execute(atlasId);

		backButton.setOnClickListener(new NewsAtlasDescriptionListener(this));

		gridView.setOnItemClickListener(new NewsAtlasItemClickListener(this));

	}


}
