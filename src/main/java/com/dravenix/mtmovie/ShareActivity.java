/*
 * Prepares share content for the item named by the type extra, then wires the share buttons.
 * onCreate reads the type, title and id extras, and finishes at once when type is missing or
 * empty. Otherwise, for one of five types (news, review, movie, person, cinema), it fills the
 * label, heading, message text, URL parameters and type code. The button listeners are built with
 * this activity, so they can read these package-visible fields. An unknown type keeps the empty
 * defaults, except that shareText holds the raw sms_hint.
 */
package com.dravenix.mtmovie;

import android.view.View;
import android.os.Bundle;
import android.widget.TextView;

public class ShareActivity extends AbstactDetailActivity {

    /**
     * Empty defaults for the fields that only a recognised type overwrites.
     */
    String shareType = "";
    String shareTitle = "";
    String shareText = "";
    private String shareHeading = "";
    String shareLabel = "";
    String shareId = "";
    String shareUrlParams = "";
    String shareTypeCode = "";

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.share);
        shareType = getIntent().getStringExtra("type");
        shareTitle = getIntent().getStringExtra("title");
        shareId = getIntent().getStringExtra("id");
        shareTypeCode = "";
        // Default message: the sms_hint text with no substitution, kept when no type branch
        // matches.
        shareText = getText(R.string.sms_hint).toString();
        if (shareType == null || "".equals(shareType)) {
            finish();
        } else {

            if ("news".equals(shareType)) {
                shareLabel = (new StringBuilder()).append(getText(R.string.mail_title).toString()).append("新闻").toString();
                shareHeading = (new StringBuilder()).append("新闻").append(getText(R.string.btn_send_share).toString()).toString();
                // Every "*" in sms_hint is replaced by the type word followed by the title wrapped
                // in bracket characters.
                shareText = getText(R.string.sms_hint).toString().replace("*", (new StringBuilder()).append("新闻：\u300A").append(shareTitle).append("\u300B").toString());
                // The url extra and the title are joined as url=<url>&title=<title>, with no
                // encoding.
                shareUrlParams = (new StringBuilder()).append("url=").append(getIntent().getStringExtra("url")).append("&title=").append(shareTitle).toString();
                // Each type has its own code: 51 news, 6 review, 1 movie, 2 person, 33 cinema. Any
                // other type leaves the code empty.
                shareTypeCode = "51";
            } else

            if ("review".equals(shareType)) {
                shareLabel = (new StringBuilder()).append(getText(R.string.mail_title).toString()).append("影评").toString();
                shareHeading = (new StringBuilder()).append("影评").append(getText(R.string.btn_send_share).toString()).toString();
                shareText = getText(R.string.sms_hint).toString().replace("*", (new StringBuilder()).append("影评：\u300A").append(shareTitle).append("\u300B").toString());
                shareUrlParams = (new StringBuilder()).append("url=").append(getIntent().getStringExtra("url")).append("&title=").append(shareTitle).toString();
                shareTypeCode = "6";
            } else

            if ("movie".equals(shareType)) {
                shareLabel = (new StringBuilder()).append(getText(R.string.mail_title).toString()).append("电影").toString();
                shareHeading = (new StringBuilder()).append("电影").append(getText(R.string.btn_send_share).toString()).toString();
                shareText = getText(R.string.sms_hint).toString().replace("*", (new StringBuilder()).append("电影：\u300A").append(shareTitle).append("\u300B").toString());
                shareUrlParams = (new StringBuilder()).append("url=").append(getIntent().getStringExtra("url")).append("&title=").append(shareTitle).toString();
                shareTypeCode = "1";
            } else

            if ("person".equals(shareType)) {
                shareLabel = (new StringBuilder()).append(getText(R.string.mail_title).toString()).append("电影人").toString();
                shareHeading = (new StringBuilder()).append("电影人").append(getText(R.string.btn_send_share).toString()).toString();
                shareText = getText(R.string.sms_hint).toString().replace("*", (new StringBuilder()).append("电影人：\u300A").append(shareTitle).append("\u300B").toString());
                shareUrlParams = (new StringBuilder()).append("url=").append(getIntent().getStringExtra("url")).append("&title=").append(shareTitle).toString();
                shareTypeCode = "2";
            } else

            if ("cinema".equals(shareType)) {
                shareLabel = (new StringBuilder()).append(getText(R.string.mail_title).toString()).append("电影院").toString();
                shareHeading = (new StringBuilder()).append("电影院").append(getText(R.string.btn_send_share).toString()).toString();
                shareText = getText(R.string.sms_hint).toString().replace("*", (new StringBuilder()).append("电影院：\u300A").append(shareTitle).append("\u300B").toString());
                // Cinema builds its URL from the id extra instead of reading a url extra.
                shareUrlParams = (new StringBuilder()).append("url=http://theater.example/").append(shareId).append("/&title=").append(shareTitle).toString();
                shareTypeCode = "33";
            }
            // Only an empty title falls back to the generic button label. A missing title extra is
            // null, which fails this test, so the type heading is shown.
            if ("".equals(shareTitle)) {
                ((TextView) findViewById(R.id.title)).setText(R.string.btn_send_share);
            } else {
                ((TextView) findViewById(R.id.title)).setText(shareHeading);
            }
            findViewById(R.id.share_btn1).setOnClickListener(new ShareWeiboClickListener(this));
            findViewById(R.id.share_btn2).setOnClickListener(new ShareSinaClickListener(this));
            // share_btn2 is given a listener but then hidden, so it can't be tapped.
            findViewById(R.id.share_btn2).setVisibility(View.GONE);
            findViewById(R.id.share_btn3).setOnClickListener(new ShareTencentClickListener(this));
            findViewById(R.id.share_btn5).setOnClickListener(new ShareKaixinClickListener(this));
            findViewById(R.id.share_btn8).setOnClickListener(new ShareRenrenClickListener(this));
            findViewById(R.id.share_btn9).setOnClickListener(new ShareDoubanClickListener(this));
            findViewById(R.id.share_btn10).setOnClickListener(new ShareMsnClickListener(this));
            findViewById(R.id.share_btn6).setOnClickListener(new ShareChooserListener(this));
            findViewById(R.id.share_btn7).setOnClickListener(new ShareMoreClickListener(this));
        }
    }

    protected void onStart() {
        super.onStart();
    }
}
