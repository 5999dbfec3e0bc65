/*
 * Callback that casts the drawable to BitmapDrawable and resizes its bitmap according to
 * scaleMode. Mode 0 makes a rounded square 35 dp wide, mode 1 uses a density-based fixed size, and
 * mode 2 fits the image to the screen width and center-crops the height. Any other scaleMode does
 * nothing. The drawable must be a non-null BitmapDrawable, and modes 1 and 2 require context to be
 * an Activity.
 */
package com.dravenix.mtmovie.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.ImageView;

public final class ImageLoadCallback implements DrawableCallback
{
    private Context context;
    private ImageView imageView;
    private int scaleMode;

    public ImageLoadCallback(Context context, ImageView imageView, int scaleMode) {
        this.context = context;
        this.imageView = imageView;
        this.scaleMode = scaleMode;
    }

    @Override
    public final void onDrawableLoaded(Drawable drawable) {

        // Throws ClassCastException for any drawable that is not a BitmapDrawable, and
        // NullPointerException for null, before scaleMode is checked.
        Bitmap imageBitmap = ((BitmapDrawable) drawable).getBitmap();
        
        switch (scaleMode) {

	        case 0: {//默认35x35
	            // 35 dp become pixels as 35 × density + 0.5, truncated, which rounds to the
	            // nearest pixel; density 1.5 gives 53.
	            if (imageBitmap != null && imageView != null) {
	            	
	            	/********* Scale Image Begin **********/
	                Bitmap smallBitmap = Bitmap.createScaledBitmap(imageBitmap, (int)(35 * context.getResources().getDisplayMetrics().density + 0.5f), (int)(35 * context.getResources().getDisplayMetrics().density + 0.5f), true);
	                
	                imageView.setImageBitmap(BitmapUtil.toRoundCorner(smallBitmap));
	                // smallBitmap is recycled once it has been handed to the rounding step, unless it
	                // is the source bitmap itself, so it must not be used after this.
	                if ((smallBitmap != null) && (smallBitmap != imageBitmap) && (!smallBitmap.isRecycled())) {
	                	String TAG = "PhotoListActivity";
	                	Log.d(TAG, "ImageUtil-recycleBitmap():" + smallBitmap);
	                	smallBitmap.recycle();
	                }
	                /********* Scale Image End **********/
	                
	            }
	            break;
	        }
	        case 1: {
	            if (imageBitmap != null && imageView != null) {
	
	                Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
	                DisplayMetrics dm = new DisplayMetrics();
	                display.getMetrics(dm);
	                // Integer math: densityDpi 240 gives width 10 + 18000/160 = 122 and height 17
	                // + 24000/160 = 167.
	                int density = dm.densityDpi;
	
	                //TODO 缩放比例hard code了
	                Bitmap smallBitmap = Bitmap.createScaledBitmap(imageBitmap, 10 + (density * 75 / 160), 17 + (density * 100 / 160), true);
	
	                imageView.setImageBitmap(smallBitmap);
	            }
	            break;
	        }
	        case 2: {
	            if (imageBitmap != null && imageView != null) {
	
	                Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
	                DisplayMetrics dm = new DisplayMetrics();
	                display.getMetrics(dm);
	                int screenWidth = dm.widthPixels;
	                int screenHeight = dm.heightPixels;
	
	                int imgWidth = imageBitmap.getWidth();
	                int imgHeight = imageBitmap.getHeight();
	
	                //判断如果超出屏幕尺寸，则缩放
	                if (imgWidth >= screenWidth || imgHeight >= screenHeight) {
	
	                    //先判断是否按照宽度缩放
	                    if (imgWidth > screenWidth) {
	                        //先按照宽度压缩
	                        double scale = imgWidth * 1.0 / screenWidth;
	                        // The outer test uses >= but the width test uses >, so an image
	                        // exactly as wide as the screen is not scaled. Example: on a 720×1280
	                        // screen, a 1440×3000 image has scale 2.0 and becomes 720×1500; since
	                        // 1500 > 1280, it is cropped from y = 110 to a height of 1280.
	                        imgHeight = (int) Math.floor(imgHeight / scale);
	                        imgWidth = screenWidth;
	                        imageBitmap = Bitmap.createScaledBitmap(imageBitmap, imgWidth, imgHeight, true);
	                    }
	                    //判断高度
	                    if (imgHeight > screenHeight) {
	                        //如果高度依然超出屏幕, 居中裁剪
	                        imageBitmap = Bitmap.createBitmap(imageBitmap, 0, (int) ((imgHeight - screenHeight) / 2.0), imgWidth, screenHeight);
	                    }
	                }
	
	                // An image smaller than the screen in both dimensions is shown at its own
	                // size.
	                imageView.setImageBitmap(imageBitmap);
	            }
	            break;
	        }
		}
    }
}
