package com.dravenix.mtmovie;

/**
 * Layout resource IDs, one per layout file. The resource build assigns the values in name order,
 * so adding or removing a layout can shift the numbers of the ones after it. Code must therefore
 * use these names; any raw numeric literal has to be kept in step with this class by hand.
 */
public final class R$layout {
	public static final int about = 2130903040;
	public static final int act_movie_preview = 2130903041;
	public static final int act_movie_trailer = 2130903042;
	public static final int act_network_error = 2130903043;
	public static final int actor_detail = 2130903044;
	public static final int actor_list = 2130903045;
	public static final int ads_viview_web_browser = 2130903046;
	public static final int associated_movie = 2130903047;
	public static final int center = 2130903048;
	public static final int center_account_recharge = 2130903049;
	public static final int center_accouont_recharge_dialog = 2130903050;
	public static final int center_bind_mobile = 2130903051;
	public static final int center_bind_mobile_dialog = 2130903052;
	public static final int center_change_record = 2130903053;
	public static final int center_change_record_list_item = 2130903054;
	public static final int center_eticket_detail = 2130903055;
	public static final int center_eticket_list_item = 2130903056;
	public static final int center_list_item = 2130903057;
	public static final int center_order_detail = 2130903058;
	public static final int center_order_list = 2130903059;
	public static final int center_order_list_item = 2130903060;
	public static final int cinema = 2130903061;
	public static final int cinema_detail = 2130903062;
	public static final int cinema_list = 2130903063;
	public static final int cinema_movie_info = 2130903064;
	public static final int cinema_movie_info_detail = 2130903065;
	public static final int cities_layout = 2130903066;
	public static final int comment = 2130903067;
	public static final int comment_detail = 2130903068;
	public static final int eticket_affirm_ticket = 2130903069;
	public static final int eticket_affirm_ticket_listitem = 2130903070;
	public static final int eticket_detail_suborder_info_item = 2130903071;
	public static final int favorites = 2130903072;
	public static final int feedback = 2130903073;
	public static final int first_item = 2130903074;
	public static final int first_item_head = 2130903075;
	public static final int head = 2130903076;
	public static final int home = 2130903077;
	public static final int home_cinema_film = 2130903078;
	public static final int home_news_item = 2130903079;
	public static final int homepage_advertising = 2130903080;
	public static final int homepage_cinemas = 2130903081;
	public static final int homepage_critics = 2130903082;
	public static final int homepage_critics_1227 = 2130903083;
	public static final int homepage_critics_1280 = 2130903084;
	public static final int homepage_critics_854 = 2130903085;
	public static final int homepage_featured_today = 2130903086;
	public static final int homepage_featured_today_1280 = 2130903087;
	public static final int homepage_featured_today_854 = 2130903088;
	public static final int homepage_main = 2130903089;
	public static final int hot = 2130903090;
	public static final int imageflipper = 2130903091;
	public static final int item_arrow = 2130903092;
	public static final int item_assosiated_movie = 2130903093;
	public static final int item_child = 2130903094;
	public static final int item_child_other = 2130903095;
	public static final int item_child_think = 2130903096;
	public static final int item_cinema = 2130903097;
	public static final int item_cinema_all = 2130903098;
	public static final int item_cinema_all_fav = 2130903099;
	public static final int item_cinema_detial = 2130903100;
	public static final int item_cinema_movie_info = 2130903101;
	public static final int item_cinema_near = 2130903102;
	public static final int item_cinemalist_near = 2130903103;
	public static final int item_city = 2130903104;
	public static final int item_comment = 2130903105;
	public static final int item_detail = 2130903106;
	public static final int item_fav_cinema = 2130903107;
	public static final int item_fav_cinemas = 2130903108;
	public static final int item_fav_critics = 2130903109;
	public static final int item_fav_news = 2130903110;
	public static final int item_feature_today = 2130903111;
	public static final int item_hot_all = 2130903112;
	public static final int item_line = 2130903113;
	/**
	 * item_arrow is inflated by RepresentativeActivity with a null parent, so the attributes that
	 * depend on a parent layout are not applied until it is added to a list.
	 */
	public static final int item_more_ographie = 2130903114;
	public static final int item_movie = 2130903115;
	public static final int item_movie_coming = 2130903116;
	public static final int item_movie_comment = 2130903117;
	public static final int item_movie_detial = 2130903118;
	public static final int item_news = 2130903119;
	public static final int item_parent = 2130903120;
	public static final int item_parent_ex = 2130903121;
	public static final int item_person = 2130903122;
	public static final int item_person_ographie = 2130903123;
	public static final int item_related = 2130903124;
	public static final int item_replies = 2130903125;
	public static final int item_search_actor = 2130903126;
	public static final int item_search_movie = 2130903127;
	public static final int item_setting_app = 2130903128;
	public static final int item_showtime_detail = 2130903129;
	public static final int item_suffix = 2130903130;
	public static final int item_video = 2130903131;
	public static final int item_view_comment = 2130903132;
	/**
	 * Entries are sorted by name, not by screen or feature, so related layouts can sit far apart.
	 */
	public static final int list_load_page = 2130903133;
	public static final int login = 2130903134;
	public static final int map_cinema_list = 2130903135;
	public static final int map_cinema_show = 2130903136;
	public static final int map_popup = 2130903137;
	public static final int movie_detail = 2130903138;
	public static final int movie_eticket = 2130903139;
	public static final int movie_on_info = 2130903140;
	public static final int movie_pay_success = 2130903141;
	public static final int movie_pay_ticket = 2130903142;
	public static final int movie_showtime_detail = 2130903143;
	public static final int movie_ticket = 2130903144;
	public static final int movie_ticket_seating = 2130903145;
	public static final int mtime_map = 2130903146;
	public static final int mtime_web_browser = 2130903147;
	public static final int news = 2130903148;
	public static final int news_detail = 2130903149;
	public static final int news_gal_desc = 2130903150;
	public static final int news_gallery = 2130903151;
	public static final int news_images = 2130903152;
	public static final int news_picture_show = 2130903153;
	public static final int no_data = 2130903154;
	public static final int normal_news_content = 2130903155;
	public static final int pay_yinlian_dialog = 2130903156;
	public static final int photo_content = 2130903157;
	/**
	 * PhotoListActivity passes this to setContentView. That layout has to contain head_title,
	 * photo_list and progressBarSmall, which onCreate looks up and casts.
	 */
	public static final int photo_list = 2130903158;
	public static final int photo_news = 2130903159;
	public static final int photo_news_content = 2130903160;
	public static final int photolist_gridview_item = 2130903161;
	public static final int provider_list_item = 2130903162;
	public static final int pull_to_refresh_header = 2130903163;
	public static final int pull_to_refresh_header_for_mylistview = 2130903164;
	/**
	 * RepresentativeActivity's content view. It has to provide head_title, representative_list and
	 * progressBarSmall.
	 */
	public static final int representative = 2130903165;
	public static final int review = 2130903166;
	public static final int search = 2130903167;
	public static final int setting = 2130903168;
	public static final int share = 2130903169;
	public static final int share_detail = 2130903170;
	public static final int share_input = 2130903171;
	public static final int sharetomtimeweibo = 2130903172;
	public static final int sign = 2130903173;
	public static final int special_offers = 2130903174;
	public static final int start = 2130903175;
	public static final int stylespinner = 2130903176;
	public static final int suborder_simple_info_item = 2130903177;
	public static final int ticket_but_couple_img = 2130903178;
	public static final int ticket_but_img = 2130903179;
	public static final int ticket_layout = 2130903180;
	public static final int ticket_mobile_dialog = 2130903181;
	public static final int ticket_number = 2130903182;
	public static final int ticket_number_big = 2130903183;
	public static final int ticket_provider = 2130903184;
	public static final int umeng_analyse_download_notification = 2130903185;
	public static final int umeng_download_notification = 2130903186;
	public static final int umeng_feedback = 2130903187;
	public static final int update = 2130903188;
	public static final int upomp_bypay_account_main = 2130903189;
	public static final int upomp_bypay_add_card = 2130903190;
	public static final int upomp_bypay_bottom = 2130903191;
	public static final int upomp_bypay_card_balance = 2130903192;
	public static final int upomp_bypay_card_balance_result = 2130903193;
	public static final int upomp_bypay_card_bank_result = 2130903194;
	public static final int upomp_bypay_card_dialog = 2130903195;
	public static final int upomp_bypay_card_info = 2130903196;
	public static final int upomp_bypay_card_list_item = 2130903197;
	public static final int upomp_bypay_card_main = 2130903198;
	public static final int upomp_bypay_edit_info = 2130903199;
	public static final int upomp_bypay_edit_pass = 2130903200;
	public static final int upomp_bypay_get_pass = 2130903201;
	public static final int upomp_bypay_keyboard = 2130903202;
	public static final int upomp_bypay_loading1_dialog = 2130903203;
	public static final int upomp_bypay_loading_dialog = 2130903204;
	public static final int upomp_bypay_login = 2130903205;
	public static final int upomp_bypay_navigator = 2130903206;
	public static final int upomp_bypay_pay_it = 2130903207;
	public static final int upomp_bypay_pay_main = 2130903208;
	public static final int upomp_bypay_pay_result = 2130903209;
	public static final int upomp_bypay_register = 2130903210;
	public static final int upomp_bypay_splash = 2130903211;
	public static final int upomp_bypay_userinfo = 2130903212;
	public static final int upomp_bypay_userprotocal = 2130903213;
	public static final int vedio_news_content = 2130903214;
	public static final int veiw_cinema_all = 2130903215;
	public static final int video_list = 2130903216;
	public static final int view_bottom_nav = 2130903217;
	public static final int view_cinema_all_list = 2130903218;
	public static final int view_cinema_near_list = 2130903219;
	public static final int view_cinemalist_near = 2130903220;
	public static final int view_comment = 2130903221;
	public static final int view_detail_btn = 2130903222;
	public static final int view_expandablelist = 2130903223;
	public static final int view_loading = 2130903224;
	public static final int view_loading2 = 2130903225;
	public static final int view_location_dialog = 2130903226;
	public static final int view_more_dialog = 2130903227;
	public static final int view_movie_coming = 2130903228;
	public static final int view_movie_dialog = 2130903229;
	public static final int view_movie_on2 = 2130903230;
	public static final int view_picture_dialog = 2130903231;
	public static final int view_related = 2130903232;
	public static final int view_reminde_dialog = 2130903233;
	public static final int view_save_dialog = 2130903234;
	public static final int view_show_time_detail = 2130903235;
	public static final int view_time = 2130903236;
	public static final int view_title = 2130903237;
	public static final int view_title_attention = 2130903238;
	public static final int view_title_button = 2130903239;
	/**
	 * PhotoListActivity inflates this for dialog 1. It has to contain type_first, type_second and
	 * type_third as TextViews.
	 */
	public static final int view_type_dialog = 2130903240;
	public static final int view_waiting_commit = 2130903241;
	public static final int view_waiting_commit2 = 2130903242;
	public static final int view_waiting_commit3 = 2130903243;
	public R$layout() {
	}

}
