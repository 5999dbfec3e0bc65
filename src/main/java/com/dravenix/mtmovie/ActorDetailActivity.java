package com.dravenix.mtmovie;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravenix.mtmovie.model.Filmography;
import com.dravenix.mtmovie.model.Comment;
import com.dravenix.mtmovie.model.CommentPage;
import com.dravenix.mtmovie.model.Person;
import com.dravenix.mtmovie.model.PersonImage;
import com.dravenix.mtmovie.util.ImageCache2;
import com.dravenix.mtmovie.util.SimpleImageViewTarget;
import com.dravenix.mtmovie.util.DateUtil;
import com.dravenix.mtmovie.util.ImageViewCallback;
import com.dravenix.mtmovie.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Actor detail page. onCreate reads personId and favId from the intent extras, or uses a fixed
 * personId when there are none, then runs ActorDataLoadTask. showActorInfo fills the header,
 * photos, intro and works list from actor and works, and starts PersonLoadRunnable on a new
 * thread. showComments appends one page of commentData to the list and advances page. The fields
 * are shared by these static methods, the handlers and the listeners.
 */
public class ActorDetailActivity extends AbstactDetailActivity {

	Dialog dialog2;
	String personId = "";
	/**
	 * Counts from 1; showComments increments it after each non-empty page.
	 */
	int page = 1;
	List comments = new ArrayList();
	Person actor = null;
	List works = null;
	Boolean isFavorite = false;
	String favId = "";
	ImageButton favButton = null;
	CommentPage commentData;
	boolean isLoading = false;

	Button followButton = null;
	Handler infoHandler = new ActorInfoHandler(this);
	Handler commentHandler = new CommentHandler(this);
	Handler favHandler = new FavHandler(this);

