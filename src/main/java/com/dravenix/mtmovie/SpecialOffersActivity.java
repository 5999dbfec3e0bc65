package com.dravenix.mtmovie;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows the text of the "pecialOffers" extra under a fixed title. Senders must use that exact key
 * spelling.
 */
public class SpecialOffersActivity extends AbstactDetailActivity {

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2130903174);
        TextView textview = (TextView) findViewById(2131165184);
        textview.setText(2131230914);
        String s = getIntent().getStringExtra("pecialOffers");
        ((TextView) findViewById(2131165786)).setText(s);
    }

    protected void onStart() {
        super.onStart();
    }
}
