// Stand-in for the mapbar map SDK: the activity base of the map screens.
package com.mapbar.android.maps;

import android.app.Activity;

public class MapActivity extends Activity {

	protected boolean isRouteDisplayed() {
		return false;
	}
}
