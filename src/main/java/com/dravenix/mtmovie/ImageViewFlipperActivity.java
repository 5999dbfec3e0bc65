/*
 * Shows images full screen in a ViewFlipper holding three ImageViews, and lets the user save the
 * current one. loadImage fetches a drawable through ImageCache2 with an ImageHolder carrying
 * uiHandler and progressBar. fitImage builds a Matrix that scales the image to the screen width in
 * portrait, or the usable height in landscape, then centers it. onConfigurationChanged and
 * onTouchEvent both map currentIndex to image1, image2 or image3. Touches go first to
 * gestureDetector and otherwise to the inherited onImageTouch.
 */
package com.dravenix.mtmovie;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dravenix.mtmovie.util.ImageCache2;
import com.dravenix.mtmovie.util.ImageHolder;

import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;

public class ImageViewFlipperActivity extends TouchActivity
{
  /**
   * Selects which of the three image views is current: 0, 1 or 2. Any other value falls back to
   * image1.
   */
  public int currentIndex = 0;
  public int rotationState = 0;
  public int modeIndex = 0;
  boolean controlsHidden = false;
  /**
   * The scale last computed by fitImage. getScale returns it.
   */
  private float scale = 1.0F;
  List imageList;
  TextView pageText;
  public ViewFlipper imageFlipper;
  public ProgressBar progressBar=null;
  GestureDetector gestureDetector;
  View.OnTouchListener touchListener;
  public Drawable placeholder;
  
  FileOutputStream outputStream = null;
  OutputStreamWriter outputWriter = null;
  /**
   * Slide animations loaded in onCreate. The flipper's own default animations are fade in and fade
   * out.
   */
  public Animation leftInAnimation;
  public Animation leftOutAnimation;
  public Animation rightInAnimation;
  public Animation rightOutAnimation;
  protected Handler uiHandler = new ImageFlipHandler(this);

  @Override
  public final float getScale()
  {
    return this.scale;
  }

  /**
   * Returns whatever ImageCache2 gives back right away. The holder also gets uiHandler and the
   * shared progressBar.
   */
  public final Drawable loadImage(String url, ImageView imageView) {

	  return ImageCache2.loadDrawable(url,new ImageHolder(imageView,uiHandler,progressBar), this);
  }

