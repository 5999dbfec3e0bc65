/*
 * Runs the cinema screen, which swaps a shared content container between a movie page and a cinema
 * list page from two header tabs. onCreate loads the saved city and shows the movie page. If no
 * city is saved, the cell location callback matches the reported city name against the loaded city
 * tree, saves the match and then shows the page. The static helpers take the activity and work on
 * its fields to show the movie at the static selectedIndex: its title, split rating, poster and
 * ticket button. A two-wheel city picker and a switch-city prompt are created through the
 * activity's managed dialogs.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mapbar.android.location.CellLocationProvider;
import com.dravenix.mtmovie.AbstractMtimeActivity;
import com.dravenix.mtmovie.MovieDetailActivity;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.City;
import com.dravenix.mtmovie.model.Movie;
import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.EndlessScrollListener;
import com.dravenix.mtmovie.util.ImageCache2;
import com.dravenix.mtmovie.util.ImageViewCallback;
import com.dravenix.mtmovie.util.OnLoadMoreListener;
import com.dravenix.mtmovie.util.ImageLoadCallback;
import com.dravenix.mtmovie.util.PrefsHelper;
import com.dravenix.mtmovie.widget.PullToRefreshListView;
import com.dravenix.mtmovie.widget.WheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves as its own location listener and as the click listener for the header buttons. The static
 * helpers below read and write its package-private fields directly.
 */
