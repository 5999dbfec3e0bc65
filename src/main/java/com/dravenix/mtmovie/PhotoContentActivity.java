package com.dravenix.mtmovie;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.dravenix.mtmovie.model.PersonImage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Shows one image full size at a time, starting at the image whose id equals the "imageId" extra.
 * The "id", "type" and "imageId" extras are all expected to be present.
 */
public class PhotoContentActivity extends ImageViewFlipperActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String id = getIntent().getExtras().getString("id");
		String type = getIntent().getExtras().getString("type");
		String imgId = getIntent().getExtras().getString("imageId");
		
		List<PersonImage> ss = null;
		try {
			ss = api.getImages(type, id);
		} catch (JSONException e) {
			// Sends message 0 and returns before imageList is built, so nothing below runs after a
			// JSON failure.
			messageHandler.sendEmptyMessage(0);
			return;
		}
		
		imageList = new ArrayList<String>();
		int currentIndex = 0;
		for(int i=0;i<ss.size();i++)
		{	
			String url = ss.get(i).getImage();
			// "imageId" carries the tapped image's id. If nothing matches, the view starts at
			// index 0. If several match, the last one wins.
			if(imgId.equals(ss.get(i).getId()))
			{
				currentIndex = i;
			}
			// strip the size suffix (e.g. _100X150) to get the full-size image
			url = url.replaceAll("_\\d*X\\d*", "");
			// Writes the stripped URL back, so the PersonImage objects also hold the full-size URL
			// afterwards.
			ss.get(i).setImage(url);
			imageList.add(ss.get(i).getImage());
		}

		// The counter is 1-based, e.g. index 2 of 10 shows "3/10".
		pageText.setText(currentIndex + 1 + "/" + imageList.size());

		// Index of the last image
		modeIndex = imageList.size() - 1;

		// rotationState has to be set before it is used as the index to load just below.
		rotationState = currentIndex;

		ImageView imageView = (ImageView) findViewById(R.id.image1);
		Drawable image = loadImage((String) imageList.get(rotationState), imageView);
		// Falls back to the placeholder when loadImage returns null.
		if (image == null)
			image = placeholder;
		imageView.setImageDrawable(image);
		fitImage(imageView, image);
		System.gc();
	}

	

}
