package com.dravenix.mtmovie;

/**
 * Style resource IDs. The resource build assigns the values, so any rename or new style can shift
 * the numbers, and code should refer to them only through these names.
 */
public final class R$style {
	public static final int Animation = 2131361823;
	public static final int Animation_horizontal = 2131361825;
	public static final int Animation_vertical = 2131361827;
	public static final int AppTheme = 2131361862;
	public static final int AppTheme_FullScreen = 2131361863;
	public static final int Body = 2131361798;
	public static final int Header = 2131361860;
	public static final int HeaderText = 2131361861;
	public static final int MtimeRatingBar = 2131361809;
	public static final int MtimeRatingBar2 = 2131361810;
	public static final int PhotoListLayout = 2131361864;
	public static final int TANCStyle = 2131361819;
	public static final int Theme = 2131361822;
	public static final int Theme_Down = 2131361826;
	public static final int Theme_Right = 2131361824;
	/**
	 * PhotoListActivity builds its filter dialog with this style. The dialog's root view takes
	 * taps outside the options, so the style should keep that view filling the window.
	 */
	public static final int TransparentFullScreen = 2131361816;
	public static final int big_rating_bar = 2131361832;
	public static final int black_10_text = 2131361847;
	public static final int black_12_text = 2131361812;
	public static final int black_14_text = 2131361813;
	public static final int black_16_text = 2131361848;
	public static final int black_18_text = 2131361814;
	public static final int blue_10_text = 2131361851;
	public static final int blue_16_text = 2131361815;
	public static final int body = 2131361829;
	public static final int boldText = 2131361799;
	public static final int btn = 2131361859;
	public static final int dialog = 2131361857;
	public static final int dialogWindowAnim = 2131361818;
	public static final int dialog_style = 2131361817;
	public static final int first_item_text = 2131361804;
	public static final int gray2_10_text = 2131361838;
	public static final int gray_10_text = 2131361835;
	public static final int gray_12_text = 2131361834;
	public static final int gray_14_text = 2131361836;
	public static final int gray_16_text = 2131361837;
	public static final int green_10_text = 2131361849;
	public static final int green_12_text = 2131361850;
	public static final int green_14_text = 2131361852;
	public static final int header = 2131361828;
	public static final int layout_fill = 2131361792;
	public static final int layout_fill_wrap = 2131361795;
	public static final int layout_wrap = 2131361793;
	public static final int layout_wrap_content = 2131361794;
	public static final int layout_wrap_fill = 2131361796;
	public static final int list = 2131361801;
	public static final int main_body = 2131361854;
	public static final int movie_grade_text = 2131361806;
	public static final int movie_name_title_text = 2131361805;
	public static final int orange_10_text = 2131361839;
	public static final int orange_12_text = 2131361840;
	public static final int orange_16_text = 2131361841;
	public static final int orange_18_text = 2131361842;
	public static final int popup_in_out = 2131361853;
	public static final int progressBarStyleSmall = 2131361802;
	public static final int rating_bar = 2131361831;
	public static final int rating_bar_comment_detail = 2131361807;
	public static final int rating_bar_homepage_detail = 2131361808;
	public static final int rating_content = 2131361833;
	public static final int saveTransparentFullScreen = 2131361820;
	public static final int setting_msg_text = 2131361830;
	public static final int style_titile = 2131361797;
	public static final int super_dialog = 2131361856;
	public static final int tab_btn = 2131361800;
	public static final int text = 2131361858;
	public static final int top_btn_text = 2131361803;
	public static final int upomp_bypay_MyDialog = 2131361865;
	public static final int view_ProgressBody = 2131361855;
	public static final int white_10_text = 2131361843;
	public static final int white_12_text = 2131361844;
	public static final int white_14_text = 2131361811;
	public static final int white_16_text = 2131361845;
	public static final int white_18_text = 2131361846;
	public static final int white_bk = 2131361821;
	public R$style() {
	}

}
