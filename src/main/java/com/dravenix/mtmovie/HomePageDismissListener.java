/*
 * Dialog button handler that only dismisses the home page's installDialog, whichever button was
 * pressed; DownloadShareListener also opens the download page.
 */
package com.dravenix.mtmovie;

import android.content.DialogInterface;

final class HomePageDismissListener implements DialogInterface.OnClickListener {

    HomePageDismissListener(HomePageActivity homePageActivity) {
        homePageActivity_ = homePageActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        homePageActivity_.installDialog.dismiss();
    }

    final HomePageActivity homePageActivity_;
}