  @Override
  public final void fitImage(ImageView imageView, Drawable drawable)
  {
	  // Rotations 1 and 3 are the quarter turns, so only rotations 0 and 2 count as portrait.
	  int screenAngle=((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
    boolean isHorizontal = (screenAngle != 0) && (screenAngle != 2);

    this.matrix = new Matrix();
    this.matrix.setTranslate(1.0F, 1.0F);
    this.scale = 1.0F;
    if (!isHorizontal) {
      // In portrait the image fills the screen width. Example: a 360 px wide image on a 720 px
      // screen gets scale 2.0. The drawable must be non-null with a positive intrinsic width.
      this.scale = (float) getWindowManager().getDefaultDisplay().getWidth() / drawable.getIntrinsicWidth();

      this.matrix.postScale(this.scale, this.scale);
      imageView.setImageMatrix(this.matrix);
    } else {
      // without full screen, 85dp of the height are taken by the bars
      if (fullScreen)
        this.scale = (float) getWindowManager().getDefaultDisplay().getHeight() / drawable.getIntrinsicHeight();
      else {
        // Without full screen, 85 dp is rounded to pixels and subtracted from the height. Example:
        // at density 2.0 that is 170 px.
        this.scale = ((float) (getWindowManager().getDefaultDisplay().getHeight() - 
          (int)(getResources().getDisplayMetrics().density * 85.0F + 0.5F)) / drawable.getIntrinsicHeight());
      }
      this.matrix.postScale(this.scale, this.scale);
      imageView.setImageMatrix(this.matrix);
    }
    // The offsets center the scaled image. Example: screen width 720, image width 360, scale 2
    // gives tranX 0. tranY uses the same reduced height as the scale.
    float tranX = getWindowManager().getDefaultDisplay().getWidth() / 2.0F - this.scale * drawable.getIntrinsicWidth() / 2.0F;
    float tranY = fullScreen ? 
      getWindowManager().getDefaultDisplay().getHeight() / 2.0F - this.scale * drawable.getIntrinsicHeight() / 2.0F : 
      ((getWindowManager().getDefaultDisplay().getHeight() - 
      (int)(getResources().getDisplayMetrics().density * 85.0F + 0.5F)) / 2.0F - this.scale * 
      drawable.getIntrinsicHeight() / 2.0F);
    this.matrix.postTranslate(tranX, tranY);
    imageView.setImageMatrix(this.matrix);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged(newConfig);
    // The default lookup covers a currentIndex outside 0–2. After a rotation the current image is
    // refitted to the new size.
    ImageView img = (ImageView)findViewById(R.id.image1);
    switch (this.currentIndex) {
    case 0:
      img = (ImageView)findViewById(R.id.image1);
      break;
    case 1:
      img = (ImageView)findViewById(R.id.image2);
      break;
    case 2:
      img = (ImageView)findViewById(R.id.image3);
    }

    if (img != null) {
      fitImage(img, img.getDrawable());
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    // The full-screen flag is set before setContentView so the layout is measured without a status
    // bar.
    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.imageflipper);
    this.imageFlipper = ((ViewFlipper)findViewById(R.id.flipper));
    this.pageText = ((TextView)findViewById(R.id.pagetext));    
    ImageButton slideImage=(ImageButton) findViewById(R.id.btnslideIcon);
    slideImage.setOnClickListener(new ImageDialogOpenListener(this));
    this.progressBar =(ProgressBar)findViewById(R.id.loading);
    placeholder = getResources().getDrawable(R.drawable.empty_photo);
    this.leftInAnimation = AnimationUtils.loadAnimation(this, R.anim.left_in);
    this.leftOutAnimation = AnimationUtils.loadAnimation(this, R.anim.left_out);
    this.rightInAnimation = AnimationUtils.loadAnimation(this, R.anim.right_in);
    this.rightOutAnimation = AnimationUtils.loadAnimation(this, R.anim.right_out);
    imageFlipper.setInAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
    imageFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));

    this.gestureDetector = new GestureDetector(new ImageGestureListener(this));
        
    this.touchListener = new ImageTouchListener(this);
  }

  @Override
  protected Dialog onCreateDialog(int id)
  {
    // Dialog 0 is the save dialog. Tapping outside it or its background layout closes it, the
    // cancel button cancels it, and the save button runs SaveImageListener.
    Dialog dialog = null;
    switch (id) {
    case 0:
      dialog = new Dialog(this, R.style.TransparentFullScreen);
      View saveView = dialog.getLayoutInflater().inflate(R.layout.view_save_dialog, null);
      dialog.setContentView(saveView);
      dialog.setCanceledOnTouchOutside(true);
      RelativeLayout backLay = (RelativeLayout)dialog.findViewById(R.id.rl_save);
      backLay.setOnClickListener(new DialogDismissListener(this,dialog));
      Button cancelButton = (Button)dialog.findViewById(R.id.btn_save_pic_cancel);
      Button saveButton = (Button)dialog.findViewById(R.id.btn_save_pic_to);
      saveButton.setOnClickListener(new SaveImageListener(this,dialog));
      cancelButton.setOnClickListener(new DialogCancelListener(this,dialog));
      break;
    default:
    	dialog = super.onCreateDialog(id);
    }
    return dialog;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    // The gesture detector gets first refusal. Unhandled events go to onImageTouch on the current
    // image view, and the event is always reported as consumed.
    if (this.gestureDetector.onTouchEvent(event)) {
    	return true;
    } else {
      ImageView img = (ImageView)findViewById(R.id.image1);
      switch (this.currentIndex) {
      case 0:
        img = (ImageView)findViewById(R.id.image1);
        break;
      case 1:
        img = (ImageView)findViewById(R.id.image2);
        break;
      case 2:
        img = (ImageView)findViewById(R.id.image3);
      }

      onImageTouch(img, event);
    }return true;
  }
}
