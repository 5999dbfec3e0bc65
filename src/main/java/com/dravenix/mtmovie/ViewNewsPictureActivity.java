package com.dravenix.mtmovie;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.webkit.CacheManager;
import android.widget.ImageView;

import com.dravenix.mtmovie.util.AppConfig;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows the pictures of a news page ("piclist", their URLs), starting at the tapped one ("url").
 * A picture the page's WebView has cached already is read from that cache file.
 */
public class ViewNewsPictureActivity extends ImageViewFlipperActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new WebViewCacheLoader(this).run();
		String url = getIntent().getStringExtra("url");
		imageList = (ArrayList) getIntent().getSerializableExtra("piclist");
		if (imageList == null) {
			imageList = new ArrayList();
		}
		int currentIndex = imageList.indexOf(url);
		if (currentIndex < 0) {
			imageList.add(url);
			currentIndex = imageList.size() - 1;
		}
		pageText.setText(currentIndex + 1 + "/" + imageList.size());
		modeIndex = imageList.size() - 1;
		rotationState = currentIndex;

		ImageView imageView = (ImageView) findViewById(R.id.image1);
		String path = AppConfig.cacheUrlMap == null ? null : (String) AppConfig.cacheUrlMap.get(url);
		Drawable image = path == null ? null
				: Drawable.createFromPath(new File(CacheManager.getCacheFileBaseDir(), path).getPath());
		if (image == null)
			image = loadImage(url, imageView);
		if (image == null)
			image = placeholder;
		imageView.setImageDrawable(image);
	}
}
