/*
 * Runs a four-tab hot-movie screen. Each tab has its own PullToRefreshListView, item list, adapter
 * and page counter, and viewFlipper3 shows the selected tab's list. Tab buttons, pull-to-refresh
 * listeners and endless-scroll load-more listeners are separate classes that receive this activity
 * and work through its package-visible fields and reset helpers. loadCurrentTab picks the tab from
 * currentTab, decides from the tab's adapter and the static forceReload whether to start that
 * tab's initial-load task, and then flips to it. onCreate calls loadCurrentTab before it assigns
 * forceReload from AppConfig and before it creates posterLoader.
 */
package com.dravenix.mtmovie.ui.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dravenix.mtmovie.AbstractMtimeActivity;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.EndlessScrollListener;
import com.dravenix.mtmovie.util.ImageCache;
import com.dravenix.mtmovie.util.OnLoadMoreListener;
import com.dravenix.mtmovie.util.PrefsHelper;
import com.dravenix.mtmovie.util.ResourceImageWorker;
import com.dravenix.mtmovie.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MtimeHotActivity extends AbstractMtimeActivity {

    PullToRefreshListView firstList;
    PullToRefreshListView secondList;
    PullToRefreshListView thirdList;
    PullToRefreshListView fourthList;
    Button firstTab;
    Button secondTab;
    Button thirdTab;
    Button fourthTab;
    /**
     * Holds one child per tab, indexed 0 to 3 in the same order as currentTab, the buttons and the
     * lists.
     */
    private ViewFlipper viewFlipper3 = null;
    /**
     * Static, so its value is shared by every instance and outlives the activity; onCreate
     * overwrites it with AppConfig.forceReloadHot only after the first loadCurrentTab call.
     */
    public static boolean forceReload = true;
    // saves the last loaded page number
    int hotListPage = 1;
    int nowPlayingPage = 1;
    int comingSoonPage = 1;
    int topRatedPage = 1;
    int boxOfficePage = 1;
    int loadState = 0;
    ResourceImageWorker posterLoader;
    private int thumbWidth;
    private int thumbHeight;
    List nowPlayingItems = null;
    List comingSoonItems = null;
    List topRatedItems = null;
    List boxOfficeItems = null;
    private List pendingItems = null;
    HotListAdapter nowPlayingAdapter = null;
    HotListAdapter comingSoonAdapter = null;
    HotListAdapter topRatedAdapter = null;
    HotListAdapter boxOfficeAdapter = null;
    String currentCategory = "0";
    /**
     * Index of the tab that loadCurrentTab loads and shows; 0 to 3 match the first to fourth tab,
     * and any other value matches no case, so nothing loads and the flipper is not changed.
     */
    int currentTab = 0;
    
    LinearLayout footerView;
    LayoutInflater inflater;
    ProgressBar loadingProgress;
    Intent intent;
    
    /**
     * Each load-more listener is wrapped in an EndlessScrollListener in onCreate and attached as
     * the scroll listener of the list with the same position.
     */
    OnLoadMoreListener firstScrollListener = new MtimeHotFirstLoadMoreListener(this);
    
    OnLoadMoreListener secondScrollListener = new MtimeHotSecondLoadMoreListener(this);
    
    OnLoadMoreListener thirdScrollListener = new MtimeHotThirdLoadMoreListener(this);
    
    OnLoadMoreListener fourthScrollListener = new MtimeHotFourthLoadMoreListener(this);
    
    /**
     * A single listener instance handles item clicks for all four lists.
     */
    private AdapterView.OnItemClickListener itemClickListener = new MtimeHotItemClickListener(this);

    /**
     * With every adapter set to null, the next loadCurrentTab for any tab starts its initial-load
     * task whatever forceReload holds.
     */
    final void resetTabData() {
        this.nowPlayingItems = null;
        this.comingSoonItems = null;
        this.topRatedItems = null;
        this.boxOfficeItems = null;
        this.nowPlayingAdapter = null;
        this.comingSoonAdapter = null;
        this.topRatedAdapter = null;
        this.boxOfficeAdapter = null;
    }

    /**
     * Puts all five page counters back to 1.
     */
    final void resetTabPages() {
        this.hotListPage = 1;
        this.nowPlayingPage = 1;
        this.comingSoonPage = 1;
        this.topRatedPage = 1;
        this.boxOfficePage = 1;
    }

    // Load-more at page 1 starts the tab's list afresh.
    final void resetFirstTab() {
        this.nowPlayingItems = emptied(this.nowPlayingItems);
    }

    final void resetSecondTab() {
        this.comingSoonItems = emptied(this.comingSoonItems);
    }

    final void resetThirdTab() {
        this.topRatedItems = emptied(this.topRatedItems);
    }

    final void resetFourthTab() {
        this.boxOfficeItems = emptied(this.boxOfficeItems);
    }

    /**
     * Clears a list in place and returns the same object, so other references to it see it empty;
     * a null list is replaced by a new empty ArrayList.
     */
    private List emptied(List list) {
        if (list == null)
            return new ArrayList();
        list.clear();
        return list;
    }
    
    /**
     * For each tab the initial-load task is skipped only when that tab's adapter exists and
     * forceReload is true. Example: currentTab 1, comingSoonAdapter already built, forceReload
     * true, so no task runs and the flipper just shows child 1. With the adapter null, or
     * forceReload false, HotTab2InitialLoadTask runs with argument 0. The flipper switch happens
     * in every case from 0 to 3.
     */
    final void loadCurrentTab() {
		switch (this.currentTab) {
		case 0:
			if (this.nowPlayingAdapter == null || !forceReload) {
				new MtimeHotInitTask(this).execute(0);
			} 
			this.viewFlipper3.setDisplayedChild(0);
			break;
		case 1:
			if (this.comingSoonAdapter == null || !forceReload) {
				new HotTab2InitialLoadTask(this).execute(0);
			} 
			this.viewFlipper3.setDisplayedChild(1);
			break;
		case 2:
			if (this.topRatedAdapter == null || !forceReload) {
				new HotTab3InitialLoadTask(this).execute(0);
			}
			this.viewFlipper3.setDisplayedChild(2);
			break;
		case 3:
			if (this.boxOfficeAdapter == null || !forceReload) {
				new HotTab4InitialLoadTask(this).execute(0);
			} 
			this.viewFlipper3.setDisplayedChild(3);
			break;
		}
	}
    
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
   	 	// Assigned before super.onCreate, so the value is already in place while the base class's
   	 	// onCreate runs.
   	 	this.exitOnBack = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hot);
        TextView titleView = (TextView) this.findViewById(R.id.header_title);
        titleView.setText(R.string.hotlist);
        this.firstTab = (Button) findViewById(R.id.btn_Hot1);
        this.secondTab = (Button) findViewById(R.id.btn_Hot2);
        this.thirdTab = (Button) findViewById(R.id.btn_Hot3);
        this.fourthTab = (Button) findViewById(R.id.btn_Hot4);
        this.firstList = (PullToRefreshListView) findViewById(R.id.lv_HotList);
        this.secondList = (PullToRefreshListView) findViewById(R.id.lv_HotList2);
        this.thirdList = (PullToRefreshListView) findViewById(R.id.lv_HotList3);
        this.fourthList = (PullToRefreshListView) findViewById(R.id.lv_HotList4);
        inflater = LayoutInflater.from(this);
        // Inflated with no parent, so the footer is not attached to any list at this point.
        footerView = (LinearLayout) inflater.inflate(R.layout.footer_load_more, null);
        viewFlipper3 = (ViewFlipper) findViewById(R.id.vf_hot);
        loadingProgress = (ProgressBar) findViewById(R.id.progress);
        
        firstList.setOnItemClickListener(itemClickListener);
        secondList.setOnItemClickListener(itemClickListener);
        thirdList.setOnItemClickListener(itemClickListener);
        fourthList.setOnItemClickListener(itemClickListener);
        
        
        // Only the first list gets its last-updated label, read from the "HOT_REFRESH_TIME1"
        // preference.
        firstList.setLastUpdated(PrefsHelper.getUpdateTime(this, "HOT_REFRESH_TIME1"));
        firstList.setOnRefreshListener(new MtimeHotTopRefreshListener(this));
        secondList.setOnRefreshListener(new MtimeHotSecondRefreshListener(this));
        thirdList.setOnRefreshListener(new MtimeHotThirdRefreshListener(this));
        fourthList.setOnRefreshListener(new MtimeHotFourthRefreshListener(this));
        EndlessScrollListener mScrollListener1 = new EndlessScrollListener(this.firstScrollListener);
        EndlessScrollListener mScrollListener2 = new EndlessScrollListener(this.secondScrollListener);
        EndlessScrollListener mScrollListener3 = new EndlessScrollListener(this.thirdScrollListener);
        EndlessScrollListener mScrollListener4 = new EndlessScrollListener(this.fourthScrollListener);
        firstList.setOnScrollListener(mScrollListener1);
        secondList.setOnScrollListener(mScrollListener2);
        thirdList.setOnScrollListener(mScrollListener3);
        fourthList.setOnScrollListener(mScrollListener4);
        // The first tab starts selected, matching the default currentTab of 0.
        this.firstTab.setSelected(true);
        this.secondTab.setSelected(false);
        this.thirdTab.setSelected(false);
        this.fourthTab.setSelected(false);
        firstTab.setOnClickListener(new HotTabClickListener(this));
        secondTab.setOnClickListener(new HotTabClickListener(this));
        thirdTab.setOnClickListener(new HotTabClickListener(this));
        fourthTab.setOnClickListener(new HotTabClickListener(this));
 
        // On a new activity all adapters are null, so the first tab's initial-load task runs here
        // whatever the static forceReload holds.
        this.loadCurrentTab();
        forceReload = AppConfig.forceReloadHot;
        this.thumbWidth = getResources().getDimensionPixelSize(R.dimen.image_mtime_hot_width);
        this.thumbHeight = getResources().getDimensionPixelSize(R.dimen.image_mtime_hot_height);
        
        // Thumbnails are decoded at the pixel sizes read from the dimension resources just above,
        // and the worker is given the image loader from the base activity.
        this.posterLoader = new ImageCache(this, this.thumbWidth, this.thumbHeight);
		this.posterLoader.setLoadingImage(R.drawable.default_movie_post);
		posterLoader.setImageCache(this.getImageLoader());		
    }
    
    @Override
    public void onDestroy() {
    	// Each list is cleared only if a load or reset has created it.
    	if (this.nowPlayingItems != null)
    		nowPlayingItems.clear();
    	if (this.comingSoonItems != null)
    		comingSoonItems.clear();
    	if (this.topRatedItems != null) 
    		topRatedItems.clear();
    	if (this.boxOfficeItems != null)
    		boxOfficeItems.clear();

		super.onDestroy();
	}
    
    @Override
    public void onResume() {
	    // Adapters that already exist redraw their rows on resume; tabs never loaded have no
	    // adapter and are skipped.
	    if (this.nowPlayingAdapter != null)
		    this.nowPlayingAdapter.notifyDataSetChanged();
	    if (this.comingSoonAdapter != null)
		    this.comingSoonAdapter.notifyDataSetChanged();
	    if (this.topRatedAdapter != null)
		    this.topRatedAdapter.notifyDataSetChanged();
	    if (this.boxOfficeAdapter != null)
		    this.boxOfficeAdapter.notifyDataSetChanged();
	    super.onResume();
    }
	
	@Override
	protected void onStart() {
		super.onStart();
		// The base activity's mineButton is shown pressed and kept clickable each time the screen
		// starts.
		this.mineButton.setPressed(true);
		this.mineButton.setClickable(true);
	}
}
