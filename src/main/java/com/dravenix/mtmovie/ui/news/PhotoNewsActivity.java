/*
 * Shows the pictures of a photo-news atlas one at a time, with a title and description panel, a
 * toolbar and a related-items dialog. onCreate binds the views, listeners and animations, then
 * starts LoadPhotoNewsTask. selectedIndex picks the entry in both photoUrls and photoItems, so
 * both lists must have an entry at that index. viewIndex picks which of three ImageViews (zero,
 * one, two) is on screen. Each picture is loaded through ImageCache2 with an ImageHolder, and
 * fitImage scales and centres it for the current rotation. access$4800 shows or hides the overlay
 * panels and sets infoHidden, which changes the height fitImage fits into.
 */
package com.dravenix.mtmovie.ui.news;

import com.dravenix.mtmovie.R;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dravenix.mtmovie.TouchActivity;
import com.dravenix.mtmovie.model.Atlas;
import com.dravenix.mtmovie.model.AtlasPicture;
import com.dravenix.mtmovie.util.ActivityTextHandler;
import com.dravenix.mtmovie.util.ImageCache2;
import com.dravenix.mtmovie.util.ImageHolder;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class PhotoNewsActivity extends TouchActivity {
	String newsId = null;
	ListView relatedList = null;
	Atlas newsDetail = null;
	TextView titleView;
	private ImageButton relatedButton;
	private ImageButton commentButton; //评论
	ImageButton favToggleButton; //收藏
	private ImageButton shareButton; //分享
	RelativeLayout infoPanel;
	RelativeLayout toolbarPanel;
	RelativeLayout imageContainer;
	ImageButton expandButton;
	Dialog photoListDialog;
	Button leftButton;
	Button rightButton;
	RelativeLayout bottomPanel;
	
	
	/**
	 * AtlasPicture entries, read by updateTitle at selectedIndex.
	 */
	List photoItems = new ArrayList();
	GestureDetector gestureDetector;
	/**
	 * When true, updateTitle appends the picture description under its title.
	 */
	Boolean showSubtitle = false;
	/**
	 * Set by access$4800. When true, fitImage uses the full display height instead of subtracting
	 * 110 dp.
	 */
	Boolean infoHidden = false;
	/**
	 * Bottom padding put back on imageContainer when the panels are shown again.
	 */
	int bottomPadding = 0;
	
	/**
	 * Filled from the "favNewsIdString" extra. A non-empty value starts the screen as favorited.
	 */
	String favNewsId = "";
	Boolean favorited = false;
	
	
	
    View.OnTouchListener touchListener;
    public Animation fadeInAnim;
    public Animation fadeOutAnim;
    public Animation slideInAnim;
    public Animation slideOutAnim;
    public ViewFlipper imageFlipper;
    List<String> photoUrls;
    /**
     * 0, 1 or 2 selects the zero, one or two ImageView. Any other value falls back to zero in the
     * lookups below.
     */
    public int viewIndex = 0;
    public int selectedIndex = 0;
    
    public int pendingCount = 0;
    
    /**
     * Last scale factor computed by fitImage, returned by getScale.
     */
    private float scale = 1f;
    @Override
    public final float getScale() {
		return scale;
	}
    
    public ProgressBar loadingBar = null;
    
    TextView counterView;
    /**
     * Black drawable shown while the picture for the selected index is still loading.
     */
    public Drawable placeholder;
    
    Handler reloadHandler = new DialogDismissHandler(this);
    Handler imageHandler = new DialogDismissAltHandler(this);

    /**
     * Passed to each ImageHolder created by loadImage and onActivityResult.
     */
    protected Handler messageHandler = new ImageViewRefreshHandler(this);
   
    FileOutputStream outputStream = null;
    OutputStreamWriter outputWriter = null;
    
    /**
     * Passes text to ActivityTextHandler.handle with this activity as the target.
     */
    static void access$2700(PhotoNewsActivity activity, String s) {
    	ActivityTextHandler.handle(s, activity);
    }
    
    /**
     * Loads into the view with a null handler and no progress bar, unlike loadImage.
     */
    static void access$2800(PhotoNewsActivity activity, String url, ImageView v) {
    	ImageCache2.loadDrawable(url, new ImageHolder(v, null), activity);
    }
    
    // Show or hide the info panel and toolbar with an animation
    static void access$4800(PhotoNewsActivity activity) {
    	// Visible panels take the hide branch. The image container loses its bottom padding, so
    	// the picture gets the freed space.
    	if (activity.infoPanel.getVisibility() == View.VISIBLE) {
    		activity.rightButton.setVisibility(View.GONE);
    		activity.bottomPanel.setVisibility(View.GONE);
    		activity.leftButton.setVisibility(View.GONE);
    		activity.imageContainer.setPadding(0, 0, 0, 0);
    		// Both panels animate out with down_out and top_out, and are then set to GONE.
    		Animation toolbarAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.down_out);
    		Animation infoAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.top_out);
    		activity.toolbarPanel.startAnimation(toolbarAnim);
    		activity.infoPanel.startAnimation(infoAnim);
    		activity.infoPanel.setVisibility(View.GONE);
    		activity.toolbarPanel.setVisibility(View.GONE);
    		activity.infoHidden = true;
    	} else {
    		activity.rightButton.setVisibility(View.VISIBLE);
    		activity.bottomPanel.setVisibility(View.VISIBLE);
    		activity.leftButton.setVisibility(View.VISIBLE);
    		// The show branch restores bottomPadding and animates the panels back in.
    		activity.imageContainer.setPadding(0, 0, 0, activity.bottomPadding);
    		Animation toolbarAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.down_in);
    		Animation infoAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.top_in);
    		activity.toolbarPanel.startAnimation(toolbarAnim);
    		activity.infoPanel.startAnimation(infoAnim);
    		activity.infoPanel.setVisibility(View.VISIBLE);
    		activity.toolbarPanel.setVisibility(View.VISIBLE);
    		activity.infoHidden = false;
    	}
    }
    
    // Load a photo into the given view
    public final Drawable loadImage(String url, ImageView v) {
        // The holder carries messageHandler and loadingBar along with the target view. The
        // drawable ImageCache2 returns at once is passed back to the caller.
        ImageHolder holder = new ImageHolder(v, messageHandler, loadingBar);
    	return ImageCache2.loadDrawable(url, holder, this);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 0x09 is acted on. Its "selId" extra becomes the new selectedIndex.
        if (resultCode == 0x09) {
        	selectedIndex = data.getExtras().getInt("selId");
        	// Starts at the zero view. The switch then replaces it with the view that viewIndex
        	// selects.
        	ImageView v = (ImageView)findViewById(R.id.zero);
			
			switch (viewIndex) {
			case 0:
				v = (ImageView)findViewById(R.id.zero);
				break;
			case 1:
				v = (ImageView)findViewById(R.id.one);
				break;
			case 2:
				v = (ImageView)findViewById(R.id.two);
				break;
			}	
            
			
            Drawable draw = ImageCache2.loadDrawable(photoUrls.get(selectedIndex), new ImageHolder(v, messageHandler, loadingBar), this);
            
            
            
            // A null return is treated as not loaded yet: the placeholder is shown with the
            // loading bar visible.
            if (draw == null) {
            	draw = placeholder;
            	loadingBar.setVisibility(View.VISIBLE);
            }
            v.setImageDrawable(draw);
            
            // The view is fitted to whichever drawable was set, so the placeholder is fitted when
            // the picture is pending.
            fitImage(v, draw);
            System.gc();
            
            // The counter is one-based. For example, index 0 of 12 URLs shows "1/12".
            counterView.setText((selectedIndex+1) + "/" + photoUrls.size());
            updateTitle();
        }
    }

    @Override
    public final void fitImage(ImageView v, Drawable d) {
    	//fit picture to the screen
		Display display = ((WindowManager)getSystemService(WINDOW_SERVICE)).getDefaultDisplay();

		// Rotations 1 and 3 are the sideways Display rotations and count as landscape. Rotations 0
		// and 2 count as portrait.
		int rotation = display.getRotation();

		boolean isLandscapeMode = (rotation == 0 || rotation == 2) ? false : true;


		// A new Matrix is built on each call, so repeated fits do not compound earlier scales or
		// shifts.
		matrix = new Matrix();
		matrix.setTranslate(1f, 1f);
		
		scale = 1;
		float xScale = 1;
		if (isLandscapeMode) {
			if (infoHidden) {
				// In landscape the picture is scaled to fit the height. With the panels hidden the
				// full display height is used.
				xScale =  (float)this.getWindowManager().getDefaultDisplay().getHeight()/(float)d.getIntrinsicHeight();
			} else {
				// With the panels shown, 110 dp is subtracted first. For example, at height 480
				// and density 1.5 this gives (int)165.5 = 165, leaving 315, so a 630 px tall
				// picture gets scale 0.5.
				xScale = (float)(this.getWindowManager().getDefaultDisplay().getHeight() - (int) (110 * getResources().getDisplayMetrics().density + 0.5f)) / (float)d.getIntrinsicHeight();
			}
			scale = xScale;
			matrix.postScale(xScale, xScale);
			v.setImageMatrix(matrix);
		} else {
			// In portrait the picture is scaled to fit the width. For example, a 240 px wide
			// picture on a 480 px wide display gets scale 2.
			xScale = (float)this.getWindowManager().getDefaultDisplay().getWidth()/(float)d.getIntrinsicWidth();
			scale = xScale;
			matrix.postScale(xScale, xScale);
			v.setImageMatrix(matrix);
		}
		
		
		// Centres horizontally: half the display width minus half the scaled width. With the
		// example above, 240 - 2*240/2 = 0.
		float deltaX = (float)this.getWindowManager().getDefaultDisplay().getWidth()/2f - xScale *(float)d.getIntrinsicWidth()/2f;
		float deltaY;
		
		if (infoHidden) {
			// Centres vertically in the full display height.
			deltaY = (float)this.getWindowManager().getDefaultDisplay().getHeight()/2f -(xScale *(float)d.getIntrinsicHeight()/2f);
		} else {
			// Centres vertically in the height left after subtracting 110 dp, matching the
			// landscape scale case.
			deltaY = (((float)this.getWindowManager().getDefaultDisplay().getHeight() - (int) (110 * getResources().getDisplayMetrics().density + 0.5f)) /2f - xScale * (float)d.getIntrinsicHeight()/2f);
		}
		
		// The shift is applied after the scale, so it is in screen pixels.
		matrix.postTranslate(deltaX, deltaY);
		v.setImageMatrix(matrix);
    }
    
    // Catch the orientation change event and readjust size
    @Override 
    public void onConfigurationChanged(Configuration newConfig) {
    	super.onConfigurationChanged(newConfig);
    	// Re-fits the view that viewIndex selects with its current drawable, because width and
    	// height swap on rotation.
    	ImageView v = (ImageView)findViewById(R.id.zero);
		
		switch (viewIndex) {
		case 0:
			v = (ImageView)findViewById(R.id.zero);
			break;
		case 1:
			v = (ImageView)findViewById(R.id.one);
			break;
		case 2:
			v = (ImageView)findViewById(R.id.two);
			break;
		}	
		
		if (v != null) {
			fitImage(v, v.getDrawable());
		}
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_news);
        
        if (this.getIntent() != null) {
        	// Reads the news id and the favorite id from the intent extras.
        	newsId = this.getIntent().getExtras().getString("newsId");
        	favNewsId = this.getIntent().getStringExtra("favNewsIdString");
        }
        

        expandButton = (ImageButton)findViewById(R.id.ib_exp);
        loadingBar = (ProgressBar)findViewById(R.id.pb_waiting);
    	imageFlipper = (ViewFlipper)findViewById(R.id.flipper);
    	counterView = (TextView)findViewById(R.id.pnews_title);
        placeholder = getResources().getDrawable(R.drawable.black);
        
        fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.left_in);
        fadeOutAnim = AnimationUtils.loadAnimation(this, R.anim.left_out);
        slideInAnim = AnimationUtils.loadAnimation(this, R.anim.right_in);
        slideOutAnim = AnimationUtils.loadAnimation(this, R.anim.right_out);
    	
    	// The flipper uses the platform fade animations. The four animations loaded above are kept
    	// in public fields.
    	imageFlipper.setInAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
    	imageFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
        
        // Touches that reach the activity go to this detector first. touchListener forwards view
        // touches to the same detector.
        gestureDetector = new GestureDetector(new PhotoNewsGestureListener(this));
        touchListener = new PhotoTouchListener(this); 
        
        
        
        
        titleView = (TextView)findViewById(R.id.tv_photo_news_sum);

        titleView.setOnClickListener(new NoOpClickListener(this));
        
        relatedButton = (ImageButton)findViewById(R.id.btn_related);
        relatedList = (ListView)findViewById(R.id.lv_related);
        commentButton = (ImageButton)findViewById(R.id.news_review);
        
        favToggleButton = (ImageButton)findViewById(R.id.news_colle);
        shareButton = (ImageButton)findViewById(R.id.news_forward);
        
        infoPanel = (RelativeLayout)findViewById(R.id.rl_news_content_top);
        toolbarPanel = (RelativeLayout)findViewById(R.id.rl_news_detail_bottom);
        imageContainer = (RelativeLayout)findViewById(R.id.news_content);
    
        leftButton = (Button)findViewById(R.id.btn_altal);
        rightButton = (Button)findViewById(R.id.btn_save_pic);
        bottomPanel = (RelativeLayout)findViewById(R.id.rl_photo_news_desc);        

        // A non-empty favorite id shows the colle_on background and marks the item favorited.
        if (favNewsId != null && !"".equals(favNewsId)) {
        	favToggleButton.setBackgroundResource(R.drawable.colle_on);
        	favorited = true;
        }
        
        commentButton.setOnClickListener(new OpenCommentClickListener(this));
        favToggleButton.setOnClickListener(new CollectClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
        expandButton.setOnClickListener(new DescriptionToggleClickListener(this));
        leftButton.setOnClickListener(new AtlasClickListener(this));
        rightButton.setOnClickListener(new ShowDialogClickListener(this));
        relatedButton.setOnClickListener(new PhotoListClickListener(this));
        relatedList.setOnItemClickListener(new PhotoNewsItemClickListener(this));
        toolbarPanel.getViewTreeObserver().addOnGlobalLayoutListener(new ImageHeightLayoutListener(this));

        
        
        // The load task is started only after every view field and listener above is set.
        LoadPhotoNewsTask task = new LoadPhotoNewsTask(this, (byte) 0);
    	task.execute(0);
    }
    
    
    @Override
    protected Dialog onCreateDialog(int id) {
    	// Dialog 0 is the related-items list and dialog 1 is the save dialog. Other ids go to the
    	// superclass.
    	Dialog dialog;
    	switch(id) {
		case 0:
			dialog = new Dialog(this, R.style.TANCStyle);
			LayoutInflater inflater = dialog.getLayoutInflater();
			View layout = inflater.inflate(R.layout.view_related, null);
			dialog.setContentView(layout);
			dialog.setCanceledOnTouchOutside(true);
			
			RelativeLayout view = (RelativeLayout) dialog.findViewById(R.id.rr_related);
			view.setOnClickListener(new PhotoNewsDismissClickListener(this));
			
			
			ListView lv = (ListView)dialog.findViewById(R.id.lv_related);

			// The adapter is set only when relations exist. Otherwise the list stays empty but
			// still gets its item listener.
			if (newsDetail != null && newsDetail.getRelations() != null) {
				lv.setAdapter(new PhotoNewsAdapter(this, this, newsDetail.getRelations()));
			}
			lv.setOnItemClickListener(new PhotoNewsItemClickDismissListener(this));
			break;
		case 1:
			dialog = new Dialog(this, R.style.TransparentFullScreen);
			LayoutInflater inflater1 = dialog.getLayoutInflater();
			View layout1 = inflater1.inflate(R.layout.view_save_dialog, null);
			dialog.setContentView(layout1);
			dialog.setCanceledOnTouchOutside(true);
			
			
			RelativeLayout item1 = (RelativeLayout)dialog.findViewById(R.id.rl_save);
			// Tapping the dialog's outer area and pressing cancel each go to their own listeners.
			// The save button gets SaveImageClickListener.
			item1.setOnClickListener(new CloseDialogClickListener(this, dialog));
			

			Button cancelButton = (Button)dialog.findViewById(R.id.btn_save_pic_cancel);
			Button saveButton = (Button)dialog.findViewById(R.id.btn_save_pic_to);
			saveButton.setOnClickListener(new SaveImageClickListener(this, dialog));
			cancelButton.setOnClickListener(new HideDialogClickListener(this, dialog));
		    break;
		default:
			dialog = super.onCreateDialog(id);
			break;
    	}
    	
    	return dialog;
    }
    
    @Override
    protected void onDestroy() {
        // Drops the activity's references to views, listeners, animations and data. The two lists
        // are cleared in place before their owners are released.
        super.onDestroy();
    	
    	this.newsId = null;
    	this.titleView = null;
    	this.relatedButton = null;
    	this.relatedList = null;
    	this.leftButton = null;
    	this.rightButton = null;
    	this.bottomPanel = null;
    	this.commentButton = null;
    	this.favToggleButton = null;
    	this.shareButton = null;
    	this.infoPanel = null;
    	this.toolbarPanel = null;
    	this.imageContainer = null;
    	this.expandButton = null;
    	this.photoListDialog = null;
		this.newsDetail = null;
		
		if (photoItems != null) {
			this.photoItems.clear();
		}
		
    	this.favNewsId = null;
    	this.gestureDetector = null;
    	this.touchListener = null;
    	this.fadeInAnim = null;
    	this.fadeOutAnim = null;
    	this.slideInAnim = null;
    	this.slideOutAnim = null;
    	
    	this.imageFlipper = null;
    	if (photoUrls != null ) {
    		this.photoUrls.clear();
    	}
    	this.counterView = null;
    	this.placeholder = null;
    	this.loadingBar = null;
    	this.outputStream = null;
    	this.outputWriter = null;
    }

    final void updateTitle() {
		//update the title
		final AtlasPicture item = (AtlasPicture)photoItems.get(selectedIndex);
		// A null entry leaves the title unchanged.
		if (item != null) {
			TextView title = (TextView)findViewById(R.id.tv_photo_news_sum);
			if (title != null) {
                String t = item.getTitle();
                // The description is added on a new line only when showSubtitle is on and the
                // description is non-empty. For example, "Poster" and "Teaser" become
                // "Poster\nTeaser".
                if (showSubtitle) {
                	String g = item.getDesc();
                	if (g != null && !"".equals(g)) {
                		t += "\n" + item.getDesc();
                	}
                }
                title.setText(t);
			}
		}
    }
    
    /**
     * Events the gesture detector does not consume go to onImageTouch on the current view.
     * Returning true keeps the rest of the touch stream coming here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	if (!gestureDetector.onTouchEvent(event)) {
			// An event the gesture detector did not consume is routed to the picture on screen,
			// found the same way as in onActivityResult.
			ImageView v = (ImageView)findViewById(R.id.zero);
            
			switch (viewIndex) {
			case 0:
				v = (ImageView)findViewById(R.id.zero);
				break;
			case 1:
				v = (ImageView)findViewById(R.id.one);
				break;
			case 2:
				v = (ImageView)findViewById(R.id.two);
				break;
			}	
    		onImageTouch(v, event);
    	}
    	return true;
    }
}
