/*
 * Opens the URL given at construction with a view intent from the given context, letting the
 * system pick a handler. A null or empty URL makes the click do nothing.
 */
package com.dravenix.mtmovie;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenUrlListener implements View.OnClickListener {

    OpenUrlListener(HomePageActivity activity, String url, Context context1) {
        mActivity = activity;
        url_ = url;
        context1_ = context1;
    }

    @Override
    public final void onClick(View v) {
        String url = url_;
        boolean isUrlNotNull = !(url == null || "".equals(url));
        if (isUrlNotNull) {
            Uri uri = Uri.parse(url_);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            context1_.startActivity(intent);
        }
    }

    final HomePageActivity mActivity;

    final String url_;

    final Context context1_;
}
