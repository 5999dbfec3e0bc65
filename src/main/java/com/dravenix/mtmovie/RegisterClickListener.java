/*
 * Opens the registration web page on click by starting ShareDetailActivity with the page address
 * under the extra url and a title under title.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;

final class RegisterClickListener implements View.OnClickListener {
    final LoginActivity activity;
    
    RegisterClickListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }
    
    public final void onClick(View view) {
        Intent i = new Intent();
        i.putExtra("url", "http://m.cinemaapp.example/member/register/");
        i.putExtra("title", "注册");
        i.setClass(activity, ShareDetailActivity.class);
        activity.startActivity(i);
    }
}
