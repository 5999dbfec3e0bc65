/*
 * Closes the given dialog and saves today's date as ignore_date in the app's private preferences.
 * The date is formatted yyyy-MM-dd in the device's default time zone.
 */
package com.dravenix.mtmovie;

import android.content.Context;
import android.app.Dialog;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;

final class IgnoreDateSaveListener implements View.OnClickListener {

    IgnoreDateSaveListener(HomePageActivity activity, Dialog dialog) {
        homePageActivity = activity;
        dialog1 = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog1.dismiss();
        Date todayDate = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String todayDateStr = formatter.format(todayDate);
        // commit writes synchronously and replaces any earlier ignore_date value.
        homePageActivity.getSharedPreferences("mtime.mtmovie", Context.MODE_PRIVATE).edit()
                .putString("ignore_date", todayDateStr).commit();
    }

    final HomePageActivity homePageActivity;

    final Dialog dialog1;
}
