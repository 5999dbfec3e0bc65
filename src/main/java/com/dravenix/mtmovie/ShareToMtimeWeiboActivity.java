package com.dravenix.mtmovie;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Compose screen with a 255-character counter. mType and mId come from the extras and stay "" when
 * there are no extras at all.
 */
public class ShareToMtimeWeiboActivity extends AbstactDetailActivity {

    EditText contentEdit;
    TextView countView;
    String mType;
    String mId;
    String text;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2130903172);
        Bundle bundle1 = getIntent().getExtras();
        // If extras exist but lack a key, Bundle.getString returns null, so the field becomes null
        // rather than "".
        if (bundle1 != null) {
            mType = bundle1.getString("mType");
            mId = bundle1.getString("mId");
        }
        countView = (TextView) findViewById(2131165421);
        // The counter starts at 0/255; the text watcher updates it as the user types.
        countView.setText("0/255");
        contentEdit = (EditText) findViewById(2131165420);
        contentEdit.addTextChangedListener(new com.dravenix.mtmovie.WeiboTextWatcher(this));
        ((Button) findViewById(2131165764)).setOnClickListener(new com.dravenix.mtmovie.WeiboSendClickListener(this));
    }

    public ShareToMtimeWeiboActivity() {
        mType = "";
        mId = "";
        text = "";
    }
}
