/*
 * Compose screen for a post tied to an item. onCreate reads mType and mId from the intent extras
 * when present and sets the counter to 0/255. It attaches WeiboTextWatcher to the text box and
 * WeiboSendClickListener to the commit button, both built with this activity.
 */
package com.dravenix.mtmovie;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class ShareToMtimeWeiboActivity extends AbstactDetailActivity {

    EditText contentEdit;
    TextView countView;
    String mType;
    String mId;
    String text;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.sharetomtimeweibo);
        Bundle bundle1 = getIntent().getExtras();
        if (bundle1 != null) {
            mType = bundle1.getString("mType");
            mId = bundle1.getString("mId");
        }
        countView = (TextView) findViewById(R.id.txt_count);
        countView.setText("0/255");
        contentEdit = (EditText) findViewById(R.id.feedback_content);
        contentEdit.addTextChangedListener(new com.dravenix.mtmovie.WeiboTextWatcher(this));
        ((Button) findViewById(R.id.btn_commit)).setOnClickListener(new com.dravenix.mtmovie.WeiboSendClickListener(this));
    }

    /**
     * These empty defaults remain when the intent carries no extras.
     */
    public ShareToMtimeWeiboActivity() {
        mType = "";
        mId = "";
        text = "";
    }
}
