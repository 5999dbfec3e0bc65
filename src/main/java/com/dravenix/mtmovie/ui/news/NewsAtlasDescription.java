/*
 * Renders an atlas description as an HTML page in a WebView, built from the title, time, source,
 * content and editor passed as intent extras. The title, trimmed time, source and editor are
 * HTML-escaped, while content is inserted as given, so it may carry its own markup.
 */
package com.dravenix.mtmovie.ui.news;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.TextView;

import com.dravenix.mtmovie.AbstactDetailActivity;
import com.dravenix.mtmovie.R;

/**
 * 图集说明类
 */
public class NewsAtlasDescription extends AbstactDetailActivity {
	TextView titleView;
	String title;
	String time;
	String source;
	String content;
	String editor;
	WebView webView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_gal_desc);

		if (getIntent() != null) {
			// Extra keys are read exactly as spelled, including "tile" and "sourse".
			title = getIntent().getExtras().getString("tile");
			time = getIntent().getExtras().getString("time");
			source = getIntent().getExtras().getString("sourse");
			content = getIntent().getExtras().getString("content");
			editor = getIntent().getExtras().getString("editor");

		}
		titleView = (TextView) findViewById(R.id.news_gal_name);

		webView = (WebView) findViewById(R.id.wv_desc);
		webView.getSettings().setSupportZoom(false);
		titleView.setText("图集说明");
		String s = "";

		// 去掉时间末尾的三个字符
		if (time != null && !"".equals(time)) {
			// Drops the last three characters, so "10:30:00" becomes "10:30".
			s = time.substring(0, time.length() - 3);
		}

		if (source != null && !"".equals(source)) {
			// A non-empty source gets two leading spaces and the label before its escaped text;
			// otherwise it becomes empty, so nothing is printed.
			source = "  来源：" + TextUtils.htmlEncode(source);
		} else
			source = "";

		if (title == null || "".equals(title))
			title = "";

		String code = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/><meta http-equiv=\"X-UA-Compatible\" content=\"IE=7\"/><title>newsAtlas</title><link href=\"file:///android_asset/style.css\" rel=\"stylesheet\" type=\"text/css\" /></head><body><div  class=\"article\" style=\"width:96%; border:0px solid #ddd\"><div class=\"title\"><h1>"
				+ TextUtils.htmlEncode(title) + "</h1><p>" + TextUtils.htmlEncode(s) + " " + source + "</p></div>";
		code += "<div class=\"content\">" + content + "\n" + "作者：" + TextUtils.htmlEncode(editor == null ? "" : editor)
				+ "</div></body></html>";
		// A null base URL is passed; the page loads its stylesheet from the app's assets by an
		// absolute file URL.
		webView.loadDataWithBaseURL(null, code, "text/html", "UTF-8", null);
	}
}
