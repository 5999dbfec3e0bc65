/*
 * ListView with a header that starts hidden above the first row by a negative top padding equal to
 * its measured height. Touch events drive a four-state machine. A downward drag from the top
 * reveals the header by half the finger distance, passing the header height arms a refresh, and
 * lifting the finger then switches to REFRESHING and calls the listener. The list stays in
 * REFRESHING until the owner calls onRefreshComplete, which resets to DONE and hides the header
 * again.
 */
package com.dravenix.mtmovie.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravenix.mtmovie.R;

/**
 * 下拉刷新列表: 列表在顶部时下拉超过表头高度再松开, 即调用刷新监听器; 表头显示"更新于"时间.
 */
public class PullToRefreshListView extends ListView {

	public interface OnRefreshListener {
		void onRefresh();
	}

	private static final int DONE = 0;
	private static final int PULL_TO_REFRESH = 1;
	private static final int RELEASE_TO_REFRESH = 2;
	private static final int REFRESHING = 3;

	private View headerView;
	private ImageView arrowView;
	private TextView tipsView;
	private TextView lastUpdatedView;
	private ProgressBar progressBar;
	private int headerHeight;
	private int state = DONE;
	private float startY = -1;
	private OnRefreshListener refreshListener;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, R.layout.pull_to_refresh_header);
	}

	protected PullToRefreshListView(Context context, AttributeSet attrs, int headerLayoutId) {
		super(context, attrs);
		init(context, headerLayoutId);
	}

	private void init(Context context, int headerLayoutId) {
		headerView = LayoutInflater.from(context).inflate(headerLayoutId, this, false);
		arrowView = (ImageView) headerView.findViewById(R.id.pull_to_refresh_image);
		progressBar = (ProgressBar) headerView.findViewById(R.id.pull_to_refresh_progress);
		tipsView = (TextView) headerView.findViewById(R.id.pull_to_refresh_text);
		lastUpdatedView = (TextView) headerView.findViewById(R.id.pull_to_refresh_updated_at);
		// The header is measured before it is attached so that its height is known for the hiding
		// padding; UNSPECIFIED lets it take its natural height.
		headerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headerHeight = headerView.getMeasuredHeight();
		// Applies the negative padding, so the header is hidden before the first layout.
		setState(DONE);
		// The header is added as not selectable, so taps on it are not treated as item clicks.
		addHeaderView(headerView, null, false);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.refreshListener = listener;
	}

	public void setLastUpdated(CharSequence lastUpdated) {
		if (lastUpdated != null && lastUpdated.length() > 0) {
			lastUpdatedView.setText(lastUpdated);
			lastUpdatedView.setVisibility(View.VISIBLE);
		} else {
			lastUpdatedView.setVisibility(View.GONE);
		}
	}

	/**
	 * Owners must call one of these when their refresh ends; until then the list stays in
	 * REFRESHING and ignores pulls.
	 */
	public void onRefreshComplete(CharSequence lastUpdated) {
		setLastUpdated(lastUpdated);
		onRefreshComplete();
	}

	public void onRefreshComplete() {
		setState(DONE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Only a press while the first row is visible records a start point; -1 means no
			// start.
			startY = getFirstVisiblePosition() == 0 ? event.getY() : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			// While refreshing, moves leave the header and state unchanged.
			if (state == REFRESHING) {
				break;
			}
			if (getFirstVisiblePosition() != 0) {
				startY = -1;
				break;
			}
			// A drag that began mid-list and has reached the top starts counting from here.
			if (startY < 0) {
				startY = event.getY();
			}
			// Halving makes the header follow at half the finger's speed. Example with
			// headerHeight 60: a 100 px drag gives pull 50 and padding -10 (PULL_TO_REFRESH), and
			// a 140 px drag gives pull 70, padding 10 and RELEASE_TO_REFRESH.
			int pull = (int) (event.getY() - startY) / 2;
			if (pull > 0) {
				headerView.setPadding(0, pull - headerHeight, 0, 0);
				setState(pull > headerHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH);
			} else if (state != DONE) {
				setState(DONE);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			startY = -1;
			// Release past the threshold starts the refresh; release short of it cancels.
			if (state == RELEASE_TO_REFRESH) {
				setState(REFRESHING);
				if (refreshListener != null) {
					refreshListener.onRefresh();
				}
			} else if (state == PULL_TO_REFRESH) {
				setState(DONE);
			}
			break;
		}
		// Events always go on to ListView as well, so normal scrolling keeps working.
		return super.onTouchEvent(event);
	}

	private void setState(int newState) {
		state = newState;
		switch (newState) {
		case PULL_TO_REFRESH:
			tipsView.setText(R.string.pull_to_refresh_pull_label);
			arrowView.setRotation(0);
			break;
		case RELEASE_TO_REFRESH:
			tipsView.setText(R.string.pull_to_refresh_release_label);
			arrowView.setRotation(180);
			break;
		case REFRESHING:
			tipsView.setText(R.string.pull_to_refresh_refreshing_label);
			arrowView.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			// Pins the header fully in view at zero padding while the progress bar shows.
			headerView.setPadding(0, 0, 0, 0);
			break;
		default:
			// DONE restores the arrow and hides the progress bar because REFRESHING changed them;
			// the padding hides the header again.
			tipsView.setText(R.string.pull_to_refresh_pull_label);
			arrowView.setRotation(0);
			arrowView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			headerView.setPadding(0, -headerHeight, 0, 0);
			break;
		}
	}
}
