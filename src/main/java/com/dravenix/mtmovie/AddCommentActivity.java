/*
 * Builds the comment-writing screen for several kinds of target, choosing the hint text and the
 * visible rating controls from the intent's type extra. onCreate sends users who are not logged in
 * to LoginActivity. It then sets up three rating bars with default scores, clears the second and
 * third, and attaches listeners that are each handed this activity. A back press with unsent text
 * asks for confirmation before leaving.
 */
package com.dravenix.mtmovie;

import android.view.View;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dravenix.mtmovie.util.MtimeUtils;

public class AddCommentActivity extends AbstactDetailActivity {
	private Button submitButton;

	float ratingFirst = 1.0F;
	float ratingSecond = 1.0F;
	float ratingThird = 1.0F;
	String type = "";
	String id = "";
	private String title = "";
	String commentId = "";
	
	EditText commentInput;
	private RatingBar ratingBarFirst;
	private RatingBar ratingBarSecond;
	private RatingBar ratingBarThird;
	TextView ratingLabelThird;
	TextView ratingLabelSecond;
	TextView ratingLabelFirst;
	TextView wordCount;
	TextView scoreTextFirst;
	TextView scoreTextSecond;
	TextView scoreTextThird;
	static int maxLength = 210;
	/**
	 * The default score below is shown as scoreLabels[score - 1], so only scores 1 to 10 have a
	 * label here.
	 */
	int[] scoreLabels = { R.string.lbl_level_M1, R.string.lbl_level_M2, R.string.lbl_level_M3,
			R.string.lbl_level_M4, R.string.lbl_level_M5, R.string.lbl_level_M6, R.string.lbl_level_M7,
			R.string.lbl_level_M8, R.string.lbl_level_M9, R.string.lbl_level_M10 };
	/**
	 * Indexed directly by score, so valid indices are 0 to 4.
	 */
	int[] ratingLabels = { R.string.lbl_level_C1, R.string.lbl_level_C2,
			R.string.lbl_level_C3, R.string.lbl_level_C4, R.string.lbl_level_C5 };

