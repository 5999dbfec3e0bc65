/*
 * Turns the two loaders' result codes into UI changes on the looper of the thread that created it.
 * Codes 1 and 2 draw the cinema overlays; 0 and 3 show a failure toast for the all-cinemas and
 * nearby loads. Each of the four codes hides the loading bar, and any other code is ignored.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

final class MapCinemaHandler extends Handler {
	
	final MapCinemaListActivity activity;
	
	MapCinemaHandler(MapCinemaListActivity activity) {
		this.activity = activity;
	}
	
	@Override  
    public void handleMessage(Message msg) {   
		switch(msg.what) {
		case 0:
			Toast.makeText(this.activity, "获取全部影院失败", Toast.LENGTH_LONG).show();
			this.activity.loadingBar.setVisibility(View.GONE);
			break;
		case 1:
			MapCinemaListActivity.showCinemaOverlays(this.activity);
			this.activity.loadingBar.setVisibility(View.GONE);
			break;
		case 2:
			MapCinemaListActivity.showCinemaOverlays(this.activity);
			this.activity.loadingBar.setVisibility(View.GONE);
			break;
		case 3:
			Toast.makeText(this.activity, "获取附近影院失败", Toast.LENGTH_LONG).show();
			this.activity.loadingBar.setVisibility(View.GONE);
			break;
		}
		
		super.handleMessage(msg);   
	}

}
