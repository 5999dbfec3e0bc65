/*
 * Lists a movie's videos and lets the user filter them into all, previews or highlights. onCreate
 * reads the movie id, binds the list and title, and starts VideoListLoadTask. Tapping the title
 * opens dialog 1, whose three tabs show the size of each list and carry the filter listeners.
 * filterType records the chosen filter. Tapping a row opens MovieTrailerActivity with the video's
 * URL and title, or shows a no-connection alert when offline.
 */
package com.dravenix.mtmovie.ui.news;

import com.dravenix.mtmovie.R;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravenix.mtmovie.AbstractMtimeHandleActivity;
import com.dravenix.mtmovie.MovieTrailerActivity;
import com.dravenix.mtmovie.model.ImageItem;
import com.dravenix.mtmovie.util.ImageCache2;
import com.dravenix.mtmovie.util.ImageHolder;
import com.dravenix.mtmovie.util.NetworkState;

import java.util.ArrayList;
import java.util.List;

/*
 * Video List View
 */

public class VideoListActivity extends 
	AbstractMtimeHandleActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * The full video list, whose size is shown on the "all" tab.
	 */
	List<ImageItem> allItems = new ArrayList<ImageItem>();
	
	ListView listView;
	ProgressBar progressBar;
	
	VideoListAdapter adapter = null;
	
	String movieId = "";
	
	/**
	 * Preview and highlight subsets, whose sizes are shown on the matching tabs.
	 */
	List<ImageItem> previewItems = new ArrayList<ImageItem>();
	List<ImageItem> highlightItems = new ArrayList<ImageItem>();
	
	/**
	 * 0, 1 or 2 picks the all, preview or highlight tab for the title text.
	 */
	int filterType = 0;
	
	TextView filterButton = null;
	TextView allTab = null;
	TextView previewTab = null;
	TextView highlightTab = null;
	
	String headerText = "";
	
	private String defaultTitle = "";
	private String loadingText = "";
	
	// Formats a duration in seconds as minutes and seconds
	static String access$2400(int seconds) {
		// Durations of a minute or more give minutes and seconds, so 125 becomes "2分5秒". Under a
		// minute only seconds are shown, so 45 becomes "45秒".
		return seconds / 60 != 0 ? seconds / 60 + "分" + seconds % 60 + "秒" : seconds + "秒";
	}
	
	/**
	 * Loads the image with a null handler.
	 */
	static void access$2500(VideoListActivity activity, String url, ImageView v) {
		ImageCache2.loadDrawable(url, new ImageHolder(v, null), activity);
	}
	
	@Override
	public void onClick(View v) {
		// showDialog runs first because the first call creates the dialog and assigns the three
		// tab fields used below. Without it they would be null on the first click.
		showDialog(1);

		allTab.setText("全部(" + allItems.size() + ")");
		previewTab.setText("预告片(" + previewItems.size() + ")");
		highlightTab.setText("精彩片段(" + highlightItems.size() + ")");

		// The title shows the selected tab's text with an up arrow. A filterType other than 0 to 2
		// leaves the title unchanged.
		switch (filterType) {
		case 0:
			filterButton.setText(Html.fromHtml(allTab.getText() + "  <BIG><B>▲</B></BIG>"));
			break;
		case 1:
			filterButton.setText(Html.fromHtml(previewTab.getText() + "  <BIG><B>▲</B></BIG>"));
			break;
		case 2:
			filterButton.setText(Html.fromHtml(highlightTab.getText() + "  <BIG><B>▲</B></BIG>"));
			break;
		}
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_list);
        
        listView = (ListView)findViewById(R.id.lv_video);
        listView.setOnItemClickListener(this);
        
        progressBar = (ProgressBar)findViewById(R.id.pb_list);
        
        // The movie id comes from the "id" extra.
        this.movieId = this.getIntent().getExtras().getString("id");
		
	    headerText = getString(R.string.video_list_title);
	    defaultTitle = getString(R.string.video_list_title_);
	    loadingText = getString(R.string.video_list_pic);
	    
	    filterButton = (TextView)findViewById(R.id.title);

    	filterButton.setText(defaultTitle);
    	filterButton.setOnClickListener(this);
        
	    // The load task starts after the list, progress bar and title are bound.
	    VideoListLoadTask task = new VideoListLoadTask(this, (byte) 0);
	    task.execute();
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
    	// The superclass is asked first. Dialog 1 is built here only when it returns null.
    	Dialog dialog = super.onCreateDialog(id);
    	if (dialog == null) {
    	switch(id) {
		case 1:
			dialog = new Dialog(this, R.style.TransparentFullScreen);
			LayoutInflater inflater = dialog.getLayoutInflater();
			View layout = inflater.inflate(R.layout.view_type_dialog, null);
			dialog.setContentView(layout);
			
			allTab = (TextView)layout.findViewById(R.id.type0);
			previewTab = (TextView)layout.findViewById(R.id.type1);
			highlightTab = (TextView)layout.findViewById(R.id.type2);
			
			// The counts set here are refreshed in onClick each time the dialog is shown.
			allTab.setText("全部(" + allItems.size() + ")");
			previewTab.setText("预告片(" + previewItems.size() + ")");
			highlightTab.setText("精彩片段(" + highlightItems.size() + ")");
			
			allTab.setOnClickListener(new VideoListAllFilterListener(this, dialog));
			
			previewTab.setOnClickListener(new VideoListFilterOneListener(this, dialog));
			
			highlightTab.setOnClickListener(new VideoListFilterTwoListener(this, dialog));
			
			// A tap on the dialog's layout outside the tabs goes to the confirm listener.
			layout.setOnClickListener(new VideoListFilterConfirmListener(this, dialog));
			
			break;
    	}
    	}
    	return dialog;
    }

	@Override
	public void onItemClick(AdapterView l, View v, int position, long id) {
		// The item is read from the adapter before the network check, using the clicked position.
		ImageItem item = (ImageItem)adapter.getItem(position);
        // NetworkState.connected is checked on each click. When offline, the trailer screen is not
        // started.
        if (!NetworkState.connected) {
        	AlertDialog dialog = new AlertDialog.Builder(this).create();

        	dialog.setMessage(getResources().getText(R.string.no_connections));

        	Window window = dialog.getWindow();
        	WindowManager.LayoutParams lp = window
        			.getAttributes();
        	// Moves the alert 120 px along the window's y axis.
        	lp.y = 120;
        	window.setAttributes(lp);

        	dialog.show();
        } else {
            // The trailer screen receives the video URL under "movie_trailer" and its title under
            // "movie_name".
            Intent i = new Intent();
            i.setClass(this, MovieTrailerActivity.class);
            i.putExtra("movie_trailer", item.getUrl());
            i.putExtra("movie_name", item.getTitle());
            startActivity(i);		
        }
	}
}
