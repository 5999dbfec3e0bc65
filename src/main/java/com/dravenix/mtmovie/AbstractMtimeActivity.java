package com.dravenix.mtmovie;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dravenix.mtmovie.api.AppDataFactory;
import com.dravenix.mtmovie.model.Movie;
import com.dravenix.mtmovie.ui.cinema.MovieSessionActivity;
import com.dravenix.mtmovie.util.MtimeUtils;
import com.dravenix.mtmovie.util.NetworkState;

import java.util.Iterator;
import java.util.List;

/**
 * Shared base for the app's main screens. onCreate takes the API object and the status bar height.
 * onStart finds the bottom navigation buttons once and wires their listeners. onCreateDialog
 * builds the loading, menu-overlay and exit dialogs by id. onKeyDown shows an exit prompt on back
 * while exitOnBack is true. handleUrl routes the custom WebView links to the movie detail or
 * session screens. initDisplayMetrics subtracts statusBarHeight, so it relies on onCreate having
 * run first.
 */
public abstract class AbstractMtimeActivity extends AbstractMtimeHandleActivity {

	protected Button cinemaButton, newsButton, reviewButton, mineButton,
			homeButton;
	public boolean exitOnBack = true;
	private boolean buttonsPending = true;
	int screenWidth;
	int screenHeight;
	protected List items;
	WebView webView;
	WebView tempWebView;
	WebSettings webSettings;
	protected boolean showAds = false;
	private int statusBarHeight;
	public static boolean enabled2 = true;
	private static final String TAG = AbstractMtimeActivity.class
			.getSimpleName();

	/**
	 * Scans the list in order and returns the first Movie whose getId equals movieId. It returns
	 * null for a null or empty list, a null movieId, or no match. Each element is cast to Movie.
	 */
	public static Movie findTicketById(String movieId, List List) {
		boolean hasNext = false;
		if (List != null && List.size() > 0) {
			hasNext = true;
		}
		if (hasNext) {
			Iterator itr = List.iterator();
			while (itr.hasNext()) {
				Movie ticket = (Movie) itr.next();
				if (movieId != null && movieId.equals(ticket.getId())) {
					return ticket;
				}
			}

		}
		return null;
	}

	public final void initDisplayMetrics() {
		SharedPreferences sp = getApplicationContext().getSharedPreferences(
				"mtime.mtmovie", Context.MODE_PRIVATE);
		// A stored value of 0 means no start time was ever saved, so ads are shown.
		long begainTime = sp.getLong("home_ads_begain_time", 0);
		if (begainTime == 0) {
			showAds = true;
		} else {
			long now = System.currentTimeMillis();

			// number of four-hour periods since the ads were last shown
			int hours = (int) ((now - begainTime) / 1000 / 60 / 60 / 4);
			if (hours > 1) {
				showAds = true;
			}
		}

		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		// Build.VERSION.SDK is parsed as an integer. Below API level 8, screenHeight stays 0 and
		// HomePageInitializer is not started.
		if (Integer.valueOf(android.os.Build.VERSION.SDK).intValue() >= 8) {
			screenHeight = display.getHeight() - statusBarHeight;
			new HomePageInitializer(this).start();
		}
	}

	/**
	 * Link routing for the WebViews. For both custom forms, the id is the text after the first ':'
	 * in the URL, so that text must parse as an int or parseInt throws. Example: "gotomovie:123"
	 * gives 123.
	 */
	public final void handleUrl(WebView webView, String url) {
		// bootstrap show movie details page
		if (url.contains("gotomovie:")) {
			int movieId = Integer
					.parseInt(url.substring(url.indexOf(":") + 1));
			Intent myIntent = new Intent();
			myIntent.setClass(AbstractMtimeActivity.this,
					MovieDetailActivity.class);
			myIntent.putExtra("movie_id", "" + movieId);
			// Refreshes the static NetworkState.connected flag that the next line reads.
			NetworkState.checkNetworkState(AbstractMtimeActivity.this);
			if (!NetworkState.connected) {
				Toast.makeText(this,
						getResources().getString(R.string.internetInvalid),
						Toast.LENGTH_SHORT).show();

			} else {
				startActivity(myIntent);
			}
			// show the sessions of the movie to buy a ticket
		} else if (url.contains("gototicket")) {
			int ticketId = Integer
					.parseInt(url.substring(url.indexOf(":") + 1));
			// The id is parsed and turned back into a string, so "gototicket:007" is looked up as
			// "7". With ticketList null or no match, the WebView just stops loading.
			Movie result = findTicketById("" + ticketId, ticketList);
			if (result != null) {
				Intent myIntent = new Intent();
				myIntent.setClass(this, MovieSessionActivity.class);
				myIntent.putExtra("selMovieId", result.getId());
				myIntent.putExtra("image", result.getImage());
				myIntent.putExtra("movieTicket", false);
				this.startActivity(myIntent);
			} else {
				webView.stopLoading();
			}

		} else {
			// Any other URL is loaded in the same WebView.
			webView.loadUrl(url);
		}
	}

