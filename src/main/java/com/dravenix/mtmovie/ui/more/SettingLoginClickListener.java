/*
 * Opens LoginActivity from the settings screen when the bound view is clicked, using an explicit
 * intent started from the settings activity.
 */
package com.dravenix.mtmovie.ui.more;

import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.LoginActivity;

final class SettingLoginClickListener implements View.OnClickListener {
    final SettingActivity activity;
    
    SettingLoginClickListener(SettingActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        activity.startActivity(intent);
    }
}
