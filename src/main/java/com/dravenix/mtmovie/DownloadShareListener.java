/*
 * Dialog button handler that closes the home page's installDialog and opens ShareDetailActivity,
 * with AppConfig.downloadUrl as the url extra and a fixed title as the title extra.
 */
package com.dravenix.mtmovie;

import android.content.DialogInterface;
import android.content.Intent;

import com.dravenix.mtmovie.util.AppConfig;

final class DownloadShareListener implements DialogInterface.OnClickListener {

    DownloadShareListener(HomePageActivity homePageActivity) {
        homePageActivity_ = homePageActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so every button wired to this listener does the same
        // thing.
        homePageActivity_.installDialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra("url", AppConfig.downloadUrl);
        intent.putExtra("title", "示例社区下载");
        intent.setClass(homePageActivity_, ShareDetailActivity.class);
        homePageActivity_.startActivity(intent);
    }

    final HomePageActivity homePageActivity_;
}
