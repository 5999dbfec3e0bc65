/*
 * Two paging directions between items: next and previous.
 */
package com.dravenix.mtmovie.ui.news;

enum PageDirection {
	NEXT,
	PREVIOUS;
}
