/*
 * Custom view that draws the adapter's items in a column around the current item and scrolls them
 * by vertical drags. Drag distance adds up in dragOffset. Each half row of offset moves
 * currentItem one step through setCurrentItem, which notifies the listeners, and the leftover
 * offset shifts the drawn text so the motion looks continuous. Lifting the finger sets the offset
 * back to zero.
 */
package com.dravenix.mtmovie.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dravenix.mtmovie.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件: 上下拖动逐项滚动适配器的内容, 中间一行为当前项, 当前项改变时通知监听器.
 */
public class WheelView extends View {

	private ArrayWheelAdapter adapter;
	private int currentItem = 0;
	private int visibleItems = 5;
	private final List changingListeners = new ArrayList();
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Drawable centerDrawable;
	private int itemHeight;
	private float lastY;
	private float dragOffset;

	public WheelView(Context context) {
		super(context);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		float textSize = context.getResources().getDimension(R.dimen.wheel_view_text);
		textPaint.setTextSize(textSize);
		textPaint.setTextAlign(Paint.Align.CENTER);
		// Rows are twice the text size. Example: 16 px text gives 32 px rows, and 5 visible items
		// ask for 160 px of height.
		itemHeight = (int) (textSize * 2);
		centerDrawable = context.getResources().getDrawable(R.drawable.wheel_val);
		setBackgroundResource(R.drawable.wheel_bg);
	}

	public ArrayWheelAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(ArrayWheelAdapter adapter) {
		this.adapter = adapter;
		requestLayout();
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * 下标超出适配器范围时不做改变.
	 */
	public void setCurrentItem(int index) {
		// An unchanged index also returns early, so listeners only hear of real changes; without
		// an adapter nothing can be set.
		if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		invalidate();
		// Listeners run in the order they were added, after currentItem is updated, so
		// getCurrentItem inside them returns the new value.
		for (int i = 0; i < changingListeners.size(); i++) {
			((OnWheelChangedListener) changingListeners.get(i)).onChanged(this, old, index);
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// resolveSize follows an exact or at-most height from the parent and otherwise asks for
		// rows times visibleItems.
		int height = resolveSize(itemHeight * visibleItems, heightMeasureSpec);
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int centerY = getHeight() / 2;
		centerDrawable.setBounds(0, centerY - itemHeight / 2, getWidth(), centerY + itemHeight / 2);
		centerDrawable.draw(canvas);
		if (adapter == null) {
			return;
		}
		// Subtracting half of ascent plus descent centres the glyphs on centerY; dragOffset shifts
		// all rows together.
		float baseline = centerY + dragOffset - (textPaint.descent() + textPaint.ascent()) / 2;
		// One extra row is drawn past each edge so that text sliding in during a drag is already
		// there. Example: 5 visible items gives i from -3 to 3, and indexes outside the adapter
		// come back null and are skipped.
		for (int i = -visibleItems / 2 - 1; i <= visibleItems / 2 + 1; i++) {
			String text = adapter.getItem(currentItem + i);
			if (text != null) {
				textPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
				canvas.drawText(text, getWidth() / 2, baseline + i * itemHeight, textPaint);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			// Keeps parent scroll containers from taking the drag away from the wheel.
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			dragOffset += event.getY() - lastY;
			lastY = event.getY();
			// 向下拖动一行高度显示上一项, 向上拖动显示下一项; 到两端后停住
			while (dragOffset > itemHeight / 2 && currentItem > 0) {
				// Example with 32 px rows: a 40 px downward drag passes 16, steps back one item
				// and leaves an offset of 8.
				dragOffset -= itemHeight;
				setCurrentItem(currentItem - 1);
			}
			while (dragOffset < -itemHeight / 2 && adapter != null && currentItem < adapter.getItemsCount() - 1) {
				dragOffset += itemHeight;
				setCurrentItem(currentItem + 1);
			}
			// At either end the loops stop, and this clamp keeps the text from sliding more than
			// half a row past the first or last item.
			dragOffset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, dragOffset));
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// The offset is dropped, not animated, so the current item jumps back to the centre.
			dragOffset = 0;
			invalidate();
			break;
		}
		// Returning true claims the whole gesture, so the view keeps receiving moves after the
		// down event.
		return true;
	}
}
