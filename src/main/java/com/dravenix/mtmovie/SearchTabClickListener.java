package com.dravenix.mtmovie;

import android.view.View;

/**
 * Switches between movie and person search, resetting the adapter and the scroll offset.
 */
final class SearchTabClickListener implements View.OnClickListener {

	SearchTabClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		/**
		 * click "movie" or "person" btn to change search mode
		 */
		boolean clickType = true;
		
		// A view id matching neither button leaves clickType true, which means movie mode.
		if (view.getId()==R.id.btn_SerachMovie) {
			clickType = true;
		} else if (view.getId()==R.id.btn_SerachActor) {
			clickType = false;
		}
		
		// A click on the tab that is already active does nothing.
		if (clickType != this.activity.isMovieSearch) {
			// reset status
			this.activity.isMovieSearch = clickType;
			this.activity.resultAdapter = null;
			this.activity.offset = 0;
			
			// change button status
			this.activity.movieTabButton.setSelected(this.activity.isMovieSearch);
			// The active tab is selected and not clickable, so only the other tab responds.
			this.activity.movieTabButton.setClickable(!this.activity.isMovieSearch);
			this.activity.personTabButton.setSelected(!this.activity.isMovieSearch);
			this.activity.personTabButton.setClickable(this.activity.isMovieSearch);
			
			if (this.activity.isMovieSearch) {
				/**
				 * select movie tab
				 */
				this.activity.searchBox.setHint("\u8BF7\u8F93\u5165\u7535\u5F71/\u7535\u89C6\u5267\u540D\u79F0");	// "请输入电影/电视剧名称"
				// Cached row views are shown at once; otherwise a search runs only when the box
				// holds non-blank text.
				if (this.activity.movieItemViews!=null&&this.activity.movieItemViews.size()!=0) {
					// resultAdapter was set to null just above, so this branch always builds a new
					// adapter.
					if (this.activity.resultAdapter == null) {
						/**
						 * adapter not exists, create new adapter
						 */
						this.activity.resultAdapter = new SearchAdapter(this.activity, this.activity.movieItemViews);
					} else {
						this.activity.resultAdapter.setItems(this.activity.movieItemViews);
					}
					// set adapter with search result content
					this.activity.resultList.setAdapter(this.activity.resultAdapter);
                } else {
                	if (!"".equals(this.activity.searchBox.getText().toString().trim())) {
                		this.activity.loadingBar.setVisibility(View.VISIBLE);
						// Handler message 0 leads to onSearchClick for the newly selected mode.
						new Thread(new SearchMovieStartRunnable(this)).start();
                	}
                }
			} else {
				/**
				 * select person tab
				 */
				this.activity.searchBox.setHint("\u8BF7\u8F93\u5165\u5F71\u4EBA\u540D\u79F0");	// "请输入影人名称"
				if (this.activity.personItemViews!=null&&this.activity.personItemViews.size()!=0) {
					// resultAdapter was set to null just above, so this branch always builds a new
					// adapter.
					if (this.activity.resultAdapter == null) {
						/**
						 * adapter not exists, create new adapter
						 */
						this.activity.resultAdapter = new SearchAdapter(this.activity, this.activity.personItemViews);
					} else {
						this.activity.resultAdapter.setItems(this.activity.personItemViews);
					}
					// set adapter with search result content
					this.activity.resultList.setAdapter(this.activity.resultAdapter);
                } else {
                	if (!"".equals(this.activity.searchBox.getText().toString().trim())) {
                		this.activity.loadingBar.setVisibility(View.VISIBLE);
						new Thread(new SearchPersonStartRunnable(this)).start();
                	}
                }
			}
		}
	}
	
	final SearchActivity activity;
}
