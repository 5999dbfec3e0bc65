/*
 * Opens a market search for a fixed package query when the attached view is clicked, by handing a
 * VIEW intent to the stored AboutActivity.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class AboutMarketClickListener
    implements android.view.View.OnClickListener
{
    final AboutActivity activity;

    AboutMarketClickListener(AboutActivity aboutactivity)
    {
        super();
        activity = aboutactivity;
    }

    public final void onClick(View view)
    {
        Uri uri = Uri.parse("market://search?q=pname:mtime");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        activity.startActivity(intent);
    }
}
