/*
 * Plays a trailer full screen from the URL in the "movie_trailer" extra, with a MediaController
 * and a cancelable loading dialog showing the movie name. onPause saves the position and pauses,
 * onStart seeks back to it, and onResume restarts playback only while shouldPlay is true.
 * TrailerPreparedListener and TrailerCancelListener both receive this activity. Back dismisses the
 * loading dialog and finishes, while power and home pause and clear shouldPlay.
 */
package com.dravenix.mtmovie;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.dravenix.mtmovie.util.AppConfig;
import com.umeng.analytics.MobclickAgent;

public class MovieTrailerActivity extends Activity {
	
	/** 播放器 */
	private VideoView videoView;

	private MediaController mediaController;

	/**
	 * Milliseconds from VideoView.getCurrentPosition, saved in onPause and restored by seekTo in
	 * onStart; it is 0 on the first start.
	 */
	private int playPosition = 0;

	/** 播放的视频路径 */
	private String trailerUrl = null;

	private String movieName;
	
	Dialog loadingDialog;
	
	Dialog progressDialog;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		
		// Pauses before the new configuration is applied, then reapplies full screen and resets
		// the video view to wrap content.
		videoView.pause();
		
		super.onConfigurationChanged(newConfig);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) findViewById(
			R.id.trailer_video_view).getLayoutParams();
		params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
		params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
		findViewById(R.id.trailer_video_view).setLayoutParams(params);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.act_movie_trailer);
		
		movieName = getIntent().getStringExtra("movie_name");
		
		// Not indeterminate and cancelable, with TrailerCancelListener on cancel; a missing movie
		// name falls back to a fixed message.
		loadingDialog = ProgressDialog.show(this, "正在加载...", movieName != null ? movieName : "预告片 马上开始", false, true, new TrailerCancelListener(this));
		
		// A separate dialog, shown from onRestart when the screen comes back.
		progressDialog = new ProgressDialog(this);
		
		progressDialog.setCancelable(true);
		
		progressDialog.setTitle("正在加载...");

		// The extra is required: the URL is logged and parsed with no null check.
		trailerUrl = getIntent().getStringExtra("movie_trailer");
		
		Log.i("MPlayer", trailerUrl);

		videoView = (VideoView) findViewById(R.id.trailer_video_view);

		videoView.setVideoURI(Uri.parse(trailerUrl));

		mediaController = new MediaController(this);

		videoView.setMediaController(mediaController);

		videoView.requestFocus();

		videoView.setOnPreparedListener(new TrailerPreparedListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Back, power and home return false from here; other keys get the default handling.
		boolean flag = false;
		
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			loadingDialog.dismiss();
			finish();
		} else if(keyCode == KeyEvent.KEYCODE_POWER) {
			videoView.pause();
			shouldPlay = false;
		} else if(keyCode == KeyEvent.KEYCODE_HOME) {
			videoView.pause();
			shouldPlay = false;
		} else {
			 
			flag = super.onKeyDown(keyCode, event);
		}
		
		return flag;
	}

	@Override
	public void onPause() {
		super.onPause();
		// umeng
		MobclickAgent.onPause(this);
		playPosition = videoView.getCurrentPosition();
		// After a pause, onResume calls start only if shouldPlay is true again.
		shouldPlay = false;
		videoView.pause();
	}
	
	@Override
	protected void onRestart() {//得从新加载
		progressDialog.show();
		super.onRestart();
	}

	@Override
	public void onResume() {
		super.onResume();
		// umeng
		MobclickAgent.onResume(this, AppConfig.umengAppKey, AppConfig.umengChannel);
		if (shouldPlay) {
			videoView.start();
		}
	}

	@Override
	protected void onStart () {
		// The seek happens before super.onStart and restores the position saved by onPause.
		videoView.seekTo(playPosition);
		super.onStart();
	}
	
	/**
	 * Starts true, so the first onResume calls start.
	 */
	private Boolean shouldPlay = true;
}
