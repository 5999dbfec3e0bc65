/*
 * Shows text handed over in the intent: "movieContent" fills the synopsis view and "movieName"
 * becomes the title, which MovieDetailActivity sets to "剧情".
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class MovieSynopsisActivity extends AbstractMtimeHandleActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.movie_synopsis_text);
		
		Intent intent = getIntent();
		
		// Extras must be present, since both strings are read from them without a null check.
		Bundle extras = intent.getExtras();
		
		String movieName = extras.getString("movieContent");
		
		String movieNameStr = extras.getString("movieName");
		
		TextView textView = (TextView) findViewById(R.id.synopsis);
		
		textView.setText(movieName);
		
		TextView title = (TextView) findViewById(R.id.title);
		
		title.setText(movieNameStr);
	}
}
