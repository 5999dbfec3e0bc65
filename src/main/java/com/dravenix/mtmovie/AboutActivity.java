/*
 * Shows the about page. onCreate puts the lbl_version string into aboutText and then starts
 * AboutTextLoadRunnable on a new thread. showAboutInfo is static and takes the activity; it copies
 * aboutText into txt_Ver and wires the web and score buttons, so it shows whatever aboutText holds
 * when it runs.
 */
package com.dravenix.mtmovie;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;

public class AboutActivity extends AbstractMtimeActivity {
	String aboutText = "";
	Handler handler = new AboutHandler(this);

	// fills the title, the loaded text and the two buttons of the about page
	static void showAboutInfo(AboutActivity activity) {
		((TextView) activity.findViewById(R.id.title)).setText(R.string.about);
		((TextView) activity.findViewById(R.id.txt_Ver)).setText(activity.aboutText);
		Button firstButton = (Button) activity.findViewById(R.id.btn_web);
		Button secondButton = (Button) activity.findViewById(R.id.btn_score);
		firstButton.setOnClickListener(new AboutHomeClickListener(activity));
		secondButton.setOnClickListener(new AboutMarketClickListener(activity));
		// The score button keeps its click listener, but setClickable(false) is applied after the
		// listener is set.
		secondButton.setClickable(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate so the flag is in place before anything else runs;
		// AbstractMtimeActivity.onKeyDown reads it, and false sends the back key to default
		// handling instead of the exit prompt.
		this.exitOnBack = false;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		aboutText = AboutActivity.this.getString(R.string.lbl_version);
		new Thread(new AboutTextLoadRunnable(this)).start();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// mineButton is looked up in AbstractMtimeActivity.onStart, so these calls must come after
		// super.onStart().
		mineButton.setPressed(true);
		mineButton.setClickable(true);
		
	}
}
