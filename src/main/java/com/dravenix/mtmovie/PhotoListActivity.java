/*
 * Loads every image for the "id" and "type" extras and splits them into two groups by category id.
 * It shows them in a grid whose click, layout and header listeners each receive this activity. The
 * header shows the total count, and dialog id 1 offers three options, each labelled with its
 * count. getPageItems cuts the full list into pages of 28. Both group lists are filled before
 * PhotoListLoadTask starts.
 */
package com.dravenix.mtmovie;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravenix.mtmovie.model.PersonImage;
import com.dravenix.mtmovie.util.ImageCache;
import com.dravenix.mtmovie.util.ResourceImageWorker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class PhotoListActivity extends AbstractMtimeHandleActivity {
	String movieId = "";
	List pendingItems = new ArrayList();
	PhotoListAdapter pageIndicator;
	GridView gridView;
	List photos;
	/**
	 * Filled in onCreate: posters takes items whose category matches the type's first group and
	 * stills takes all the rest, so together they hold each photo once.
	 */
	List posters = new ArrayList();
	List stills = new ArrayList();
	int currentPage = 0;
	ProgressBar progressBar;
	String itemType = "";
	TextView filterButton = null;
	TextView allButton = null;
	TextView posterButton = null;
	TextView stillButton = null;
	ResourceImageWorker imageLoader4;
	/**
	 * Thumbnail edge and gap in pixels, read from dimension resources in onCreate.
	 */
	int thumbnailSize;
	int thumbnailSpacing;
	Display display;

	/**
	 * Created with the activity, so it exists before onCreate runs.
	 */
	Handler handler = new PhotoLoadHandler(this);

	// Photos of the given page (1-based, 28 per page); null if the page is out of range
	List getPageItems(int page) {
		List pageItems = null;
		// The start index may equal the list size, so with 56 photos page 3 returns an empty list
		// rather than null.
		if (page > 0 && (page - 1) * 28 <= photos.size()) {
			pageItems = new ArrayList();
			int end = photos.size();
			// Clamp the end to the list size: with 30 photos, page 2 spans 28 to 56, cut to
			// 28..29, giving 2 items.
			int pageEnd = page * 28;
			if (pageEnd <= end) {
				end = pageEnd;
			}
			for (int i = (page - 1) * 28; i < end; i++) {
				pageItems.add(photos.get(i));
			}
		}
		return pageItems;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_list);
		
		thumbnailSize = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_size);
		thumbnailSpacing = getResources().getDimensionPixelSize(R.dimen.image_thumbnail_spacing);

		// The thumbnail loader decodes at thumbnailSize, shows defaultimage while loading and
		// shares the activity's image loader as its cache.
		imageLoader4 = new ImageCache(this, thumbnailSize);
		imageLoader4.setLoadingImage(R.drawable.defaultimage);
		imageLoader4.setImageCache(getImageLoader());

		progressBar = (ProgressBar) this.findViewById(R.id.pb_list);

		movieId = getIntent().getExtras().getString("id");
		itemType = getIntent().getExtras().getString("type");
		display=getWindowManager().getDefaultDisplay();

		filterButton = (TextView) findViewById(R.id.title);
		filterButton.setOnClickListener(new SortHeaderClickListener(this));

		gridView = (GridView) findViewById(R.id.photo_grid);
		gridView.setOnItemClickListener(new PhotoItemClickListener(this));
		gridView.getViewTreeObserver().addOnGlobalLayoutListener(new PhotoLayoutListener(this));
		

		try {
			// One call fetches all images; on a JSONException, grouping, the load task and the
			// header text are skipped and message 0 is sent instead.
			photos = api.getImages(itemType, movieId);

			for (int i = 0; i < photos.size(); i++) {
				PersonImage current = (PersonImage) photos.get(i);
				// Movies and other types use different category ids for the first group; any other
				// category goes to stills.
				if ("movie".equals(itemType)) {
					// category.id=1相关海报，其余为相关剧照
					if ("1".equals(current.getType())) {
						posters.add(current);
					} else {
						stills.add(current);
					}
				} else {
					// category.id=702相关写真，其余为相关生活及作品
					if ("702".equals(current.getType())) {
						posters.add(current);
					} else {
						stills.add(current);
					}
				}
			}

			// Started only after both groups are complete.
			new PhotoListLoadTask(this, (byte) 0).execute();
			
			// The header gets the total plus a bold enlarged down arrow, rendered from HTML.
			filterButton.setText(Html.fromHtml( "全部(" + photos.size() + ")" + "  <BIG><B>▼</B></BIG>"));
			
		} catch (JSONException e) {
			messageHandler.sendEmptyMessage(0);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// A dialog built by the superclass for this id takes precedence; otherwise only id 1 is
		// built here and any other id yields null.
		Dialog dialog = super.onCreateDialog(id);
		if (dialog != null) {
			return dialog;
		}
		switch (id) {
		case 1:
			dialog=new Dialog(PhotoListActivity.this, R.style.TransparentFullScreen);
			
			LayoutInflater inflater = dialog.getLayoutInflater();
			View view = inflater.inflate(R.layout.view_type_dialog, null);
			dialog.setContentView(view);

			allButton = (TextView) view.findViewById(R.id.type0);
			posterButton = (TextView) view.findViewById(R.id.type1);
			stillButton = (TextView) view.findViewById(R.id.type2);

			allButton.setText("全部(" + photos.size() + ")");

			// Labels follow the same movie-versus-other split as the grouping in onCreate, each
			// showing its group's count.
			if ("movie".equals(itemType)) {
				posterButton.setText("海报(" + posters.size() + ")");
				stillButton.setText("剧照(" + stills.size() + ")");
			} else {
				posterButton.setText("写真(" + posters.size() + ")");
				stillButton.setText("生活(" + stills.size() + ")");
			}

			// Each option listener receives both the activity and the dialog; a tap on the root
			// view goes to a separate dismiss listener.
			allButton.setOnClickListener(new SortFirstOptionListener(this, dialog));
			posterButton.setOnClickListener(new SortSecondOptionListener(this, dialog));
			stillButton.setOnClickListener(new SortThirdOptionListener(this, dialog));
			view.setOnClickListener(new SortDialogDismissListener(this, dialog));
			break;
		}
		return dialog;
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
}
