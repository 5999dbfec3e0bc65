/*
 * Click handler on the about screen that opens ShareDetailActivity with a fixed page address as
 * the "url" extra and a fixed title as the "title" extra.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;

final class AboutHomeClickListener
	implements View.OnClickListener
{

	public final void onClick(View view)
	{
		Intent intent = new Intent();
		intent.putExtra("url", "http://m.example/");
		intent.putExtra("title", "\u793A\u4F8B\u7F51");
		// The stored activity is both the intent's source context and the component that starts
		// it.
		intent.setClass(activity, ShareDetailActivity.class);
		activity.startActivity(intent);
	}

	AboutHomeClickListener(AboutActivity aboutactivity)
	{
		activity = aboutactivity;
	}

	final AboutActivity activity;
}
