package com.dravenix.mtmovie;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Base of the full-screen picture screens: one finger drags the shown image, two fingers zoom it.
 * The subclass fits an image to the screen (fitImage) and reports the fitted scale (getScale);
 * an image let go below that scale is fitted again.
 */
public abstract class TouchActivity extends AbstactDetailActivity {

	static final int NONE = 0;
	static final int DRAG = 1;
	static final int ZOOM = 2;

	public Matrix matrix = new Matrix();
	/** Whether the image may use the whole screen height, without the bars. */
	public boolean fullScreen = false;
	Matrix savedMatrix = new Matrix();
	int mode = NONE;
	PointF start = new PointF();
	PointF mid = new PointF();
	float oldDist = 1f;

	public abstract float getScale();

	public abstract void fitImage(ImageView imageView, Drawable drawable);

	public void onImageTouch(ImageView imageView, MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			savedMatrix.set(matrix);
			start.set(event.getX(), event.getY());
			mode = DRAG;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			oldDist = spacing(event);
			if (oldDist > 10f) {
				savedMatrix.set(matrix);
				mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
				mode = ZOOM;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			mode = NONE;
			float[] values = new float[9];
			matrix.getValues(values);
			if (values[Matrix.MSCALE_X] < getScale() && imageView.getDrawable() != null) {
				fitImage(imageView, imageView.getDrawable());
				return;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == DRAG) {
				matrix.set(savedMatrix);
				matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
			} else if (mode == ZOOM) {
				float newDist = spacing(event);
				if (newDist > 10f) {
					matrix.set(savedMatrix);
					float scale = newDist / oldDist;
					matrix.postScale(scale, scale, mid.x, mid.y);
				}
			}
			break;
		}
		imageView.setImageMatrix(matrix);
	}

	private static float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}
}
