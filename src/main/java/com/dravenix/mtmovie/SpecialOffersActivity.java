/*
 * Displays the text passed in the pecialOffers intent extra under a fixed title string; a missing
 * extra leaves the text view empty.
 */
package com.dravenix.mtmovie;

import android.os.Bundle;
import android.widget.TextView;

public class SpecialOffersActivity extends AbstactDetailActivity {

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.special_offers);
        TextView textview = (TextView) findViewById(R.id.title);
        textview.setText(R.string.pecialOffers);
        String s = getIntent().getStringExtra("pecialOffers");
        ((TextView) findViewById(R.id.txt_pecial_offer)).setText(s);
    }

    protected void onStart() {
        super.onStart();
    }
}