	/**
	 * Read only by the gototicket branch; while it is null, findTicketById returns null.
	 */
	List ticketList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = AppDataFactory.getApi();
		Rect frame = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		// Saved for initDisplayMetrics, which subtracts it from the display height.
		statusBarHeight = MtimeUtils.getStatusBarHeight(this);

	}

	Dialog dialog;

	@Override
	protected Dialog onCreateDialog(int id) {
		// The superclass gets the first chance; this switch only runs when it returns null.
		Dialog dialog = super.onCreateDialog(id);
		if (dialog == null) {
			switch (id) {
			case 1: // loading
				ProgressDialog progressDialog = new ProgressDialog(this);
				progressDialog.setMessage(this.getString(R.string.loading));
				progressDialog.setIndeterminate(true);
				progressDialog.setCancelable(false);
				return progressDialog;
			// The overlay is built once and kept in this.dialog; later calls reuse it through the
			// break and the return below.
			case 7: // main menu overlay
				if (this.dialog != null) {
					dialog = this.dialog;
					break;
				}
				AlertDialog.Builder builder;
				this.dialog = new Dialog(this, R.style.fullOverlayDialog);

				LayoutInflater inflater = this.dialog.getLayoutInflater();
				View dialogview = inflater.inflate(
						R.layout.view_more_dialog, null);

				this.dialog.setContentView(dialogview);

				Button home = (Button) dialogview.findViewById(R.id.btn_nav_home);
				Button news = (Button) dialogview
						.findViewById(R.id.btn_nav_news);
				Button cinema = (Button) dialogview
						.findViewById(R.id.btn_nav_cinema);
				Button review = (Button) dialogview.findViewById(R.id.btn_nav_review);

				Button mine = (Button) dialogview.findViewById(R.id.btn_nav_more);

				home.setOnClickListener(new OpenHomePageListener(
						AbstractMtimeActivity.this));
				news.setOnClickListener(new NewsLinkClickListener(
						AbstractMtimeActivity.this));
				review.setOnClickListener(new MoreMenuReviewClickListener(
						AbstractMtimeActivity.this));
				cinema.setOnClickListener(new CinemaSwitchListener(
						AbstractMtimeActivity.this));
				// The "more" tab is marked as the current tab and cannot be clicked again.
				mine.setBackgroundResource(R.drawable.control_tab_current);
				mine.setClickable(false);
				LinearLayout homeItem = (LinearLayout) dialogview
						.findViewById(R.id.main_menu_item_home);
				LinearLayout hotItem = (LinearLayout) dialogview
						.findViewById(R.id.main_menu_item_hot);
				LinearLayout favoritesItem = (LinearLayout) dialogview
						.findViewById(R.id.main_menu_item_favorites);
				LinearLayout centerItem = (LinearLayout) dialogview
						.findViewById(R.id.main_menu_item_center);
				LinearLayout settingItem = (LinearLayout) dialogview
						.findViewById(R.id.main_menu_item_setting);

				// A single listener instance serves all five menu items and the dialog's root
				// view.
				MainMenuClickListener mml = new MainMenuClickListener(
						AbstractMtimeActivity.this);
				homeItem.setOnClickListener(mml);
				hotItem.setOnClickListener(mml);
				favoritesItem.setOnClickListener(mml);
				centerItem.setOnClickListener(mml);
				settingItem.setOnClickListener(mml);

				dialogview.setOnClickListener(mml);
				return this.dialog;
			// The exit dialog has an empty title and only a confirm button. Ids other than 0, 1
			// and 7 fall through and return the superclass result.
			case 0: // exit
				builder = new AlertDialog.Builder(this).setTitle("").setPositiveButton(R.string.btnConfirm,
						new ExitDialogConfirmListener(this));
				dialog = builder.create();
			}
		}
		return dialog;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// When exitOnBack is true, the key is consumed and a confirm/cancel prompt is shown.
			// Otherwise back gets the default Activity handling.
			if (this.exitOnBack) {
				new AlertDialog.Builder(this)
						.setMessage(this.getString(R.string.exit_home_hint))
						.setPositiveButton(R.string.btnConfirm,
								new RestartHomeListener(this))
						.setNegativeButton(R.string.btnCancel,
								new ExitConfirmCancelListener(this)).show();
				return true;
			}
			return super.onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStart() {
		// buttonsPending limits the lookup to the first onStart. It runs before super.onStart, so
		// the handle activity's own view lookup happens after it.
		if (buttonsPending) {
			buttonsPending = false;
			homeButton = (Button) findViewById(R.id.btn_nav_home);
			newsButton = (Button) findViewById(R.id.btn_nav_news);
			reviewButton = (Button) findViewById(R.id.btn_nav_review);
			cinemaButton = (Button) findViewById(R.id.btn_nav_cinema);
			mineButton = (Button) findViewById(R.id.btn_nav_more);
			// Each of the five listeners is guarded only by the homeButton check, so a layout that
			// has btn_nav_home must also contain the other four buttons.
			if (homeButton != null) {
				homeButton.setOnClickListener(new NavigateHomeListener(this));
			}
			if (homeButton != null) {
				newsButton.setOnClickListener(new NewsOpenClickListener(this));
			}
			if (homeButton != null) {
				reviewButton.setOnClickListener(new OpenCommentListener(this));
			}
			if (homeButton != null) {
				cinemaButton.setOnClickListener(new OpenCinemaListener(this));
			}
			if (homeButton != null) {
				mineButton.setOnClickListener(new ShowDialogListener(this));
			}
		}
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Loading stops and the WebView is hidden whenever the activity leaves the screen.
		if (this.webView != null) {
			this.webView.stopLoading();
			this.webView.setVisibility(View.GONE);
		}
	}
}