public class CinemaActivity extends AbstractMtimeActivity implements
		LocationListener, View.OnClickListener {
	private TextView titleView;
	private Button movieTab;
	private Button cinemaTab;
	private LayoutInflater inflater;

	RelativeLayout moviePage = null;
	private RelativeLayout cinemaPage = null;

	private RelativeLayout contentContainer;
	/**
	 * Counts onLocationChanged calls so that location updates can be turned off after a fixed
	 * number of attempts.
	 */
	private int locationAttempts = 0;

	Context context;
	Button cityButton;

	int screenDensity;
	PullToRefreshListView cinemaListView;
	ProgressBar loadingBar;
	CellLocationProvider locationProvider;
	private Intent intent;
	LinearLayout footerView;
	/**
	 * movieList is read by selectedIndex, listItems backs movieAdapter, and cities is a tree in
	 * which each City may hold district Cities.
	 */
	List listItems, movieList, cities;
	WheelView firstWheel;
	WheelView secondWheel;
	LinearLayout wheelContainer;
	ArrayList cityNames;
	ArrayList districtNames;
	ImageView bannerView;
	ImageView selectedImageView;
	/**
	 * Receives message 1 when the located city matches the saved one.
	 */
	Handler handler = new CinemaHandler(this);
	int cityId;
	DisplayMetrics metrics;
	/**
	 * Static, so the gallery position is shared by every instance of this activity; onResume
	 * reloads it from AppConfig.selectedMovieIndex.
	 */
	static int selectedIndex = 0;
	Movie selectedMovie;
	String movieIdString = "";
	String movieName;
	/**
	 * Compared with selectedIndex in changeSelectedMovie to decide whether the gallery highlight
	 * has to move.
	 */
	static int previousIndex = 0;
	Gallery movieGallery;
	int pageNumber = 1;
	int pageSize;
	int pageIndex;
	ComingMovieListAdapter movieAdapter = null;
	ImageButton buyTicketButton;
	TextView movieTitleView;
	TextView ratingIntView;
	TextView ratingDecimalView;
	/**
	 * Looked up with Integer keys parsed from movie ids.
	 */
	Map onlineTicketMovieIds;
	String posterUrl;
	String linkUrl = null;
	String locationCityName;

	City currentCity;
	public static boolean dataLoaded = false;

	ProgressBar posterLoading = null;

	/**
	 * When true, each tab page is inflated once and then re-added on later switches; when false,
	 * every switch inflates the page again and starts a new load.
	 */
	public static boolean reuseViews = true;

	// shows the movie at the current gallery position
	static void updateMovieInfo(CinemaActivity activity) {
		// Does nothing on a null or empty list; otherwise selectedIndex must be a valid index into
		// movieList.
		List list = activity.movieList;
		if (list != null && list.size() > 0) {
			Movie movie = (Movie) activity.movieList.get(selectedIndex);
			activity.movieIdString = movie.getId();
			activity.movieName = movie.getTitle();
			activity.posterUrl = ((Movie) activity.movieList.get(selectedIndex))
					.getImage();
			activity.linkUrl = ((Movie) activity.movieList.get(selectedIndex))
					.getUrl();
			activity.movieTitleView.setText(movie.getTitle());
			double rating = movie.getRating();
			if (rating <= 0.0) {
				activity.ratingIntView.setVisibility(View.GONE);
				activity.ratingDecimalView.setVisibility(View.GONE);
			} else {
				activity.ratingIntView.setVisibility(View.VISIBLE);
				activity.ratingDecimalView.setVisibility(View.VISIBLE);
				// Math.round returns a long, so dividing by 10 truncates. For example, 7.95 gives
				// round(79.5) = 80, which shows as "8" and ".0".
				int ratingInt = (int) (Math.round(rating * 10.0) / 10);
				activity.ratingIntView.setText("" + ratingInt);
				// The decimal is rounded to one digit: 8.7 shows as "8" and ".7".
				activity.ratingDecimalView.setText("."
						+ Math.round(rating * 10.0) % 10);
			}
			// Integer.valueOf throws NumberFormatException unless the movie id is numeric.
			// onlineTicketMovieIds is looked up by Integer keys.
			if (activity.onlineTicketMovieIds != null
					&& activity.onlineTicketMovieIds.containsKey(Integer
							.valueOf(activity.movieIdString))) {
				// This path only makes the button visible and attaches the ticket listener;
				// changeSelectedMovie attaches a session listener instead and hides the button
				// when there is no match.
				activity.buyTicketButton.setVisibility(View.VISIBLE);
				activity.buyTicketButton
						.setOnClickListener(new MovieTicketButtonListener(activity));
			}
			String url = activity.posterUrl;
			if (url != null && !"".equals(url)) {
				// posterView must already be bound by showMoviePage; the image arrives later
				// through the callback.
				ImageCache2.loadDrawable(activity.posterUrl,
						new ImageLoadCallback(activity.context,
								activity.posterView, 2), activity.context);
			} else {
				activity.posterView.setImageDrawable(null);
			}
		}
	}

	// fills the wheel lists with the city names and the first city's districts
	static void buildCityLists(CinemaActivity activity) {
		// Requires a non-empty cities list, because the district names are taken from
		// cities.get(0).
		activity.cityNames = new ArrayList(activity.cities.size());
		int size = activity.cities.size();
		for (int i = 0; i < size; i++) {
			activity.cityNames.add(((City) activity.cities.get(i)).getName());
		}
		// A city without districts puts its own name on the second wheel, so the district list
		// always has at least one entry.
		List subcities = ((City) activity.cities.get(0)).getCities();
		int subSize = subcities == null ? 0 : subcities.size();
		if (subcities != null && subSize > 0) {
			if (subSize != 0) {
				activity.districtNames = new ArrayList(subSize);
				for (int i = 0; i < subSize; i++) {
					activity.districtNames.add(((City) subcities.get(i))
							.getName());
				}
			}
		} else {
			activity.districtNames = new ArrayList(1);
			activity.districtNames.add(((City) activity.cities.get(0))
					.getName());
		}
	}

	/**
	 * Starts the detail screen with the movie id as its only extra.
	 */
	static void openMovieDetail(CinemaActivity activity, Movie movie) {
		Intent intent = new Intent();
		intent.setClass(activity, MovieDetailActivity.class);
		intent.putExtra("movieId", movie.getId());
		activity.startActivity(intent);
	}

	/**
	 * Loads the image at url into the given view through the shared image cache.
	 */
	static void loadGalleryImage(CinemaActivity activity, String url,
			ImageView view) {
		ImageCache2.loadDrawable(url, new ImageViewCallback(view), activity);
	}

	// moves the gallery highlight and shows the newly selected movie
	static void changeSelectedMovie(CinemaActivity activity) {
		// Gallery children are indexed relative to the first visible position. With selectedIndex
		// 7 and first visible position 5, the child at index 2 is highlighted.
		if (previousIndex != selectedIndex) {
			ImageView previousView = (ImageView) activity.movieGallery
					.getChildAt(previousIndex
							- activity.movieGallery.getFirstVisiblePosition());
			ImageView selectedView = (ImageView) activity.movieGallery
					.getChildAt(selectedIndex
							- activity.movieGallery.getFirstVisiblePosition());
			// When the new item is off screen it is not highlighted here, but the movie info below
			// is still updated.
			if (previousView != null) {
				previousView.setBackgroundResource(android.R.color.transparent);
			}
			if (selectedView != null) {
				selectedView
						.setBackgroundResource(R.drawable.theater_movieon);
			}
			activity.movieGallery.refreshDrawableState();
			// Scrolls the gallery so that the new index becomes its selection.
			activity.movieGallery.setSelection(selectedIndex);
		}
		// The adapter is refreshed even when the selection has not moved.
		if (activity.galleryAdapter != null) {
			activity.galleryAdapter.notifyDataSetChanged();
		}
		// Unlike updateMovieInfo, this method does not check for an empty list, so movieList must
		// contain selectedIndex.
		Movie movie = (Movie) activity.movieList.get(selectedIndex);
		if (movie != null) {
			activity.movieIdString = movie.getId();
			activity.movieTitleView.setText(movie.getTitle());
			double rating = movie.getRating();
			if (rating <= 0.0) {
				activity.ratingIntView.setVisibility(View.GONE);
				activity.ratingDecimalView.setVisibility(View.GONE);
			} else {
				activity.ratingIntView.setVisibility(View.VISIBLE);
				activity.ratingDecimalView.setVisibility(View.VISIBLE);
				int ratingInt = (int) (Math.round(rating * 10.0) / 10);
				activity.ratingIntView.setText("" + ratingInt);
				activity.ratingDecimalView.setText("."
						+ Math.round(rating * 10.0) % 10);
			}
			activity.posterUrl = movie.getImage();
			activity.linkUrl = movie.getUrl();
			String url = activity.posterUrl;
			if (url != null && !"".equals(url)) {
				// The old poster is cleared and the spinner shown before the asynchronous load
				// starts, so the previous movie's image does not stay on screen while the new one
				// arrives.
				activity.posterView.setBackgroundDrawable(null);
				activity.posterView.setImageDrawable(null);
				activity.posterLoading.setVisibility(View.VISIBLE);
				ImageCache2.loadDrawable(activity.posterUrl,
						new ImageLoadCallback(activity.context,
								activity.posterView, 2), activity.context);
			} else {
				// With no poster url, no load is started and the spinner is hidden.
				activity.posterView.setImageDrawable(null);
				activity.posterView.setBackgroundDrawable(null);
				activity.posterLoading.setVisibility(View.GONE);
			}
			if (activity.onlineTicketMovieIds != null
					&& activity.onlineTicketMovieIds.containsKey(Integer
							.valueOf(activity.movieIdString))) {
				activity.buyTicketButton.setVisibility(View.VISIBLE);
				activity.buyTicketButton
						.setOnClickListener(new MovieSessionButtonListener(activity));
			} else {
				activity.buyTicketButton.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Drops the cached movie page so that the next showMoviePage call inflates and loads it again;
	 * the method always returns null.
	 */
	static RelativeLayout clearMoviePage(CinemaActivity activity) {
		activity.moviePage = null;
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The header layout holds contentContainer, into which the tab pages are swapped.
		setContentView(R.layout.header_title);

		context = this;
		titleView = (TextView) this.findViewById(R.id.header_title);
		titleView.setText(R.string.cinema);
		contentContainer = (RelativeLayout) findViewById(R.id.contentContainer);

		Button button = (Button) findViewById(R.id.map_button);
		button.setOnClickListener(this);
		cityButton = (Button) findViewById(R.id.location_button);
		cityButton.setOnClickListener(this);

		movieTab = (Button) findViewById(R.id.movie_button);
		movieTab.setOnClickListener(this);
		cinemaTab = (Button) findViewById(R.id.cinema_button);
		cinemaTab.setOnClickListener(this);

		loadingBar = (ProgressBar) findViewById(R.id.loadingBar);
		inflater = LayoutInflater.from(this);

		footerView = (LinearLayout) inflater.inflate(R.layout.more_listview,
				null);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		this.metrics = metrics;

		this.screenDensity = metrics.densityDpi;
		// Cell location starts here, and its results arrive in onLocationChanged.
		locationProvider = new CellLocationProvider(this);
		locationProvider.addLocationListener(this);
		locationProvider.enableLocation();

		movieList = new ArrayList();
		listItems = new ArrayList();
		movieAdapter = new ComingMovieListAdapter(this, this, listItems);

		// With a saved city the movie page appears at once; otherwise it waits for
		// onLocationChanged to find a city.
		currentCity = PrefsHelper.loadCity(this);
		if(currentCity != null) {
			cityId = currentCity.getId();
			showMoviePage();
		}
		// moviePage is still null on the first showMoviePage call, so that call inflates the page
		// whatever value this flag has.
		reuseViews  = AppConfig.reuseViews;
	}

	/**
	 * Requires currentCity to be set. The movie tab is marked selected and made unclickable so it
	 * cannot be entered again while it is showing.
	 */
	final void showMoviePage() {
		String currentCityName = currentCity.getName();
		if (currentCityName != null
				&& (!"".equals(currentCityName))) {
			cityButton.setText(currentCity.getName());
		}
		movieTab.setSelected(true);
		movieTab.setClickable(false);
		cinemaTab.setSelected(false);
		cinemaTab.setClickable(true);

		if (moviePage != null&& reuseViews) {
			contentContainer.removeAllViews();
			contentContainer.addView(moviePage);
		} else {
			// The page is added to the container before the findViewById calls below, because the
			// activity only finds views attached to its window. The poster, title, rating and
			// gallery fields are then rebound to the new page.
			moviePage = (RelativeLayout) inflater.inflate(R.layout.movie, null);
			contentContainer.removeAllViews();
			contentContainer.addView(moviePage);

			posterView = (ImageView) findViewById(R.id.movie_poster_view);
			posterLoading = (ProgressBar) findViewById(R.id.movie_poster_loading);
			movieTitleView = (TextView) findViewById(R.id.movie_title_view);

			ratingIntView = (TextView) findViewById(R.id.rate_int);
			ratingDecimalView = (TextView) findViewById(R.id.rate_decimal);
			buyTicketButton = (ImageButton) findViewById(R.id.favorite_button);
			movieGallery = (Gallery) findViewById(R.id.movie_gallery);
			movieGallery.setOnItemClickListener(new MovieGalleryItemClickListener(
					this));

			posterView.setOnTouchListener(new CinemaSwipeTouchListener(this));

			// Only a newly inflated page starts a load; a reused page keeps its data.
			new LoadCinemasTask(this).execute(0);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.map_button:
			intent = new Intent();
			intent.setClass(this, CinemaListActivity.class);
			this.startActivity(intent);
			break;

		case R.id.location_button:
			// Id 2 is the city picker built in onCreateDialog.
			showDialog(2);
			break;

		case R.id.movie_button:
			showMoviePage();
			break;

		case R.id.cinema_button:
			movieTab.setSelected(false);
			movieTab.setClickable(true);
			cinemaTab.setSelected(true);
			cinemaTab.setClickable(false);

			// Follows the same reuse rule as the movie page, using the same reuseViews flag.
			if (cinemaPage != null&& reuseViews) {
				contentContainer.removeAllViews();
				contentContainer.addView(cinemaPage);
			} else {
				cinemaPage = (RelativeLayout) inflater.inflate(
						R.layout.cinemas_listview, null);
				contentContainer.removeAllViews();
				contentContainer.addView(cinemaPage);

				this.cinemaListView = (PullToRefreshListView) findViewById(R.id.cinemaListView);
				// The shared footerView is added to each newly inflated list, and pageLoader is
				// the load-more callback passed to the scroll listener.
				this.cinemaListView.addFooterView(this.footerView);
				cinemaListView.setLastUpdated(PrefsHelper.getUpdateTimeThree(this));
				cinemaListView.setOnRefreshListener(new CinemaRefreshListener(
						this));

				EndlessScrollListener scrollListener = new EndlessScrollListener(
						this.pageLoader);

				this.cinemaListView.setOnScrollListener(scrollListener);
				this.cinemaListView
						.setOnItemClickListener(new ComingMovieItemClickListener(
								this));
				new LoadCinemaInfoTask(this).execute(0);
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Matches by prefix after trimming, so a located name such as "Shenzhen City" matches a city
	 * named "Shenzhen". A city without districts is tested itself; for a city with districts only
	 * its districts are tested, so a district City is returned. The first match in list order
	 * wins. The method returns null when cities is null, empty or nothing matches, and
	 * locationCity must not be null.
	 */
	final City findCity(String locationCity) {
		City aimCity = null;
		if (this.cities != null && this.cities.size() > 0) {
			for (Object object : this.cities) {
				City city = (City) object;
				List subcities = city.getCities();
				// city without district
				if (subcities == null || subcities.size() <= 0) {
					if (locationCity.trim().startsWith(city.getName().trim())) {
						aimCity = city;
						break;
					}
				} else {
					for (Object subcity : subcities) {
						City c = (City) subcity;
						if (locationCity.trim().startsWith(c.getName().trim())) {
							aimCity = c;
							break;
						}
					}
					if (aimCity != null) {
						break;
					}
				}
			}
		}
		return aimCity;
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	ImageView posterView;

	@Override
	protected Dialog onCreateDialog(int id) {
		// With managed dialogs, the activity calls this only the first time an id is shown and
		// then keeps the dialog, so the wheels, listeners and city load below are set up once.
		Dialog dialog = super.onCreateDialog(id);
		if (dialog == null) {
			switch (id) {
			case 2:
				dialog = new Dialog(this, R.style.locationDialogStyle);
				View dialogView = getLayoutInflater().inflate(
						R.layout.wheel_picker, null);
				dialog.setContentView(dialogView);
				dialog.getWindow().setWindowAnimations(
						R.style.popup_in_out);

				firstWheel = (WheelView) dialogView
						.findViewById(R.id.region_wheel);
				secondWheel = (WheelView) dialogView
						.findViewById(R.id.city_wheel);
				firstWheel.setVisibleItems(5);
				secondWheel.setVisibleItems(5);

				Button btnOK = (Button) dialogView.findViewById(R.id.btnOK);
				Button btnCancel = (Button) dialogView
						.findViewById(R.id.btnCancel);
				wheelContainer = (LinearLayout) dialogView
						.findViewById(R.id.wheel_container);
				// firstWheel, secondWheel and wheelContainer are assigned before this task starts.
				new LoadCitiesTask(this).execute(0);

				firstWheel.addChangingListener(new CityWheelChangeListener(
						this));

				btnOK.setOnClickListener(new CinemaSwitchListener(this, dialog));
				btnCancel.setOnClickListener(new DismissDialogListener(this,
						dialog));

				dialogView.setOnClickListener(new CloseDialogListener(this,
						dialog));

				break;

			case 5:
				// pendingCity is read when the dialog is built, so callers must set it before
				// calling showDialog(5).
				dialog = new AlertDialog.Builder(this)
						.setMessage(
								"GPS定位到您当前在"
										+ pendingCity
										+ ",是否立即切换？")
						.setPositiveButton(R.string.ok, new OkMessageListener(this))
						.setNegativeButton(R.string.cancel,
								new CancelMessageListener(this)).show();
				break;

			default:
				break;
			}

		}
		return dialog;

	}

	@Override
	public void onDestroy() {
		// Location updates are stopped and this listener is dropped before the activity is torn
		// down.
		if (this.locationProvider != null) {
			this.locationProvider.disableLocation();
			this.locationProvider.clearLocationListener();
		}
		super.onDestroy();
	}

	@Override
	public void onLocationChanged(Location location) {
		if (this.currentCity != null) {
			if (location != null) {
				String locationCity = null;
				Bundle bundle = location.getExtras();
				if (bundle != null) {
					locationCity = bundle.getString("city");
				}
				// Runs only while AppConfig.locationChecked is unset; the cityChangeflg
				// preference, which defaults to true, decides whether CheckCityTask runs.
				if (locationCity != null
						&& !AppConfig.locationChecked) {
					SharedPreferences preference = this.getSharedPreferences(
							"mtime.mtmovie", MODE_PRIVATE);
					Boolean attached = preference.getBoolean("cityChangeflg",
							true);
					if (attached == true) {
						new CheckCityTask(this).execute(locationCity);
					}
					// In this branch, updates stop after the first named city whether or not it
					// matches.
					this.locationProvider.clearLocationListener();
					this.locationProvider.disableLocation();
					// A different city id stores the raw located name and asks whether to switch;
					// the same id sends message 1 to the handler.
					City aimCity = this.findCity(locationCity);
					if (aimCity != null) {
						if (aimCity.getId() != this.currentCity
								.getId()) {
							this.locationProvider.disableLocation();
							this.pendingCity = locationCity;
							showDialog(5);
						} else {
							this.locationProvider.disableLocation();
							Message msg = handler.obtainMessage(1);
							msg.what = 1;

							handler.sendMessage(msg);
						}

					}
				}
			} else {
				// With no location, the city picker opens so the user can choose a city by hand.
				this.showDialog(2);
			}
		} else {
			if (location != null) {
				String locationCity = null;
				Bundle bundle = location.getExtras();
				if (bundle != null) {
					locationCity = bundle.getString("city");
				}
				if (locationCity != null) {
					City aimCity = this.findCity(locationCity);
					if (aimCity != null) {
						// Without a saved city, the match is adopted and saved at once without
						// asking.
						currentCity = aimCity;
						PrefsHelper.saveCity(this, currentCity);
						cityId = currentCity.getId();
						showMoviePage();
					}
				}
			} else {
				this.showDialog(2);
			}
		}

		// Post-increment: calls one to four see 0 to 3, and the fifth call sees 4 and turns
		// location off.
		if (this.locationAttempts++ >= 4) {
			this.locationProvider.clearLocationListener();
			this.locationProvider.disableLocation();
		}

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	// city to auto change
	String pendingCity = null;

	@Override
	public void onResume() {
		if (movieGallery != null) {
			// Restores the shared index before highlighting, because another screen may have
			// changed AppConfig.selectedMovieIndex.
			selectedIndex = AppConfig.selectedMovieIndex;
			ImageView selectedView = (ImageView) movieGallery.getChildAt(selectedIndex
					- movieGallery.getFirstVisiblePosition());
			if (selectedView != null && movieList != null
					&& movieList.size() != 0) {
				selectedView
						.setBackgroundResource(R.drawable.theater_movieon);
			}

			if (galleryAdapter != null) {
				galleryAdapter.notifyDataSetChanged();
			}
			if (movieAdapter != null) {
				movieAdapter.notifyDataSetChanged();
			}
		}

		super.onResume();
	}

	PosterGalleryAdapter galleryAdapter = null;

	@Override
	protected void onStart() {
		super.onStart();
		// Shows the cinema header button as pressed and makes it unclickable while the screen is
		// visible.
		cinemaButton.setBackgroundResource(R.drawable.btn_cinema_press);
		cinemaButton.setClickable(false);
	}

	/**
	 * Created with the field initializers, so it exists before onClick passes it to the scroll
	 * listener.
	 */
	OnLoadMoreListener pageLoader = new FooterRemoveCallback(this);

}
