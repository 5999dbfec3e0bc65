/*
 * Shows the user's favorites on five tabs, each a ListView inside a ViewFlipper with its own item
 * list, adapter and page counter. currentTab selects the tab; showTab starts that tab's init task
 * when its adapter is still null or a reload is requested, then flips to the matching child.
 * onStart calls showTab(true), so the current tab is fetched again whenever the screen becomes
 * visible. One EndlessScrollListener, built around scrollCallback, is shared by all five lists.
 */
package com.dravenix.mtmovie;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dravenix.mtmovie.util.EndlessScrollListener;
import com.dravenix.mtmovie.util.ImageCache2;
import com.dravenix.mtmovie.util.ImageHolder;
import com.dravenix.mtmovie.util.OnLoadMoreListener;

import java.util.List;

public class FavoritesActivity extends AbstractMtimeActivity {
	
	/**
	 * The index order is news, review, movie, person, cinema, matching both currentTab and the
	 * flipper's child order.
	 */
	Button tabButtons[] = null;
	List newsItems = null;
	List reviewItems = null;
	List movieItems = null;
	List personItems = null;
	List cinemaItems = null;
	FavoriteItemAdapter newsAdapter = null;
	FavoritesPersonAdapter personAdapter = null;
	MovieCommentAdapter reviewAdapter = null;
	FavoriteMovieAdapter movieAdapter = null;
	FavoritesCinemaAdapter cinemaAdapter = null;
	ViewFlipper flipper = null;
	LinearLayout footerView = null;
	private LayoutInflater inflater = null;
	ListView newsListView, reviewListView, movieListView, personListView, cinemaListView;
	ProgressBar loadingBar;
	int currentTab = 0;
	/**
	 * Per-tab page counters, each starting at 2.
	 */
	int newsPage = 2;
	int reviewPage = 2;
	int moviePage = 2;
	int personPage = 2;
	int cinemaPage = 2;
	
	OnLoadMoreListener scrollCallback = new FavoritesLoadMoreListener(this);
	public AbsListView.OnScrollListener scrollListener = new FavoritesScrollListener(this);
	
	// Loads an image of a favorites list item
	static void loadImage(FavoritesActivity activity, ImageView view, String url) {
		// Each call wraps the view in a new ImageHolder and hands it to ImageCache2 with this
		// activity.
		ImageCache2.loadDrawable(url, new ImageHolder(view), activity);
	}
	
	/**此页仅为我的收藏的具体模块显示的tab*/
	final void showTab(Boolean reload) {	
		// Values outside 0 to 4 neither load nor flip.
		switch(currentTab) {
			case 0:
				if(newsAdapter == null || reload) {
					new FavoritesNewsInitTask(this, (byte) 0).execute(0);
				}
				flipper.setDisplayedChild(0);
				break;
			case 1:
				if(reviewAdapter == null || reload) {
					new FavoritesReviewInitTask(this, (byte) 0).execute(0);
				}
				flipper.setDisplayedChild(1);
				break;
			case 2:
				if(movieAdapter == null || reload) {
					new FavoritesMovieInitTask(this, (byte) 0).execute(0);
				}
				flipper.setDisplayedChild(2);
				break;
			case 3:
				if(personAdapter == null || reload) {
					new FavoritesPersonInitTask(this, (byte) 0).execute(0);
				}
				flipper.setDisplayedChild(3);
				break;
			case 4:
				if(cinemaAdapter == null || reload) {
					new FavoritesCinemaInitTask(this, (byte) 0).execute(0);
				}
				flipper.setDisplayedChild(4);
				break;
			default:
				break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the value is already false while the superclass
		// initializes.
		exitOnBack = false;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favorites);
		TextView boardTitle = (TextView)findViewById(R.id.title);
		boardTitle.setText(R.string.favorites);
		flipper = (ViewFlipper)findViewById(R.id.vf_fav);
		inflater = LayoutInflater.from(this);
		// The footer is inflated here but not attached to any list in this method.
		footerView = (LinearLayout)inflater.inflate(R.layout.a_header_layout, null);
		tabButtons = new Button[5];
		tabButtons[0]=  (Button)findViewById(R.id.btn_Favorite1);
		tabButtons[1] = (Button)findViewById(R.id.btn_Favorite2);
		tabButtons[2] = (Button)findViewById(R.id.btn_Favorite3);
		tabButtons[3] = (Button)findViewById(R.id.btn_Favorite4);
		tabButtons[4] = (Button)findViewById(R.id.btn_Favorite5);
		newsListView = (ListView)findViewById(R.id.lv_news_favorites);
		reviewListView = (ListView)findViewById(R.id.lv_review_favorites);
		movieListView = (ListView)findViewById(R.id.lv_movie_favorites);
		personListView = (ListView)findViewById(R.id.lv_actor_favorites);
		cinemaListView = (ListView)findViewById(R.id.lv_cinema_favorites);
		loadingBar = (ProgressBar)findViewById(R.id.b_header_progress_image);
		// A single listener instance serves all five lists, while each list gets its own item
		// click listener.
		EndlessScrollListener scrollListener = new EndlessScrollListener(scrollCallback);
		newsListView.setOnScrollListener(scrollListener);
		reviewListView.setOnScrollListener(scrollListener);
		movieListView.setOnScrollListener(scrollListener);
		personListView.setOnScrollListener(scrollListener);
		cinemaListView.setOnScrollListener(scrollListener);
		newsListView.setOnItemClickListener(new FavoritesItemClickListener(this));
		reviewListView.setOnItemClickListener(new FavoritesItemClickListener(this));
		movieListView.setOnItemClickListener(new FavoritesItemClickListener(this));
		personListView.setOnItemClickListener(new FavoritesItemClickListener(this));
		cinemaListView.setOnItemClickListener(new FavoritesItemClickListener(this));
		// Tab 0 starts selected and unclickable, so tapping the active tab does nothing; the other
		// four stay clickable.
		for(int i=0;i<5;i++) {
			if(i == 0) {
				tabButtons[i].setSelected(true);
				tabButtons[i].setClickable(false);
			} 
			else {
				tabButtons[i].setSelected(false);
				tabButtons[i].setClickable(true);
			}
			tabButtons[i].setOnClickListener(new FavoritesTabClickListener(this));
		}
		
	}
		
	@Override
	protected void onStart() {
		super.onStart();
		mineButton.setPressed(true);
		mineButton.setClickable(true);
		// reload is true, so the current tab's init task runs on every start, even when its
		// adapter already exists.
		showTab(true);
	}

	
	
}
