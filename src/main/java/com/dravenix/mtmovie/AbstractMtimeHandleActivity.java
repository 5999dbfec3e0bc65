package com.dravenix.mtmovie;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ViewFlipper;

import com.dravenix.mtmovie.api.AppDataFactory;
import com.dravenix.mtmovie.api.BaseApi;
import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.BitmapCache;
import com.dravenix.mtmovie.util.ImageCacheConfig;
import com.umeng.analytics.MobclickAgent;

/**
 * Base for all screens. onCreate removes the title bar, takes the API object and builds a
 * BitmapCache whose memory cache is a tenth of the app's memory class. onStart finds loadingView
 * and viewFlipper once. showLoading and hideLoading swap between those two views. The message
 * codes and three handlers carry work results back to the UI thread. onPause and onResume report
 * the activity to MobclickAgent analytics.
 */
public abstract class AbstractMtimeHandleActivity extends Activity {

	// thread handler

	final private int msgRefresh = 2;
	final private int msgShowLoading = 3;
	final private int msgHideLoading = 0;
	final private int msgError = 4;
	final private int msgEmpty = 5;
	final private int msgLoaded = 6;
	public final int msgLoad = 1;
	protected View loadingView;
	public ViewFlipper viewFlipper;
	static final String TAG = AbstractMtimeHandleActivity.class
			.getSimpleName();

	/**
	 * Posts the msgLoad code (1) to uiHandler with no payload.
	 */
	static void sendLoadMessage(AbstractMtimeHandleActivity activity) {
		Message msg = activity.uiHandler.obtainMessage(activity.msgLoad, null);
		activity.uiHandler.sendMessage(msg);
	}

	public final void sendRefreshMessage() {
		Message msg = uiHandler.obtainMessage(msgRefresh, null);
		uiHandler.sendMessage(msg);
	}

	protected boolean enabled = true;

	/**
	 * Dereferences loadingView without a null check, unlike hideLoading. The layout must contain
	 * loadingView, and the call must come after onStart has looked it up.
	 */
	public final void showLoading() {

		loadingView.setVisibility(View.GONE);
		viewFlipper.removeAllViews();
		viewFlipper.addView(getLayoutInflater().inflate(
				R.layout.view_loading, null));
		viewFlipper.setVisibility(View.VISIBLE);
	}

	public final void hideLoading() {
		viewFlipper.setVisibility(View.GONE);
		if (loadingView != null) {
			loadingView.setVisibility(View.VISIBLE);
		}
	}

	private BitmapCache imageLoader;

	public BaseApi api = null;

	private boolean needsInit = true;

	protected final BitmapCache getImageLoader() {
		return imageLoader;
	}

	/**
	 * TaskResultHandler, ThreadResultHandler and StateHandler are each created with this activity
	 * when it is constructed.
	 */
	protected Handler uiHandler = new TaskResultHandler(this);

	Handler workHandler = new ThreadResultHandler(this);

	public Handler messageHandler = new StateHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before any setContentView. Subclasses call setContentView
		// after super.onCreate, which keeps that order.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		api = AppDataFactory.getApi();
		ImageCacheConfig config = new ImageCacheConfig("mtmovie_thumbs");
		// Evaluated left to right in bytes. With a memory class of 64 MB: 1024*1024*64/10 =
		// 6710886.
		config.memoryCacheSize = 1024 * 1024
				* ((ActivityManager) this
						.getSystemService(Context.ACTIVITY_SERVICE))
						.getMemoryClass() / 10;
		imageLoader = new BitmapCache(this, config);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		System.gc();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this, AppConfig.umengAppKey,
				AppConfig.umengChannel);
	}

	@Override
	protected void onStart() {
		// needsInit makes the lookup run only on the first onStart. The views must exist in the
		// layout set in onCreate.
		if (needsInit) {
			this.loadingView = findViewById(R.id.loadingView);
			this.viewFlipper = ((ViewFlipper) findViewById(R.id.viewFlipper));
			this.needsInit = false;
		}
		super.onStart();
	}
}