	Handler handler = new CommentDialogHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Keeps the keyboard closed when the screen opens and resizes the window when the keyboard
		// does appear.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
	            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE); 
		
		setContentView(R.layout.comment_write);
		if (!MtimeUtils.initLoginState()) {
			Intent intent = new Intent();
	        intent.setClass(this, LoginActivity.class);
	        this.startActivity(intent);
	        this.finish();
		}
		TextView title = (TextView) findViewById(R.id.title);
		title.setText(R.string.write_comment);
		this.type = this.getIntent().getStringExtra("type");
		this.id = this.getIntent().getStringExtra("id");
		this.title = this.getIntent().getStringExtra("title");
		this.commentId = this.getIntent().getStringExtra("commentId");
		// For news and review, a missing or blank commentId is normalised to "0", so within this
		// branch it is never left null or empty.
		if ("news".equals(this.type) || "review".equals(this.type)) {
			((TextView) findViewById(R.id.commentInput)).setHint(R.string.commentHintInfo);
			if (this.commentId == null || this.commentId.trim().length() <= 0) {
				this.commentId = "0";
			}
		} else if ("movie".equals(this.type)) {
			((TextView) findViewById(R.id.title)).setText(this.title);
			((TextView) findViewById(R.id.commentInput)).setHint(R.string.commentHint3);
			// Only movie comments show this rating block.
			findViewById(R.id.ratingContainer).setVisibility(View.VISIBLE);
		} else if ("person".equals(this.type)) {
			((TextView) findViewById(R.id.commentInput)).setHint("你觉得这个演员怎么样？");
		} else if ("cinema".equals(this.type)) {
			((TextView) findViewById(R.id.commentInput)).setHint(R.string.commentHintReview);
			// Cinema comments show the ratingBars block instead of the movie ratingContainer.
			findViewById(R.id.ratingBars).setVisibility(View.VISIBLE);
		} else {			
			// Any other or absent type only logs an error; the screen still opens with the default
			// title and no type-specific hint.
			Log.e("writeComment", "type is null.");
		}
		this.submitButton = ((Button) findViewById(R.id.submitComment));
		this.commentInput = ((EditText) findViewById(R.id.commentInput));

		this.wordCount = ((TextView) findViewById(R.id.wordCount));
		this.wordCount.setText("0");

		this.ratingBarFirst = ((RatingBar) findViewById(R.id.firstRatingBar));
		this.scoreTextFirst = ((TextView) findViewById(R.id.scoreText1));
		this.scoreTextSecond = ((TextView) findViewById(R.id.scoreText2));
		this.scoreTextThird = ((TextView) findViewById(R.id.scoreText3));
		this.ratingLabelThird = ((TextView) findViewById(R.id.ratingLabel3));

		// getMax() / 2 is integer division, so the round has no effect. With a max of 10 this
		// gives 10 / 2 - 1 = 4; like TenPointRatingListener, the label of rating 4 is
		// scoreLabels[3].
		int defaultScore = Math.round(this.ratingBarFirst.getMax() / 2) - 1;
		this.ratingFirst = defaultScore;
		ratingBarFirst.setRating(this.ratingFirst);
		this.scoreTextFirst.setText(scoreLabels[defaultScore - 1]);
		this.ratingBarSecond = ((RatingBar) findViewById(R.id.secondRatingBar));
		this.ratingBarSecond.setRating(this.ratingBarSecond.getMax() / 2);
		this.ratingBarThird = ((RatingBar) findViewById(R.id.thirdRatingBar));
		this.ratingBarThird.setRating(this.ratingBarThird.getMax() / 2);
		
		this.ratingLabelSecond = ((TextView) findViewById(R.id.ratingLabel2));
		this.ratingLabelFirst = ((TextView) findViewById(R.id.ratingLabel1));
		
		// Same formula for the second bar. A max of 5 would give 5 / 2 - 1 = 1 and pick
		// ratingLabels[1]; the index stays inside the five labels only for maxima from 2 to 11.
		defaultScore = Math.round(this.ratingBarSecond.getMax() / 2) - 1;
		this.ratingSecond = defaultScore;
		this.ratingBarSecond.setRating(this.ratingFirst);
		this.ratingLabelSecond.setText(ratingLabels[defaultScore]);
		
		defaultScore = Math.round(this.ratingBarThird.getMax() / 2) - 1;
		this.ratingThird = defaultScore;
		ratingBarThird.setRating(this.ratingThird);
		this.ratingLabelFirst.setText(ratingLabels[defaultScore]);

		this.ratingBarFirst
				.setOnRatingBarChangeListener(new TenPointRatingListener(this));

		// The second and third bars and their labels are reset to empty before their listeners are
		// attached, so these resets do not trigger the listeners and only the first bar keeps a
		// default.
		this.ratingBarSecond.setRating(0);
		this.ratingLabelSecond.setText("");
		this.ratingBarThird.setRating(0);
		this.ratingLabelFirst.setText("");
	
		this.ratingBarSecond
		  .setOnRatingBarChangeListener(new FivePointRatingListener(this));
		  
		this.ratingBarThird
		   .setOnRatingBarChangeListener(new ServiceRatingListener(this));

		this.commentInput.addTextChangedListener(new CommentLengthWatcher(this));

		this.submitButton.setOnClickListener(new CommentSubmitListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		    // 4 is KeyEvent.KEYCODE_BACK; with nothing typed, back is handled normally.
		    if (keyCode == 4) {
	      String inputString = this.commentInput.getText().toString();
	      if ((inputString == null) || ("".equals(inputString))){
	    	  return super.onKeyDown(keyCode, event);
	      }else {
	    	  // Returning true consumes the back press so the activity stays open; leaving or
	    	  // staying is then up to the dialog's button listeners.
	    	  boolean flag = true;
	    	  new android.app.AlertDialog.Builder(this).setMessage("您输入的内容尚未发布，确定退出？")
	          .setPositiveButton(R.string.btnConfirm, new FinishActivityListener(this))
	          .setNegativeButton(R.string.btnCancel, new CancelDialogListener(this)).show();
	    	  return flag;
	     }
	    }
	    return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