	// fills the page with the loaded actor data and the list of works
	static void showActorInfo(ActorDetailActivity activity) {
		// Nothing is filled while actor is still null.
		if (activity.actor != null) {
			String intro = activity.actor.getContent();
			String name = activity.actor.getName();
			String shareContent = activity.actor.getUrl();
			String personId = activity.personId;
			activity.followButton = (Button) activity.findViewById(R.id.btn_attention);
			activity.followButton.setOnClickListener(new ActorFollowClickListener(activity));
			ActorCommentClickListener commentListener = new ActorCommentClickListener(activity, personId, name);
			ImageView headView = (ImageView) activity.findViewById(R.id.iv_actorPost);
			ImageCache2.loadDrawable(activity.actor.getImage(), new ImageViewCallback(headView, null), activity);
			((TextView) activity.findViewById(R.id.tv_deteil_movieName)).setText(activity.actor.getName());
			((TextView) activity.findViewById(R.id.title)).setText("\u5f71\u4eba\u8d44\u6599");
			if (activity.actor.getRating() > 0.0) {
				// The rating's text is split at the decimal point: 7.5 shows as "7" and ".5". A
				// rating of 0 or below leaves the score views as laid out.
				String[] ratingParts = String.valueOf(activity.actor.getRating()).split("\\.");
				((TextView) activity.findViewById(R.id.tv_deteil_score1)).setText(ratingParts[0]);
				((TextView) activity.findViewById(R.id.tv_deteil_score2)).setText("." + ratingParts[1]);
			}
			StringBuilder builder = new StringBuilder();
			String nameEn = activity.actor.getNameEn();
			if (nameEn != null && !"".equals(nameEn)) {
				builder.append(activity.actor.getNameEn());
				((TextView) activity.findViewById(R.id.tv_deteil_enName)).setText(builder.toString());
			}
			String gender = activity.actor.getSex();
			String birthYear = activity.actor.getBirthYear();
			String birthMonth = activity.actor.getBirthMonth();
			String birthDay = activity.actor.getBirthDay();
			String birthPlace = activity.actor.getAddress();
			((TextView) activity.findViewById(R.id.tv_deteil_Peoples))
					.setText(gender + ",\u751f\u4e8e" + birthYear + "\u5e74" + birthMonth + "\u6708" + birthDay + "\u65e5," + birthPlace);
			StringBuilder infoBuilder = new StringBuilder().append("\u661f\u5ea7\uff1a");
			String constellation = activity.actor.getConstellation();
			// An empty or null constellation or profession is replaced by a fixed placeholder
			// text.
			infoBuilder.append(constellation == null || "".equals(constellation) ? "\u672a\u77e5"
					: activity.actor.getConstellation()).append("\n").append("\u804c\u4e1a\uff1a");
			String profession = activity.actor.getProfession();
			infoBuilder.append(profession == null || "".equals(profession) ? "\u672a\u77e5"
					: activity.actor.getProfession());
			((TextView) activity.findViewById(R.id.tv_deteil_Constellation)).setText(infoBuilder.toString());
			View introLayout = activity.findViewById(R.id.img_detail_storylist);
			TextView introView = (TextView) activity.findViewById(R.id.tv_deteil_actorStory);
			// With no intro, a placeholder is shown and the expand button is hidden. Otherwise the
			// intro is cut by StringUtils.truncate with 26, and a click opens it in full.
			if (intro == null || "".equals(intro)) {
				introView.setText("\u6682\u65e0\u7b80\u4ecb");
				activity.findViewById(R.id.btn_actorStory).setVisibility(View.GONE);
			} else {
				introLayout.setOnClickListener(new ActorIntroClickListener(activity, intro, name));
				introView.setText(StringUtils.truncate(intro, 26));
			}
			ImageView[] photoViews = {(ImageView) activity.findViewById(R.id.img_detail_pic1),
					(ImageView) activity.findViewById(R.id.img_detail_pic2), (ImageView) activity.findViewById(R.id.img_detail_pic3),
					(ImageView) activity.findViewById(R.id.img_detail_pic4)};
			List photos = activity.actor.getImages();
			if (photos != null) {
				// At most four photos are loaded. Six photos fill all four slots; two leave slots
				// three and four empty.
				for (int i = 0; i < Math.min(photos.size(), photoViews.length); i++) {
					String photoUrl = ((PersonImage) photos.get(i)).getImage();
					ImageView photoView = photoViews[i];
					ImageCache2.loadDrawable(photoUrl, new ImageViewCallback(photoView, null), activity);
				}
			}
			TextView photoCountView = (TextView) activity.findViewById(R.id.tv_deteil_piccount);
			photoCountView.setText(String.valueOf(activity.actor.getImageCount()));
			ActorPhotosClickListener photosListener = new ActorPhotosClickListener(activity, name);
			ImageView photoArrow = (ImageView) activity.findViewById(R.id.img_detail_piclist);
			// A count of 0 or less hides all four slots, the count and the arrow and shows the
			// no-pictures label. Only a positive count makes the picture area clickable.
			if (activity.actor.getImageCount() <= 0) {
				photoCountView.setVisibility(View.GONE);
				photoViews[0].setVisibility(View.GONE);
				photoViews[1].setVisibility(View.GONE);
				photoViews[2].setVisibility(View.GONE);
				photoViews[3].setVisibility(View.GONE);
				photoArrow.setVisibility(View.GONE);
				activity.findViewById(R.id.tv_deteil_nopic).setVisibility(View.VISIBLE);
			} else {
				activity.findViewById(R.id.img_detail_pics).setOnClickListener(photosListener);
			}
			// The comment link shows gray loading text until comments are loaded; showComments
			// hides it when a page comes back empty.
			activity.loadingText = (TextView) activity.findViewById(R.id.commentLink);
			activity.loadingText.setLinksClickable(true);
			activity.loadingText.setOnClickListener(new MoreCommentsClickListener(activity));
			activity.loadingText.setText("\u6b63\u5728\u52a0\u8f7d.......");
			activity.loadingText.setTextColor(Color.GRAY);
			new Thread(new PersonLoadRunnable(activity)).start();
			((ImageButton) activity.findViewById(R.id.btn_detail_forward)).setOnClickListener(new ActorShareClickListener(activity, name, shareContent));
			activity.favButton = (ImageButton) activity.findViewById(R.id.btn_detail_colle);
			activity.favButton.setOnClickListener(new ActorFavoriteClickListener(activity));
			String favId = activity.favId;
			// A non-empty favId from the extras marks the actor as already in favourites.
			if (favId != null && !"".equals(favId)) {
				activity.favButton.setBackgroundResource(R.drawable.colle_on);
				activity.isFavorite = true;
			}
			((ImageButton) activity.findViewById(R.id.btn_detail_review)).setOnClickListener(commentListener);
			((Button) activity.findViewById(R.id.btn_i_comment)).setOnClickListener(commentListener);
			LinearLayout worksLayout = (LinearLayout) activity.findViewById(R.id.detail_ographie);
			TextView worksTitle = (TextView) activity.findViewById(R.id.tv_deteil_ographiecnt);
			worksTitle.setText("\u4ee3\u8868\u4f5c\u54c1\uff08\u5171" + activity.actor.getMovieCount() + "\u90e8\uff09");
			if (activity.works != null) {
				// at most ten works are listed, the rest behind a "more" entry
				int count = Math.min(10, activity.works.size());
				for (int i = 0; i < count; i++) {
					Filmography work = (Filmography) activity.works.get(i);
					View itemView = activity.getLayoutInflater().inflate(R.layout.item_person_ographie, null);
					ImageView posterView = (ImageView) itemView.findViewById(R.id.detail_actor_icon1);
					TextView titleView = (TextView) itemView.findViewById(R.id.detail_rep1_movie);
					TextView ratingView = (TextView) itemView.findViewById(R.id.detail_rep1_scor1);
					TextView ratingDecimalView = (TextView) itemView.findViewById(R.id.detail_rep1_scor2);
					TextView releaseView = (TextView) itemView.findViewById(R.id.detail_rep1_detail);
					ImageCache2.loadDrawable(work.getImage(), new ImageViewCallback(posterView, null), activity);
					titleView.setText(work.getName() + "(" + work.getYear() + "\u5e74)");
					if (work.getRating() > 0.0) {
						String[] ratingParts = String.valueOf(work.getRating()).split("\\.");
						ratingView.setText(ratingParts[0]);
						ratingDecimalView.setText("." + ratingParts[1]);
					}
					releaseView.setText("\u4e0a\u6620\u65e5\u671f\uff1a" + DateUtil.formatChineseDate(work.getReleaseDate()) + "  " + work.getReleaseCountry());
					View itemLayout = itemView.findViewById(R.id.detail_ographie1);
					String movieId = work.getId();
					itemLayout.setOnClickListener(new ActorWorkClickListener(activity, movieId));
					// With exactly one work, the row gets the fully rounded background and the
					// method returns at once, so the later steps do not run.
					if (count == 1) {
						itemLayout.setBackgroundResource(R.drawable.blue_white_all);
						worksLayout.addView(itemView);
						return;
					}
					// The first row gets the top-rounded background.
					if (i == 0) {
						itemLayout.setBackgroundResource(R.drawable.blue_white_top);
					}
					// The bottom-rounded background and hidden divider go to the last work only
					// when ten or fewer exist. With 12 works, rows 0–9 keep the plain style and a
					// "more" row follows.
					if (activity.works.size() <= 10 && i == activity.works.size() - 1) {
						itemLayout.setBackgroundResource(R.drawable.blue_white_bot);
						itemView.findViewById(R.id.line).setVisibility(View.GONE);
					}
					worksLayout.addView(itemView);
				}
				if (activity.works.size() > 10) {
					View moreView = activity.getLayoutInflater().inflate(R.layout.item_more_ographie, null);
					moreView.findViewById(R.id.detail_ographieMore).setOnClickListener(new OpenRepresentativeListener(activity));
					worksLayout.addView(moreView);
				}
				// Returning here keeps the works section visible; it is hidden only when works is
				// null.
				return;
			}
			worksLayout.setVisibility(View.GONE);
			worksTitle.setVisibility(View.GONE);
		}
	}

