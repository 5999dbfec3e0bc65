/*
 * Builds a home screen made of a swipeable pager of pages, one per channel item, and a reminder
 * dialog that steps through movies. loadHomeItems turns at most maxVisibleItems entries of
 * pageItems into inflated pages. It picks each layout by the item's numeric type and appends the
 * page to pageViews. It then sets a BannerPagerAdapter on viewPager and builds the dot indicator
 * that moveIndicator later shifts. It can also open dialog 2005, which shows movieList at
 * currentMovieIndex. The cinema, critic and reminder images are kept in fields, and onStart
 * reloads them through ImageCache2.
 */
package com.dravenix.mtmovie;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dravenix.mtmovie.model.ChannelDetail;
import com.dravenix.mtmovie.model.ChannelItem;
import com.dravenix.mtmovie.model.City;
import com.dravenix.mtmovie.model.Movie;
import com.dravenix.mtmovie.model.NewsItem;
import com.dravenix.mtmovie.util.DateUtil;
import com.dravenix.mtmovie.util.ImageCache2;
import com.dravenix.mtmovie.util.ImageTarget;
import com.dravenix.mtmovie.util.PrefsHelper;
import com.dravenix.mtmovie.util.StringUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class HomePageActivity extends AbstractMtimeActivity implements OnClickListener
{
  private LayoutInflater inflater;
  private ViewPager viewPager;
  ProgressBar loadingBar;

  /**
   * Number of pages attempted: the size of pageItems capped at maxVisibleItems. It also decides
   * which of the t1–t5 indicator images become visible.
   */
  private int itemCount;
  /**
   * Index inside indicatorLayout where currentIndicator sits. moveIndicator removes the child at
   * this index, so it must always match the indicator's real slot.
   */
  private int currentPosition;
  private LinearLayout indicatorLayout;
  private ImageView currentIndicator;
  
	private Display display;
	/**
	 * Cap on pages. The indicator thresholds below are offsets from it, so changing it also
	 * changes which t images appear.
	 */
	private static int maxVisibleItems = 9;
	/**
	 * Input list of ChannelItem entries read by loadHomeItems. pageViews receives the inflated
	 * pages in the same order.
	 */
	List pageItems=null;
	List pageViews=new ArrayList();
	List movieList;
	/**
	 * Index into movieList of the movie the reminder dialog shows. onStart also passes that movie
	 * to movieHandler.
	 */
	int currentMovieIndex=0;
	TextView pageIndexText=null;
	TextView titleText=null;
	TextView ratingIntegerText=null;
	TextView ratingDecimalText=null;
	TextView directorText=null;
	TextView actorText=null;
	TextView durationText=null;
	TextView boxOfficeText=null;
	ImageView moviePoster=null;
	ImageButton prevButton=null;
	ImageButton nextButton=null;
	
	/**
	 * Movies of the last type-4 page, taken from the item or fetched by city. The rating dialog
	 * 123456 lists them.
	 */
	private List channelMovies;
	/**
	 * Ids of movies with online ticketing. Only the key set is consulted, to decide whether the
	 * on-sell button appears.
	 */
	Map onlineTicketMovieIds;
	boolean dataLoaded;
	ImageView cinemasImage;
	String cinemaImageUrl;
	ImageView cinemaArrowImage;
	AlertDialog installDialog=null;
	private Dialog movieDialog=null;
	private ImageView criticImageView;
	private String criticImageUrl;
	
	/**
	 * onStart sends it message 0 with the current reminder movie as its object.
	 */
	final Handler movieHandler = new MovieInfoHandler(this);
	  
  /**
   * Dialog 2005 sends it empty message 0 as soon as the dialog is built.
   */
  final Handler autoScrollHandler =  new NavArrowHandler(this);
  
  /**
   * Moves the selected dot by removing the child at currentPosition, which is currentIndicator
   * itself, and reinserting it at the new index, so the other dots keep their order. Example: with
   * the indicator at 0, moveIndicator(2) removes index 0 and inserts at 2, after two plain dots.
   * This only works after loadHomeItems has created currentIndicator.
   */
  public final void moveIndicator(int position)
  {
    indicatorLayout.removeViewAt(currentPosition);
    indicatorLayout.addView(currentIndicator, position);
    currentPosition = position;
  }
  
  /**
   * Builds every page and the indicator, then decides whether to show the reminder dialog. display
   * must already be set by onCreate, because the type 2 and type 3 layouts depend on its height.
   */
  public final void loadHomeItems()
  {
  	// With a null pageItems nothing is inflated and the pager is left alone; only the reminder
  	// check at the end runs.
  	if (this.pageItems!=null)
  	{
    	itemCount=this.pageItems.size();
    	if (itemCount>maxVisibleItems)
    	{
    		itemCount=maxVisibleItems;
    	}
    	for (int i=0;i<itemCount;i++)
    	{
    		ChannelItem channelItem=(ChannelItem)pageItems.get(i);
    		String type=channelItem.getType();
    		ChannelDetail channelDetail=channelItem.getDetail();
    		// The type string is parsed as an integer, so a non-numeric type throws. Values
    		// outside 0–4 add no page, so pageViews can end up shorter than itemCount.
    		switch(Integer.valueOf(type))
    		{
	    		case 0:			
		      	// Advertising page: tapping the image opens the detail's url, and the image loads
		      	// with this page's own spinner.
		      	View ad =inflater.inflate(R.layout.homepage_advertising, null, false);
		      	ImageView adimg =(ImageView)ad.findViewById(R.id.advertisin_imageView);
		      	adimg.setTag("advertising");
		      	String url=channelDetail.getUrl();
		      	OnClickListener adClickListener=new OpenUrlListener(this,url,this);
		      	adimg.setOnClickListener(adClickListener);
		      	
		      	ProgressBar adloadingBar=(ProgressBar)ad.findViewById(R.id.advertisin_progressBar);
		      	ImageTarget imageTarget=new ImageTarget(adimg,adloadingBar);
		      	ImageCache2.loadDrawable(channelDetail.getImage(),imageTarget, this);
		      	pageViews.add(ad);
		      	break;
	    		case 1:
			      	// Main page: the image click passes the detail's type and id to
			      	// NewsItemClickListener, and the cinemaName text opens search.
			      	View main = inflater.inflate(R.layout.homepage_main, null, false);
			      	ImageView imgmain=(ImageView) main.findViewById(R.id.main_imageView);
			      	imgmain.setTag("main");
			      	String bid=channelDetail.getId();
			      	String targettype=channelDetail.getType();
			      	imgmain.setOnClickListener(new NewsItemClickListener(this, targettype, bid,this));
			      	TextView cityButton=(TextView)main.findViewById(R.id.cinemaName); 
			      	cityButton.setOnClickListener(new SearchOpenListener(this, this));
			      	
			      	ProgressBar mainLoadingBar=(ProgressBar)main.findViewById(R.id.main_progressBar);
			      	TextView textchannel=(TextView)main.findViewById(R.id.main_title);
			      	textchannel.setText(channelDetail.getTitle());		      	
			      	TextView textmovieYear=(TextView)main.findViewById(R.id.main_introduction);
			      	textmovieYear.setText(channelDetail.getSummary());		      					      					      	
			      	ImageTarget mainImageTarget=new ImageTarget(imgmain,mainLoadingBar);
			      	ImageCache2.loadDrawable(channelDetail.getImage(),mainImageTarget, this);
			      	pageViews.add(main);
			      	break;
	    		case 2:
	    			View news;
	    			// pick the layout variant matching the screen height
		    		if(display.getHeight() == 854){
		    			news = inflater.inflate(R.layout.homepage_featured_today_854, null, false);
		    		}else if(display.getHeight() == 1280 || display.getHeight() == 1184){
		    			news = inflater.inflate(R.layout.homepage_featured_today_1280, null, false);
		    		}else{
		    			news = inflater.inflate(R.layout.homepage_featured_today, null, false);		    			
		    		}
			      	ImageView imgnews=(ImageView) news.findViewById(R.id.feature_today_imageView);
			      	List newsItemList=channelDetail.getNewsList();
			      	// Only the first news item drives the large image, both its click target and
			      	// its image URL. Items from index 1 on become headline rows.
			      	if (newsItemList!=null&&newsItemList.size()>0)
			      	{
			      		String bid2=((NewsItem)newsItemList.get(0)).getId();
			      		String targettype2=((NewsItem)newsItemList.get(0)).getType();
			      		imgnews.setOnClickListener(new NewsClickListener(this,targettype2,bid2,this));
			      	}
			      	ProgressBar newsLoadingBar=(ProgressBar)news.findViewById(R.id.feature_today_progressBar);
			      	ImageTarget newsImageTarget=new ImageTarget(imgnews,newsLoadingBar);
			      	LinearLayout newsContainer=(LinearLayout) news.findViewById(R.id.feature_today_list);
			      	// If the list is null or empty, the empty URL is still handed to loadDrawable.
			      	String newsUrl="";
			      	if (newsItemList!=null)
			      	{
			      		if (newsItemList.size()>0)
			      		{
			      			newsUrl=((NewsItem)newsItemList.get(0)).getImage();
			      		}
			      		if (newsItemList.size()>0)
			      		{
			      			String newsTitle1=((NewsItem)newsItemList.get(0)).getTitle();
			      			// The title is cut to 19 characters, then its first character is
			      			// wrapped in BIG and B so it renders larger and bold. Example: "Hello"
			      			// becomes "<BIG><B>H</B></BIG>ello". substring(0, 1) needs a title of
			      			// at least one character.
			      			newsTitle1 = StringUtils.truncate(newsTitle1, 19);
			      			TextView tview=(TextView)news.findViewById(R.id.featured_today_title);
			      			String nt1=newsTitle1.substring(0, 1);
			      			String nt2=newsTitle1.substring(1);
			      			tview.setText(Html.fromHtml("<BIG><B>"+nt1+"</B></BIG>"+nt2));
			      		}
				      	// Starts at 1 because item 0 is the feature. A dotted separator goes
				      	// between rows but not after the last one, so three extra items give row,
				      	// dot, row, dot, row.
				      	for (int j=1;j<newsItemList.size();j++)
				      	{
				      		NewsItem newsItem=(NewsItem)newsItemList.get(j);
				      		String newsTitle=((NewsItem)newsItemList.get(j)).getTitle();
				      		newsTitle = StringUtils.truncate(newsTitle, 19);
				      		View newsView= LayoutInflater.from(this).inflate(R.layout.home_news_item, null);
				      		TextView tview=(TextView)newsView.findViewById(R.id.txtnews);
				      		String nt1=newsTitle.substring(0, 1);
			      			String nt2=newsTitle.substring(1);
			      			tview.setText(Html.fromHtml("<BIG><B>"+nt1+"</B></BIG>"+nt2));
				      		OnClickListener newsClickListener=new HomeNewsHeadlineClickListener(this,newsItem,this);
				      		tview.setOnClickListener(newsClickListener);
				      		newsContainer.addView(newsView);
				      		if (j<newsItemList.size()-1)
				      		{
				      			View dottedView=LayoutInflater.from(this).inflate(R.layout.homemoviedotted, null);
				      			newsContainer.addView(dottedView);
				      		}
				      	}
			      	}
	                // The pattern comes from a string resource and is applied to the current time,
	                // so the page always shows today's date.
	                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(news.getContext().getString(R.string.dateformat));
	                String dateStr =  simpleDateFormat.format(new Date(System.currentTimeMillis()));
	                TextView dateText=(TextView)news.findViewById(R.id.featured_today_date);
	                dateText.setText(dateStr);
			      	ImageCache2.loadDrawable(newsUrl,newsImageTarget, this);
			      	pageViews.add(news);
	    			break;
	    		case 3:
			      	// Critic page: the layout is chosen by exact screen height, as for type 2,
			      	// with an extra 1227 variant.
			      	View critic;
			      	if(display.getHeight() == 854){
			      		critic = inflater.inflate(R.layout.homepage_critics_854, null, false);
		    		}else if(display.getHeight() == 1280 || display.getHeight() == 1184){
		    			critic = inflater.inflate(R.layout.homepage_critics_1280, null, false);
		    		}else if(display.getHeight() == 1227){
		    			critic = inflater.inflate(R.layout.homepage_critics_1227, null, false);
		    		}else{
		    			critic = inflater.inflate(R.layout.homepage_critics, null, false);
		    		}
			      	ImageView imgcritic =(ImageView)critic.findViewById(R.id.imgcritic);
			      	imgcritic.setTag("critics");
			      	String criticCommentId=channelDetail.getId();
			      	String name =channelDetail.getTitle();
			      	String introductions =channelDetail.getSummary();
			      	ProgressBar criticLoadingBar=(ProgressBar) critic.findViewById(R.id.loadingcritic); 
			      	TextView textname=(TextView) critic.findViewById(R.id.textname);
			      	TextView textinfo=(TextView) critic.findViewById(R.id.textinfo); 
			      	textname.setText(StringUtils.truncate(name, 22));
			      	textinfo.setText(StringUtils.truncate(introductions, 50));
			      	// textinfo now points at the middle view. The truncated summary already set
			      	// stays on the first view, and buf is written to the middle one below.
			      	textinfo=(TextView) critic.findViewById(R.id.textmiddle);
			      	int point=channelDetail.getPoint();
			      	// buf starts as the point value followed by the score suffix, for example "8"
			      	// plus the suffix string.
			      	String buf = point + critic.getContext().getString(R.string.score);
			      	Movie movie=channelDetail.getMovie();
			      	if (movie!=null)
			      	{
			      		// The gray movie image and its URL are kept in fields so onStart can
			      		// reload them.
			      		criticImageView=(ImageView)critic.findViewById(R.id.criticgrayimg);
			      		ImageTarget criticImageTarget=new ImageTarget(criticImageView,criticLoadingBar);
			      		ImageCache2.loadDrawable(movie.getImage(),criticImageTarget, this);
			      		criticImageUrl=movie.getImage();
			      		// the movie name is appended only while the text stays within 25 characters
			      		buf+=(buf.length()+movie.getTitle().length()+critic.getContext().getString(R.string.moviedouhausuffix).length()+critic.getContext().getString(R.string.moviedouhaoprefix).length()<=25?(critic.getContext().getString(R.string.moviedouhaoprefix)+movie.getTitle()+critic.getContext().getString(R.string.moviedouhausuffix)):"");			      				      		
			      		RatingBar criticStar=(RatingBar)critic.findViewById(R.id.rate_criticstar);
			      		criticStar.setRating((float)movie.getRating());
			      		criticStar.setIsIndicator(true);			      		
			      		TextView grade =(TextView)critic.findViewById(R.id.criticgrade);
			      		grade.setText(Double.toString(movie.getRating()));
			      		// A rating of zero or below hides both the stars and the numeric grade,
			      		// though their values were already set.
			      		if (movie.getRating()<=0)
			      		{
			      			grade.setVisibility(View.GONE);
			      			criticStar.setVisibility(View.GONE);
			      		}
			      	}
			      	// Truncating to 25 still caps buf when no movie was appended.
			      	textinfo.setText(StringUtils.truncate(buf, 25));	      	
			      	ImageView imghead=(ImageView)critic.findViewById(R.id.imghead);
			      	// The head image and the critic image share criticLoadingBar with the movie
			      	// image above, so three loads drive one spinner.
			      	ImageTarget headImageTarget=new ImageTarget(imghead,criticLoadingBar);
			      	ImageCache2.loadDrawable(channelDetail.getUserImage(),headImageTarget, this);
			      	ImageTarget criticImageTarget=new ImageTarget(imgcritic,criticLoadingBar);
			      	ImageCache2.loadDrawable(channelDetail.getImage(),criticImageTarget, this);		      		     		
			      	
			      	// One listener is shared by the image and both shadow views, so tapping any of
			      	// them opens the same comment id.
			      	HomeCriticClickListener criticClickListener=new HomeCriticClickListener(this,  criticCommentId, this); 
			      	imgcritic.setOnClickListener(criticClickListener);
			      	critic.findViewById(R.id.shadomidddle).setOnClickListener(criticClickListener);
			      	critic.findViewById(R.id.criticlayoutshadow).setOnClickListener(criticClickListener);
			      	pageViews.add(critic);
			      	break;
	    		case 4:
	    	  		// Cinema page: the image view and URL go into fields so onStart can reload
	    	  		// them, and the arrow opens the retry dialog.
	    	  		View cinema =inflater.inflate(R.layout.homepage_cinemas, null, false);
	    			ImageView cinemaImage =(ImageView)cinema.findViewById(R.id.cinemas_imageView);
	    			cinemasImage=cinemaImage;
	    			cinemasImage.setTag("cinemas");
		      		String movieId=channelDetail.getId();
		      		cinemaImageUrl=channelDetail.getImage();
		      		
		      		TextView cinemaButton=(TextView)cinema.findViewById(R.id.cinemaName); 
		      		cinemaArrowImage=(ImageView) cinema.findViewById(R.id.iv_sanjiao);
		      		cinemaButton.setOnClickListener(new HomePageDialogOpenListener(this));
		      		cinemaArrowImage.setOnClickListener(new HomePageRetryDialogListener(this));
		      		
	      	      	Button buyTicketButton = (Button)cinema.findViewById(R.id.cinemas_buy_btn);
	      	      	buyTicketButton.setOnClickListener(new MovieSessionLaunchListener(this,  movieId, this)); 
	      	      	Button onSellButton=(Button)cinema.findViewById(R.id.onSell);
		      		// onlineTicketMovieIds is looked up with a boxed Integer, so its keys must be Integers.
		      		// A String key with the same digits would never match, and a non-numeric id
		      		// throws here.
		      		if (this.onlineTicketMovieIds!=null&&this.onlineTicketMovieIds.containsKey(Integer.valueOf(channelDetail.getId())))
		      		{
		      			onSellButton.setVisibility(View.VISIBLE);
		      			onSellButton.setOnClickListener(new MovieTicketLaunchListener(this,movieId, this));
		      		}
		      		List movies=null;
		      		City city=PrefsHelper.loadCity(this);
		      		movies=channelDetail.getMovies();
		      		// When the item carries no movie list, the list is fetched by the saved city's
		      		// id. This is a direct call on the current thread. A JSONException leaves
		      		// movies null, and the count then shows 0.
		      		if (movies==null)
		      		{
		      			try
		      			{
							movies=api.getCinemaChannel(city.getId()).getMovies();
						}
		      			catch (JSONException e)
		      			{
							e.printStackTrace();
						}
		      		}
		      		int showMovieCount=(movies!=null?movies.size():0);
		      		channelMovies=movies;
		      		// The hint is the prefix resource, then the movie count, then the suffix
		      		// resource. Example: five movies give prefix + "5" + suffix.
		      		cinemaButton.setHint(cinema.getContext().getString(R.string.cinemaprefix)+String.valueOf(showMovieCount)+cinema.getContext().getString(R.string.cinemmovies)); 
		      		ProgressBar cinemaLoadingBar=(ProgressBar)cinema.findViewById(R.id.cinemas_progressBar);
		      		ImageTarget cinemaTarget=new ImageTarget(cinemaImage,cinemaLoadingBar);
		      		ImageCache2.loadDrawable(cinemaImageUrl,cinemaTarget, this);
		      		pageViews.add(cinema);
	      			break;
    		}
    	}
  	      
      // The adapter is created only after every page has been appended to pageViews. The pager
      // then starts at page 0.
      BannerPagerAdapter adapter = new BannerPagerAdapter(this, (byte) 0);
      viewPager.setAdapter(adapter);
      viewPager.setVisibility(View.VISIBLE);
		  
      viewPager.setCurrentItem(0);
      viewPager.setOnPageChangeListener(new HomePageChangeListener(this));            
      // Each threshold adds one more image as itemCount passes 4, 5, 6, 7 and 8. Example:
      // itemCount 6 shows t5 and t4 only; 9 shows all five.
      if (itemCount > maxVisibleItems -5)
      {
    	  
          ImageView imgView5 = (ImageView) findViewById(R.id.t5);
          imgView5.setVisibility(View.VISIBLE);
      }            
      if (itemCount > maxVisibleItems - 4)
      {
          ImageView imgView5 = (ImageView) findViewById(R.id.t4);
          imgView5.setVisibility(View.VISIBLE);
      }
      if (itemCount > maxVisibleItems - 3)
      {
          ImageView imgView5 = (ImageView) findViewById(R.id.t3);
          imgView5.setVisibility(View.VISIBLE);
      }
      if (itemCount > maxVisibleItems - 2)
      {
          ImageView imgView5 = (ImageView) findViewById(R.id.t2);
          imgView5.setVisibility(View.VISIBLE);
      }     
      if (itemCount > maxVisibleItems - 1)
      {
          ImageView imgView5 = (ImageView) findViewById(R.id.t1);
          imgView5.setVisibility(View.VISIBLE);
      }
      indicatorLayout = (LinearLayout) findViewById(R.id.indicator_layout);
      currentIndicator = new ImageView(this);
      currentIndicator.setImageResource(R.drawable.page_selected);
      // The single selected dot starts at index 0, matching currentPosition, which is what
      // moveIndicator expects.
      indicatorLayout.addView(currentIndicator, 0);
      currentPosition = 0;      
      indicatorLayout.setVisibility(View.VISIBLE);
  	}
  	// The reminder check runs whether or not pages were built. It reads the private preferences
  	// file "mtime.mtmovie".
  	boolean ignoreDate=false;
  	SharedPreferences sp=this.getSharedPreferences("mtime.mtmovie", Context.MODE_PRIVATE);
  	String dateOnState=sp.getString("ignore_date", "");
  	
  	if (dateOnState!=null&&!"".equals(dateOnState))
  	{
  		Date now=new Date();
  		Date yesterday=DateUtil.parseDate(dateOnState);
  		// 24*3600*1000 is 86,400,000 ms. An ignore saved ten hours ago suppresses the dialog,
  		// while one saved 30 hours ago does not.
  		if (now.getTime()-yesterday.getTime()<(24*3600*1000))
  		{
  			ignoreDate=true;
  		}
  	}
  	// Dialog 2005 opens only if "remindflg" is true, movieList has at least one movie, and no
  	// ignore from the last 24 hours applies.
  	if (Boolean.valueOf(sp.getBoolean("remindflg",false))&&this.movieList!=null&&this.movieList.size()>0&&!ignoreDate)
  	{
  		showDialog(2005);
  	}
  }
  
  @Override
  public void onClick(View v) {
	  // Only the weibo button is handled, and any other id falls through.
	  int id = v.getId();
	  
	  switch (id) {
	  case R.id.weibo:
		  // Whether the community app is installed is judged by whether its package data directory
		  // exists. If it does not, an install prompt is shown with a download action and a
		  // dismiss action.
		  File file = new File("/data/data/" +  "com.dravenix.weibo.activity");
			if (!file.exists()){
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("");
				builder.setMessage("时光社区尚未安装，是否现在去下载？");
				
				builder.setPositiveButton("是", new DownloadShareListener(this))
					   .setNegativeButton("否", new HomePageDismissListener(this));
				
				installDialog = builder.create();
				installDialog.show();
			}else{		  
				// If the directory exists, the app's launch intent is started directly.
				Intent intent = getPackageManager().getLaunchIntentForPackage("com.dravenix.weibo.activity");
				startActivity(intent);
			}
		break;
	}
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // display is stored here, before loadHomeItems reads its height, and an update check starts on
    // every creation.
    super.onCreate(savedInstanceState);  	
    setContentView(R.layout.home);
    viewPager = (ViewPager) findViewById(R.id.page_view);
    loadingBar = (ProgressBar) findViewById(R.id.loading);
    inflater = getLayoutInflater();
    Button btn = (Button) findViewById(R.id.weibo);
    btn.setOnClickListener(this);
	Display display = getWindowManager().getDefaultDisplay();
	this.display = display;
    new UpdateCheckTask(this).execute();
    initDisplayMetrics();
  }

  @Override
  protected Dialog onCreateDialog(int id)
  {
      // This class builds its own dialogs only when the superclass returns null for the id.
      Dialog dialog = super.onCreateDialog(id);
      if(dialog == null)
      switch(id)
      {
      default:
          break;

      // The rating list is filled from channelMovies, so it reflects the last type-4 page built.
      // Tapping the content view dismisses the dialog.
      case 123456: 
  	Dialog dialog1 = new Dialog(this, R.style.MtimeDialog);
  	View v = dialog1.getLayoutInflater().inflate(R.layout.homemovie_rating, null);
  	dialog1.setContentView(v);
  	ListView ratingList = (ListView)v.findViewById(R.id.rating_list);
  
  	RatingAdapter adapter = new RatingAdapter(this,channelMovies);
  	ratingList.setAdapter(adapter);
  	ratingList.setOnItemClickListener(new HomePageMovieItemClickListener(this,adapter));
  	dialog=dialog1;
  	v.setOnClickListener(new DialogDismissImageListener(this,dialog));
  	break;
      case 2005:
  	// The reminder dialog fills its views from movieList at currentMovieIndex, so movieList must
  	// be non-empty here.
  	Dialog dialog2 = new Dialog(this, R.style.TransparentFullScreen);
  	View movieView = dialog2.getLayoutInflater().inflate(R.layout.view_reminde_dialog, null);
  	dialog2.setContentView(movieView);
  	pageIndexText=(TextView)movieView.findViewById(R.id.text_pageindex);
  	titleText=(TextView)movieView.findViewById(R.id.movie_title);
  	ratingIntegerText=(TextView)movieView.findViewById(R.id.textratingint);
  	ratingDecimalText=(TextView)movieView.findViewById(R.id.textratingdec);
  	directorText=(TextView)movieView.findViewById(R.id.text_director);
  	actorText=(TextView)movieView.findViewById(R.id.text_actor);
  	durationText=(TextView)movieView.findViewById(R.id.text_time);
  	boxOfficeText=(TextView)movieView.findViewById(R.id.text_boxoffice);
  	moviePoster=(ImageView)movieView.findViewById(R.id.movie_poster);
  	Movie currentMovie=(Movie)movieList.get(currentMovieIndex);
   	// The page text is 1-based. Example: index 1 of 5 movies shows "2/5".
   	pageIndexText.setText((currentMovieIndex+1)+"/"+movieList.size());
	titleText.setText(currentMovie.getTitle());
	// The regex strips brackets and double quotes. Example: ["A","B"] becomes A,B.
	directorText.setText("导演："+currentMovie.getDirectors().replaceAll("\\[|\\]|\"", ""));
	actorText.setText("主演："+currentMovie.getActors().replaceAll("\\[|\\]|\"", ""));
	durationText.setText("时长："+currentMovie.getLength());
	boxOfficeText.setText(currentMovie.getCinemaCount()+"家影院今天共有"+currentMovie.getShowtimeCount()+"场");
	ImageTarget moviePosterTarget=new ImageTarget(moviePoster,null);
	ImageCache2.loadDrawable(currentMovie.getImage(), moviePosterTarget,this);
	// The rating's string form is split at the dot into integer and fraction views. Example: 7.5
	// shows "7" and ".5". A rating of zero or below leaves both views unchanged.
	if (currentMovie.getRating()>0.00)
	{
		String rating=String.valueOf(currentMovie.getRating());
		String [] rs=rating.split("\\.");
		ratingIntegerText.setText(rs[0]);
		ratingDecimalText.setText("."+rs[1]);
	}
  	Button ignoreButton=(Button)movieView.findViewById(R.id.btnignore);
  	// The ignore and detail buttons get their own listeners, and the previous and next image
  	// buttons are looked up just before autoScrollHandler is signalled.
  	ignoreButton.setOnClickListener(new IgnoreDateSaveListener(this,dialog2));
  	Button movieButton=(Button)movieView.findViewById(R.id.btntoMoviedetail);
  	movieButton.setOnClickListener(new CurrentMovieClickListener(this));
  	prevButton=(ImageButton)movieView.findViewById(R.id.btnpreview);
  	nextButton=(ImageButton)movieView.findViewById(R.id.btnextview);
  	autoScrollHandler.sendEmptyMessage(0);
  	prevButton.setOnClickListener(new PreviousMovieListener(this));
  	nextButton.setOnClickListener(new NextMovieListener(this));
  	dialog=dialog2;
  	// movieDialog marks that the reminder dialog exists. onStart only messages movieHandler once
  	// it is set.
  	movieDialog=dialog2;
          break;
      }
      return dialog;
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
 
  }

  @Override
  protected void onStart()
  {
    // Reloads images whose views were saved in fields, this time without spinners. It then
    // disables the inherited home button while this screen is shown.
    super.onStart();
    if(cinemasImage != null)
    {
    	ImageTarget cinemaImageTarget=new ImageTarget(cinemasImage,null);
    	ImageCache2.loadDrawable(cinemaImageUrl,cinemaImageTarget, this);
    }
    if (movieDialog!=null&&movieList!=null&&movieList.size()!=0)
    {
    	movieHandler.sendMessage(movieHandler.obtainMessage(0, movieList.get(currentMovieIndex)));
    }
    if(criticImageView!=null)
    {
    	ImageTarget criticImageTarget=new ImageTarget(criticImageView,null);
    	ImageCache2.loadDrawable(criticImageUrl, criticImageTarget,this);
    }
    homeButton.setBackgroundResource(R.drawable.upbar_home);
    homeButton.setClickable(false);
  }
}
