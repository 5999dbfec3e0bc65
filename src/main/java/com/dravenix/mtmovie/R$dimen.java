package com.dravenix.mtmovie;

/**
 * Dimension resource IDs. PhotoListActivity reads image_thumbnail_size and image_thumbnail_spacing
 * through getDimensionPixelSize, which gives them in pixels, and sizes the thumbnail cache from
 * the first one.
 */
public final class R$dimen {
	public static final int advert_webview_banner_size = 2131099664;
	public static final int but_text_size = 2131099649;
	public static final int comment_movie_image_height = 2131099662;
	public static final int comment_movie_image_width = 2131099661;
	public static final int comment_user_image_height = 2131099660;
	public static final int comment_user_image_width = 2131099659;
	public static final int image_detail_pager_margin = 2131099654;
	public static final int image_movie_detail_height = 2131099658;
	public static final int image_movie_detail_width = 2131099657;
	public static final int image_mtime_hot_height = 2131099656;
	public static final int image_mtime_hot_width = 2131099655;
	public static final int image_thumbnail_size = 2131099652;
	public static final int image_thumbnail_spacing = 2131099653;
	public static final int movie_detail_poster_height = 2131099651;
	public static final int movie_detail_poster_width = 2131099650;
	public static final int news_list_image_size = 2131099663;
	public static final int wheel_view_text = 2131099648;
	public R$dimen() {
	}

}