	// appends the loaded page of comments, or reports that there are no more
	static void showComments(ActorDetailActivity activity) {
		// A null or empty page shows a last-page toast and hides the load-more link, which ends
		// paging. getList must not return null.
		if (activity.commentData != null && activity.commentData.getList().size() != 0) {
			LinearLayout commentsLayout = (LinearLayout) activity.findViewById(R.id.tv_deteil_commentList);
			List list = activity.commentData.getList();
			// The total count heading is set only from the first page.
			if (activity.page == 1) {
				((TextView) activity.findViewById(R.id.tv_deteil_comment))
						.setText("\u7f51\u53cb\u70b9\u8bc4\uff08\u5171" + activity.commentData.getCount() + "\u6761\uff09");
			}
			activity.comments.addAll(list);
			activity.page++;
			for (int i = 0; i < list.size(); i++) {
				Comment comment = (Comment) list.get(i);
				View itemView = activity.getLayoutInflater().inflate(R.layout.item_movie_comment, null);
				TextView ratingView = (TextView) itemView.findViewById(R.id.tv_ratingScore);
				if (comment.getRating() > 0.0) {
					ratingView.setText(String.valueOf(comment.getRating()));
				} else {
					ratingView.setVisibility(View.GONE);
					itemView.findViewById(R.id.tv_lable).setVisibility(View.GONE);
				}
				TextView contentView = (TextView) itemView.findViewById(R.id.tv_comment);
				Spanned spanned = Html.fromHtml(comment.getContent());
				// Text under 30 characters is shown whole. Longer text shows its first 20
				// characters plus a fixed suffix, and a click expands it. For example, 25
				// characters are shown in full, while 40 show 20. The concatenation turns the cut
				// text into a plain String, so its HTML styling is dropped.
				if (spanned.length() < 30) {
					contentView.setText(spanned);
				} else {
					contentView.setText(spanned.subSequence(0, 20) + "...[\u70b9\u51fb\u67e5\u770b\u5168\u90e8]");
					contentView.setOnClickListener(new ExpandTextClickListener(activity, contentView, spanned));
				}
				((TextView) itemView.findViewById(R.id.tv_commentAuthor)).setText(comment.getNickname());
				ImageView avatarView = (ImageView) itemView.findViewById(R.id.icon);
				ImageCache2.loadDrawable(comment.getUserImage(), new SimpleImageViewTarget(avatarView), activity);
				commentsLayout.addView(itemView);
			}
		} else {
			Toast.makeText(activity, "\u5df2\u7ecf\u662f\u6700\u540e\u4e00\u9875\u4e86\uff01", Toast.LENGTH_LONG).show();
			activity.loadingText.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.actor_detail);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Missing keys give null. A null favId is handled by the check in showActorInfo.
			personId = extras.getString("personId");
			favId = extras.getString("favIdString");
		} else {
			// Without extras a fixed person id is used and favId stays empty.
			personId = "901704";
		}

		new ActorDataLoadTask(this).execute();

	}

	TextView loadingText;

	@Override
	protected void onStart() {
		super.onStart();
	}

}
