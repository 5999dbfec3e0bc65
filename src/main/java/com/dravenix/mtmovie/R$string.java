package com.dravenix.mtmovie;

/**
 * R.string
 */
public final class R$string {
    /**
     * Each field is the integer ID of an Android string resource, not the text itself;
     * Resources.getString(int) with one of these values returns the text for the current
     * configuration. Every field is a static final int with a constant initializer, so Java copies
     * the number into each class that reads it when that class is compiled. A changed value here
     * reaches only the callers that are recompiled with it.
     */
    public static final int app_name = 2131231001;
    /**
     * default_city_id is a string resource like every other field here, so it resolves to text.
     * Any numeric use has to start from that text.
     */
    public static final int default_city = 2131230720;
    public static final int default_city_id = 2131230721;
    public static final int welcome = 2131230722;
    public static final int mtime_name = 2131230723;
    public static final int btnReturn = 2131230724;
    public static final int btnCancel = 2131230725;
    public static final int btnCommit = 2131230726;
    public static final int btnSend = 2131230727;
    public static final int btnConfirm = 2131230728;
    public static final int warning_msg = 2131230729;
    public static final int warning_msg_input = 2131230730;
    /**
     * internetSet (2131230734) is declared before network (2131230731) and internetInvalid
     * (2131230732). Neighbouring declarations are not neighbouring IDs, and no field's value can
     * be derived from the field above or below it.
     */
    public static final int internetSet = 2131230734;
    public static final int network = 2131230731;
    public static final int internetInvalid = 2131230732;
    public static final int value_error = 2131230733;
    public static final int time_out = 2131230736;
    public static final int no_data = 2131230737;
    public static final int send_wait = 2131230738;
    public static final int error = 2131230735;
    public static final int no_more = 2131230739;
    public static final int home = 2131230741;
    public static final int close = 2131230740;
    public static final int more = 2131230745;
    public static final int news = 2131230742;
    public static final int movie_comment = 2131230743;
    public static final int movie_on = 2131230748;
    public static final int news_gal_desc = 2131230747;
    public static final int save_pic_to = 2131230749;
    public static final int month = 2131230750;
    public static final int cinema = 2131230744;
    public static final int today = 2131230751;
    public static final int tomorrow = 2131230752;
    public static final int thirdday = 2131230753;
    public static final int movie_current = 2131230758;
    public static final int movie_coming = 2131230759;
    public static final int movie_info = 2131230760;
    public static final int no_coming_movie = 2131230761;
    public static final int cinema_near = 2131230763;
    public static final int cinema_all = 2131230762;
    public static final int cinema_detail = 2131230764;
    public static final int cinema_map = 2131230765;
    public static final int please_wait = 2131230766;
    public static final int switchcity = 2131230767;
    public static final int noswitch = 2131230768;
    public static final int tomovieon = 2131230769;
    public static final int movie_type = 2131230770;
    public static final int movie_director = 2131230771;
    public static final int cinema_list_counts = 2131230772;
    public static final int cinema_left_count = 2131230773;
    public static final int search_hint = 2131230774;
    public static final int lbl_search_director = 2131230777;
    public static final int lbl_search_actor = 2131230778;
    public static final int btn_search_movie = 2131230775;
    public static final int btn_search_actor = 2131230776;
    public static final int hotlist = 2131230779;
    public static final int hot_score_count = 2131230787;
    public static final int hot_want_count = 2131230788;
    public static final int lbl_hot_scor = 2131230784;
    public static final int lbl_hot_detail1 = 2131230785;
    public static final int lbl_hot_detail2 = 2131230786;
    public static final int lbl_hot_detail3 = 2131230789;
    public static final int favorites = 2131230790;
    public static final int btn_favorites1 = 2131230791;
    public static final int btn_favorites2 = 2131230792;
    public static final int btn_favorites3 = 2131230793;
    public static final int btn_favorites4 = 2131230794;
    public static final int btn_favorites5 = 2131230795;
    public static final int cancel = 2131230995;
    public static final int app_open = 2131230797;
    public static final int btn_app_open = 2131230798;
    public static final int settings = 2131230796;
    public static final int login = 2131230799;
    public static final int lbl_IP = 2131230800;
    public static final int lbl_pwd = 2131230801;
    public static final int txt_IP_hint = 2131230802;
    public static final int txt_pwd_hint = 2131230803;
    public static final int lbl_IP_show = 2131230804;
    public static final int btn_logout = 2131230805;
    public static final int update = 2131230806;
    public static final int lbl_version_update = 2131230807;
    public static final int btn_version_update = 2131230808;
    public static final int myaccount = 2131230809;
    public static final int cleanText = 2131230810;
    public static final int lbl_del1 = 2131230811;
    public static final int lbl_del2 = 2131230812;
    public static final int lbl_del3 = 2131230813;
    /**
     * list_title and list_item_1 to list_item_3 happen to be consecutive (2131230816 to
     * 2131230819). Code that steps from one to the next by adding 1 depends on that run staying
     * unbroken.
     */
    public static final int list_title = 2131230816;
    public static final int list_item_1 = 2131230817;
    public static final int list_item_2 = 2131230818;
    public static final int list_item_3 = 2131230819;
    public static final int feedback = 2131230814;
    public static final int lbl_feedback_msg = 2131230820;
    public static final int txt_feedback_hint = 2131230821;
    public static final int ticket_server = 2131230822;
    public static final int lbl_email = 2131230823;
    public static final int lbl_email_hint = 2131230824;
    public static final int lbl_commit_null = 2131230826;
    public static final int title_commit_null = 2131230825;
    public static final int lbl_commit_ok = 2131230829;
    public static final int title_commit_ok = 2131230828;
    public static final int title_commit_err = 2131230827;
    public static final int btn_no_comment = 2131230844;
    public static final int btn_replay = 2131230842;
    public static final int btn_send_share = 2131230841;
    public static final int write_comment = 2131230839;
    public static final int view_comment = 2131230838;
    public static final int recommendedApp = 2131230837;
    public static final int txt_mag_ch = 2131230835;
    public static final int txt_mag_en = 2131230836;
    public static final int btn_score = 2131230834;
    public static final int btn_web = 2131230833;
    public static final int about = 2131230831;
    public static final int lbl_version = 2131230832;
    public static final int email_digits = 2131230830;
    public static final int share_w_msg = 2131230882;
    public static final int mail_heard = 2131230880;
    public static final int mail_title = 2131230881;
    public static final int sms_heard = 2131230878;
    public static final int sms_hint = 2131230879;
    /**
     * btn_share_1 to btn_share_10 currently run without gaps from 2131230868 to 2131230877.
     * Indexing them as btn_share_1 + (n - 1) gives, for n = 4, 2131230871, which is btn_share_4.
     * That arithmetic holds only while the run stays contiguous.
     */
    public static final int btn_share_1 = 2131230868;
    public static final int btn_share_2 = 2131230869;
    public static final int btn_share_3 = 2131230870;
    public static final int btn_share_4 = 2131230871;
    public static final int btn_share_5 = 2131230872;
    public static final int btn_share_6 = 2131230873;
    public static final int btn_share_7 = 2131230874;
    public static final int btn_share_8 = 2131230875;
    public static final int btn_share_9 = 2131230876;
    public static final int btn_share_10 = 2131230877;
    public static final int btn_attention = 2131230883;
    public static final int btn_movie_watch = 2131230884;
    public static final int btn_movie_buy = 2131230885;
    public static final int btn_movie_actor = 2131230886;
    public static final int txt_movie_comment = 2131230887;
    public static final int btn_i_comment = 2131230888;
    public static final int lbl_lst_director = 2131230889;
    public static final int lbl_lst_actor = 2131230890;
    public static final int lbl_detail_score = 2131230891;
    public static final int btn_look_more = 2131230896;
    public static final int representative = 2131230897;
    public static final int lbl_rep_date = 2131230898;
    public static final int btn_detail_map = 2131230905;
    public static final int btn_detail_call = 2131230906;
    public static final int txt_detail_address = 2131230900;
    public static final int txt_detail_tel = 2131230901;
    public static final int txt_detail_msg = 2131230902;
    public static final int txt_detail_car = 2131230903;
    public static final int txt_detail_time = 2131230904;
    public static final int txt_composite_score = 2131230899;
    /**
     * video_list_title_ (2131230893) and video_list_title (2131230894) differ only by the trailing
     * underscore. They are separate resources, and using one in place of the other gives a
     * different string.
     */
    public static final int video_list_title_ = 2131230893;
    public static final int video_list_title = 2131230894;
    public static final int video_list_pic = 2131230895;
    public static final int lbl_my_score = 2131230892;
    public static final int btnPuch = 2131230907;
    public static final int txtPuchHint = 2131230908;
    public static final int no_connections = 2131230915;
    public static final int pecialOffers = 2131230914;
    public static final int pull_to_refresh_pull_label = 2131230916;
    public static final int pull_to_refresh_release_label = 2131230917;
    public static final int pull_to_refresh_refreshing_label = 2131230918;
    public static final int pull_to_refresh_tap_label = 2131230919;
    public static final int hp_c_film = 2131230920;
    public static final int hp_c_point = 2131230921;
    public static final int hp_c_films_1 = 2131230922;
    public static final int hp_c_films_2 = 2131230923;
    public static final int hp_cs_detail_1 = 2131230924;
    public static final int hp_cs_detail_2 = 2131230925;
    public static final int hp_cs_datail_3 = 2131230926;
    public static final int hp_f_title = 2131230927;
    public static final int hp_f_date = 2131230928;
    public static final int newsDetailInfo = 2131230930;
    public static final int newsDetailInfoCancelOk = 2131230931;
    public static final int newsDatailInfoCancelError = 2131230932;
    public static final int newsDatilInfoCancelIng = 2131230933;
    public static final int newsDatilInfoTitle = 2131230934;
    public static final int exit = 2131230929;
    public static final int electronic = 2131230935;
    public static final int ticketText = 2131230936;
    public static final int maxTicket = 2131230938;
    public static final int moviesExpire = 2131230937;
    public static final int maxTicketes = 2131230939;
    /**
     * maxTicketes_ (2131230940) and maxTicketes (2131230939) are also two distinct IDs that differ
     * only by the trailing underscore.
     */
    public static final int maxTicketes_ = 2131230940;
    public static final int showAlertTicket = 2131230941;
    public static final int ticketCommit = 2131230942;
    public static final int ticketCommitFail = 2131230943;
    public static final int ticketCancel = 2131230944;
    public static final int payManner = 2131230945;
    public static final int alipay = 2131230947;
    public static final int payOrderManner = 2131230946;
    public static final int demand = 2131230948;
    public static final int lookOrder = 2131230949;
    public static final int goHome = 2131230950;
    public static final int requestPwd = 2131230953;
    public static final int orderCancel = 2131230954;
    public static final int payOrder = 2131230955;
    public static final int payRecharge = 2131230956;
    public static final int payOrderExprie = 2131230957;
    public static final int noSale = 2131230958;
    public static final int passwordError = 2131230960;
    public static final int operateFail = 2131230961;
    public static final int notSufficientFunds = 2131230962;
    public static final int payPriceSuccess = 2131230963;
    public static final int pay_error = 2131230965;
    public static final int money_input = 2131230964;
    public static final int payTimeOut = 2131230967;
    public static final int payOrderCancel = 2131230966;
    public static final int orderCancelSuccess = 2131230969;
    public static final int orderCancelError = 2131230970;
    public static final int orderCancelOk = 2131230971;
    public static final int movieStartTime = 2131230972;
    public static final int cinemaName = 2131230973;
    public static final int payorderCreateError = 2131230974;
    public static final int eticket = 2131230975;
    public static final int eticketError = 2131230968;
    public static final int unnormalOrder = 2131230977;
    public static final int phoneError = 2131230979;
    public static final int receiverPhone = 2131230978;
    public static final int afreshTicket = 2131230980;
    public static final int cancelOrder = 2131230976;
    public static final int eticket_illegal = 2131230993;
    public static final int no_coming_movie_ticket = 2131230996;
    public static final int no_coming_movie_ticket_no = 2131230997;
    public static final int ok = 2131230994;
    public static final int prompt = 2131230992;
    public static final int orderPhone = 2131230998;
    public static final int orderinfo = 2131230999;
    public static final int price_format = 2131230991;
    public static final int call_server = 2131230988;
    public static final int str_return = 2131230989;
    public static final int confirm_install_hint = 2131230984;
    public static final int confirm_install = 2131230985;
    public static final int pay_yinlian = 2131230986;
    public static final int pay_alipay = 2131230987;
    public static final int pay_error_admin = 2131230990;
    public static final int providerStrStart = 2131230981;
    public static final int providerStrEnd = 2131230982;
    /**
     * The UM-prefixed IDs occupy 2131231248 to 2131231257, above every other value in this class.
     * They are declared in name order, not value order: UMAppUpdate (2131231253) comes before
     * UMBreak_Network (2131231248).
     */
    public static final int UMAppUpdate = 2131231253;
    public static final int UMBreak_Network = 2131231248;
    public static final int UMDialog_InstallAPK = 2131231257;
    public static final int UMGprsCondition = 2131231251;
    public static final int UMNewVersion = 2131231250;
    public static final int UMNotNow = 2131231255;
    public static final int UMToast_IsUpdating = 2131231256;
    public static final int UMUpdateNow = 2131231252;
    public static final int UMUpdateTitle = 2131231249;
    public static final int UMUpdatingNow = 2131231254;
    public static final int add_fav_fail = 2131230756;
    public static final int add_fav_suc = 2131230755;
    public static final int add_fav_waiting = 2131230754;
    public static final int btnBack = 2131230815;
    public static final int btn_hot_list1 = 2131230780;
    public static final int btn_hot_list2 = 2131230781;
    public static final int btn_hot_list3 = 2131230782;
    public static final int btn_hot_list4 = 2131230783;
    public static final int btn_relevant1 = 2131230910;
    public static final int btn_relevant2 = 2131230911;
    public static final int btn_warn1 = 2131230912;
    public static final int btn_warn2 = 2131230913;
    public static final int btn_write_comment = 2131230840;
    /**
     * These three hints are not consecutive: comment_star0_hint is 2131230845, comment_star1_hint
     * 2131230849 and comment_star2_hint 2131230862. A star level cannot be turned into its hint by
     * adding the level to comment_star0_hint. For level 1 that sum is 2131230846, which is
     * commit_wait_msg.
     */
    public static final int comment_star0_hint = 2131230845;
    public static final int comment_star1_hint = 2131230849;
    public static final int comment_star2_hint = 2131230862;
    public static final int commit_err_msg = 2131230847;
    public static final int commit_ok_msg = 2131230848;
    public static final int commit_wait_msg = 2131230846;
    public static final int divider = 2131230757;
    /**
     * lbl_level_C1 to lbl_level_C5 run from 2131230863 to 2131230867. That places them right after
     * lbl_title2 (2131230861) and comment_star2_hint (2131230862), not after the M levels.
     */
    public static final int lbl_level_C1 = 2131230863;
    public static final int lbl_level_C2 = 2131230864;
    public static final int lbl_level_C3 = 2131230865;
    public static final int lbl_level_C4 = 2131230866;
    public static final int lbl_level_C5 = 2131230867;
    /**
     * lbl_level_M10 is declared second because the names sort as text, but its value 2131230859
     * follows lbl_level_M9 (2131230858). An array filled in declaration order would put M10 in
     * slot 1. An array filled by value would put it last.
     */
    public static final int lbl_level_M1 = 2131230850;
    public static final int lbl_level_M10 = 2131230859;
    public static final int lbl_level_M2 = 2131230851;
    public static final int lbl_level_M3 = 2131230852;
    public static final int lbl_level_M4 = 2131230853;
    public static final int lbl_level_M5 = 2131230854;
    public static final int lbl_level_M6 = 2131230855;
    public static final int lbl_level_M7 = 2131230856;
    public static final int lbl_level_M8 = 2131230857;
    public static final int lbl_level_M9 = 2131230858;
    public static final int lbl_no_comment = 2131230843;
    public static final int lbl_title1 = 2131230860;
    public static final int lbl_title2 = 2131230861;
    public static final int loginExprie = 2131230959;
    public static final int news_title = 2131230746;
    public static final int payException = 2131230983;
    public static final int relevance = 2131230909;
    public static final int ticketCreateOrder = 2131230952;
    public static final int ticketpayInfo = 2131230951;
    /**
     * The upomp_bypay_ prefix does not mark a separate block of IDs. The group's values range from
     * 2131231000 (upomp_bypay_sessionhint) to 2131231247 (upomp_bypay_utils_inputenterpsw_hint),
     * and app_name (2131231001) falls inside that range, between upomp_bypay_sessionhint and
     * upomp_bypay_error (2131231002).
     */
    public static final int upomp_bypay_accountmain_email = 2131231067;
    public static final int upomp_bypay_accountmain_myinfo = 2131231065;
    public static final int upomp_bypay_accountmain_username = 2131231066;
    public static final int upomp_bypay_accountmainactivity_header = 2131231064;
    public static final int upomp_bypay_addcard = 2131231030;
    public static final int upomp_bypay_addcard_binduser = 2131231068;
    public static final int upomp_bypay_addcard_cvn2 = 2131231069;
    public static final int upomp_bypay_addcard_selectdefultcard = 2131231070;
    public static final int upomp_bypay_affirm = 2131231038;
    public static final int upomp_bypay_affirmchangedefultcard = 2131231052;
    public static final int upomp_bypay_affirmremovecard = 2131231050;
    public static final int upomp_bypay_backnum = 2131231037;
    public static final int upomp_bypay_balance = 2131231057;
    public static final int upomp_bypay_balanceresult_balance = 2131231071;
    public static final int upomp_bypay_balanceresult_balancefail = 2131231073;
    public static final int upomp_bypay_balanceresult_balancenumber = 2131231074;
    public static final int upomp_bypay_balanceresult_balancesucceed = 2131231072;
    public static final int upomp_bypay_balanceresult_yuan = 2131231075;
    public static final int upomp_bypay_bankrestlt_cardid = 2131231078;
    public static final int upomp_bypay_bankrestlt_continuebank = 2131231079;
    public static final int upomp_bypay_bankrestlt_fail = 2131231077;
    public static final int upomp_bypay_bankrestlt_succeed = 2131231076;
    public static final int upomp_bypay_cancel = 2131231044;
    public static final int upomp_bypay_carddialog_seecardinfo = 2131231184;
    public static final int upomp_bypay_carddialog_select = 2131231183;
    public static final int upomp_bypay_cardinfo = 2131231083;
    public static final int upomp_bypay_cardinfo_cardid = 2131231085;
    public static final int upomp_bypay_cardinfo_hint1 = 2131231080;
    public static final int upomp_bypay_cardinfo_hint2 = 2131231081;
    public static final int upomp_bypay_cardinfo_issuercard = 2131231084;
    public static final int upomp_bypay_cardinfo_removecardsucceed = 2131231082;
    public static final int upomp_bypay_cardmain_hint1 = 2131231095;
    public static final int upomp_bypay_cardmain_hint2 = 2131231096;
    public static final int upomp_bypay_cardmain_norelevancecard = 2131231094;
    public static final int upomp_bypay_cardmain_relevancecard = 2131231093;
    public static final int upomp_bypay_cardmainactivity_cancelbanksucced = 2131231088;
    public static final int upomp_bypay_cardmainactivity_cardid = 2131231091;
    public static final int upomp_bypay_cardmainactivity_cardtype = 2131231090;
    public static final int upomp_bypay_cardmainactivity_close = 2131231092;
    public static final int upomp_bypay_cardmainactivity_defultcard = 2131231087;
    public static final int upomp_bypay_cardmainactivity_firstlogin = 2131231086;
    public static final int upomp_bypay_cardmainactivity_issuedcard = 2131231089;
    public static final int upomp_bypay_cardmanage = 2131231041;
    public static final int upomp_bypay_cardtype = 2131231046;
    public static final int upomp_bypay_cardunknown = 2131231048;
    public static final int upomp_bypay_changedefultcard = 2131231051;
    public static final int upomp_bypay_changepswsucceed = 2131231058;
    public static final int upomp_bypay_checkcode = 2131231035;
    public static final int upomp_bypay_creditcard = 2131231009;
    public static final int upomp_bypay_date = 2131231032;
    public static final int upomp_bypay_debitcard = 2131231008;
    public static final int upomp_bypay_editinfo = 2131231029;
    public static final int upomp_bypay_editinfo_hint = 2131231107;
    public static final int upomp_bypay_editinfo_newtel = 2131231105;
    public static final int upomp_bypay_editinfo_newtelhint = 2131231106;
    public static final int upomp_bypay_editinfo_oldtel = 2131231103;
    public static final int upomp_bypay_editinfo_oldtelhint = 2131231104;
    public static final int upomp_bypay_editinfo_registertel = 2131231102;
    public static final int upomp_bypay_editinfoactivity_changetelfail = 2131231100;
    public static final int upomp_bypay_editinfoactivity_changetelsucceed = 2131231101;
    public static final int upomp_bypay_editinfoactivity_inputtelnum = 2131231098;
    public static final int upomp_bypay_editinfoactivity_inputtelnum1 = 2131231099;
    public static final int upomp_bypay_editinfoactivity_nochange = 2131231097;
    public static final int upomp_bypay_editpass = 2131231028;
    public static final int upomp_bypay_editpass_oldpsw = 2131231110;
    public static final int upomp_bypay_editpass_oldpswhint = 2131231111;
    public static final int upomp_bypay_editpassactivity_inputoldpsw = 2131231108;
    /**
     * Each _hint field in this group is its own resource with a value far from its base field. For
     * example, upomp_bypay_editpassactivity_inputoldpsw is 2131231108, while its _hint is
     * 2131231242. A hint ID cannot be computed from the base ID.
     */
    public static final int upomp_bypay_editpassactivity_inputoldpsw_hint = 2131231242;
    public static final int upomp_bypay_editpassactivity_oldpswfail = 2131231109;
    public static final int upomp_bypay_enternewpsw = 2131231060;
    public static final int upomp_bypay_error = 2131231002;
    public static final int upomp_bypay_failcause = 2131231040;
    public static final int upomp_bypay_fileerror = 2131231004;
    public static final int upomp_bypay_firstcardid = 2131231022;
    public static final int upomp_bypay_firstcardpsw = 2131231024;
    public static final int upomp_bypay_firstmobilenum = 2131231013;
    public static final int upomp_bypay_firstshortmessagesecuritycode = 2131231019;
    public static final int upomp_bypay_gantan = 2131231042;
    public static final int upomp_bypay_get = 2131231007;
    public static final int upomp_bypay_getpass = 2131231045;
    public static final int upomp_bypay_getpassactivity_updatepsw = 2131231112;
    public static final int upomp_bypay_hint = 2131231027;
    public static final int upomp_bypay_keyboard_clear = 2131231185;
    public static final int upomp_bypay_keyboard_letter = 2131231187;
    public static final int upomp_bypay_keyboard_number = 2131231186;
    public static final int upomp_bypay_keyboard_symbol = 2131231188;
    public static final int upomp_bypay_linkerror = 2131231003;
    public static final int upomp_bypay_loading = 2131231016;
    public static final int upomp_bypay_loading1dialog_loading = 2131231189;
    public static final int upomp_bypay_login_hint = 2131231119;
    public static final int upomp_bypay_login_psw = 2131231117;
    public static final int upomp_bypay_login_username = 2131231116;
    public static final int upomp_bypay_login_webvalidcode = 2131231118;
    public static final int upomp_bypay_loginactivity_loginfail = 2131231115;
    public static final int upomp_bypay_loginactivity_loginsucceed = 2131231114;
    public static final int upomp_bypay_loginactivity_userlogin = 2131231113;
    public static final int upomp_bypay_logined = 2131231061;
    public static final int upomp_bypay_newpsw = 2131231059;
    public static final int upomp_bypay_next = 2131231043;
    public static final int upomp_bypay_pay_it_approvepay = 2131231121;
    public static final int upomp_bypay_pay_it_bankmobilenum = 2131231125;
    public static final int upomp_bypay_pay_it_cardid = 2131231136;
    public static final int upomp_bypay_pay_it_cardpsw = 2131231137;
    public static final int upomp_bypay_pay_it_changecard = 2131231144;
    public static final int upomp_bypay_pay_it_choosevalueacrdtype = 2131231131;
    public static final int upomp_bypay_pay_it_cvn2 = 2131231135;
    public static final int upomp_bypay_pay_it_defultcard = 2131231143;
    public static final int upomp_bypay_pay_it_expresspay = 2131231122;
    public static final int upomp_bypay_pay_it_getlistfail = 2131231141;
    public static final int upomp_bypay_pay_it_getmac = 2131231139;
    public static final int upomp_bypay_pay_it_hint_auth = 2131231149;
    public static final int upomp_bypay_pay_it_hint_normal = 2131231148;
    public static final int upomp_bypay_pay_it_hint_valuecard = 2131231150;
    public static final int upomp_bypay_pay_it_inputtel = 2131231138;
    public static final int upomp_bypay_pay_it_macfail = 2131231140;
    public static final int upomp_bypay_pay_it_other = 2131231129;
    public static final int upomp_bypay_pay_it_paycardnum = 2131231128;
    public static final int upomp_bypay_pay_it_pleaseaddcard = 2131231127;
    public static final int upomp_bypay_pay_it_preventfish = 2131231124;
    public static final int upomp_bypay_pay_it_previewdifferent = 2131231120;
    public static final int upomp_bypay_pay_it_secondcheckcode = 2131231134;
    public static final int upomp_bypay_pay_it_securitycode = 2131231126;
    public static final int upomp_bypay_pay_it_selectcard = 2131231142;
    public static final int upomp_bypay_pay_it_selectmm = 2131231146;
    public static final int upomp_bypay_pay_it_selectyy = 2131231147;
    public static final int upomp_bypay_pay_it_valueacrdcode = 2131231133;
    public static final int upomp_bypay_pay_it_valueacrdnum = 2131231132;
    public static final int upomp_bypay_pay_it_valueacrdtype = 2131231130;
    public static final int upomp_bypay_pay_it_valuecardpay = 2131231123;
    public static final int upomp_bypay_pay_it_yesornopay = 2131231145;
    public static final int upomp_bypay_pay_main_cancelpay = 2131231159;
    public static final int upomp_bypay_pay_main_checkinfocarefully = 2131231160;
    public static final int upomp_bypay_pay_main_immediatelypay = 2131231158;
    public static final int upomp_bypay_pay_main_merchantname = 2131231152;
    public static final int upomp_bypay_pay_main_moneytype = 2131231156;
    public static final int upomp_bypay_pay_main_secondexchangetime = 2131231155;
    public static final int upomp_bypay_pay_main_secondindentnum = 2131231153;
    public static final int upomp_bypay_pay_main_secondpayamount = 2131231154;
    public static final int upomp_bypay_pay_main_tradetype = 2131231157;
    public static final int upomp_bypay_pay_main_tradeverify = 2131231151;
    public static final int upomp_bypay_pay_result_exchangetime = 2131231163;
    public static final int upomp_bypay_pay_result_failinfo = 2131231168;
    public static final int upomp_bypay_pay_result_indentnum = 2131231162;
    public static final int upomp_bypay_pay_result_paysucceed = 2131231165;
    public static final int upomp_bypay_pay_result_returnmerchant = 2131231167;
    public static final int upomp_bypay_pay_result_traderesult = 2131231161;
    public static final int upomp_bypay_pay_result_traderesult_maohao = 2131231164;
    public static final int upomp_bypay_pay_result_tradeturnover = 2131231166;
    public static final int upomp_bypay_payamount = 2131231036;
    public static final int upomp_bypay_payfail = 2131231062;
    public static final int upomp_bypay_please = 2131231005;
    public static final int upomp_bypay_prompt = 2131231053;
    public static final int upomp_bypay_register = 2131231017;
    public static final int upomp_bypay_register_customquestion = 2131231175;
    public static final int upomp_bypay_register_email = 2131231172;
    public static final int upomp_bypay_register_emailhint = 2131231173;
    public static final int upomp_bypay_register_iagreewithuserdeal = 2131231176;
    public static final int upomp_bypay_register_makesurepassword = 2131231171;
    public static final int upomp_bypay_register_password = 2131231170;
    public static final int upomp_bypay_register_setsecuritypromptquestion = 2131231174;
    public static final int upomp_bypay_registeractivity_register = 2131231169;
    public static final int upomp_bypay_registeractivity_succeed = 2131231178;
    public static final int upomp_bypay_registeractivity_usernamerepeat = 2131231179;
    public static final int upomp_bypay_registeractivity_yes = 2131231177;
    public static final int upomp_bypay_removecard = 2131231049;
    public static final int upomp_bypay_return = 2131231039;
    public static final int upomp_bypay_returnlist = 2131231047;
    public static final int upomp_bypay_secondcardid = 2131231023;
    public static final int upomp_bypay_secondcardpsw = 2131231025;
    public static final int upomp_bypay_secondmobilenum = 2131231014;
    public static final int upomp_bypay_secondshortmessagesecuritycode = 2131231020;
    public static final int upomp_bypay_securityissue = 2131231033;
    public static final int upomp_bypay_securityquestionanswer = 2131231034;
    public static final int upomp_bypay_selectcard = 2131231021;
    public static final int upomp_bypay_selectdate = 2131231031;
    public static final int upomp_bypay_selectfail = 2131231055;
    public static final int upomp_bypay_selectsucceed = 2131231054;
    public static final int upomp_bypay_sendMac = 2131231006;
    public static final int upomp_bypay_sessionhint = 2131231000;
    /**
     * upomp_bypay_sixtotwenty (2131231010) precedes upomp_bypay_sixtotwelve (2131231011) by value,
     * although they are declared the other way round. As elsewhere, only the name identifies the
     * resource.
     */
    public static final int upomp_bypay_sixtotwelve = 2131231011;
    public static final int upomp_bypay_sixtotwenty = 2131231010;
    public static final int upomp_bypay_splash_info = 2131231182;
    public static final int upomp_bypay_splash_loading = 2131231180;
    public static final int upomp_bypay_splash_version = 2131231181;
    public static final int upomp_bypay_splashactivity_custom = 2131231194;
    public static final int upomp_bypay_splashactivity_initfail = 2131231190;
    public static final int upomp_bypay_splashactivity_pay = 2131231193;
    public static final int upomp_bypay_splashactivity_quit = 2131231191;
    public static final int upomp_bypay_splashactivity_rmb = 2131231192;
    public static final int upomp_bypay_thirdmobilenum = 2131231015;
    public static final int upomp_bypay_twotosixteen = 2131231012;
    public static final int upomp_bypay_updatelist = 2131231056;
    public static final int upomp_bypay_username = 2131231018;
    public static final int upomp_bypay_utils_cardid = 2131231230;
    public static final int upomp_bypay_utils_cardidfail = 2131231231;
    public static final int upomp_bypay_utils_cardpsw = 2131231232;
    /**
     * The _hint IDs among the upomp_bypay_utils_ fields sit together from 2131231240 to
     * 2131231247, apart from the prompt and failure strings they accompany. For example,
     * upomp_bypay_utils_cardpsw is 2131231232, its failure string is 2131231233, and its hint is
     * 2131231240.
     */
    public static final int upomp_bypay_utils_cardpsw_hint = 2131231240;
    public static final int upomp_bypay_utils_cardpswfail = 2131231233;
    public static final int upomp_bypay_utils_cvn2 = 2131231238;
    public static final int upomp_bypay_utils_cvn2_hint = 2131231241;
    public static final int upomp_bypay_utils_cvn2fail = 2131231239;
    public static final int upomp_bypay_utils_enterquit = 2131231199;
    public static final int upomp_bypay_utils_inputemail = 2131231220;
    public static final int upomp_bypay_utils_inputemailfail = 2131231221;
    public static final int upomp_bypay_utils_inputenternewpsw = 2131231211;
    public static final int upomp_bypay_utils_inputenternewpsw_hint = 2131231244;
    public static final int upomp_bypay_utils_inputenterpsw = 2131231206;
    public static final int upomp_bypay_utils_inputenterpsw_hint = 2131231247;
    public static final int upomp_bypay_utils_inputloginpsw = 2131231203;
    public static final int upomp_bypay_utils_inputloginpswinfo = 2131231204;
    public static final int upomp_bypay_utils_inputloginusername = 2131231200;
    public static final int upomp_bypay_utils_inputloginusernamefail = 2131231201;
    public static final int upomp_bypay_utils_inputmac = 2131231216;
    public static final int upomp_bypay_utils_inputmacfail = 2131231217;
    public static final int upomp_bypay_utils_inputnewpsw = 2131231209;
    public static final int upomp_bypay_utils_inputnewpsw_hint = 2131231243;
    public static final int upomp_bypay_utils_inputnewpswfail = 2131231210;
    public static final int upomp_bypay_utils_inputnewtel = 2131231214;
    public static final int upomp_bypay_utils_inputnewtelfail = 2131231215;
    public static final int upomp_bypay_utils_inputpsw = 2131231197;
    public static final int upomp_bypay_utils_inputpsw_hint = 2131231245;
    public static final int upomp_bypay_utils_inputpswfail = 2131231205;
    public static final int upomp_bypay_utils_inputpswinfo = 2131231198;
    public static final int upomp_bypay_utils_inputtel = 2131231212;
    public static final int upomp_bypay_utils_inputtelfail = 2131231213;
    public static final int upomp_bypay_utils_inputusername = 2131231195;
    public static final int upomp_bypay_utils_inputusernamefail = 2131231196;
    public static final int upomp_bypay_utils_inputusernameinfo = 2131231202;
    public static final int upomp_bypay_utils_inputwebvalidcode = 2131231218;
    public static final int upomp_bypay_utils_inputwebvalidcodefail = 2131231219;
    public static final int upomp_bypay_utils_myquestion = 2131231226;
    public static final int upomp_bypay_utils_myquestionfail = 2131231227;
    public static final int upomp_bypay_utils_question = 2131231224;
    public static final int upomp_bypay_utils_questionfail = 2131231225;
    public static final int upomp_bypay_utils_questionresult = 2131231228;
    public static final int upomp_bypay_utils_questionresultfail = 2131231229;
    public static final int upomp_bypay_utils_twonewpswfail = 2131231208;
    public static final int upomp_bypay_utils_twopswfail = 2131231207;
    public static final int upomp_bypay_utils_valuecardid = 2131231234;
    public static final int upomp_bypay_utils_valuecardidfail = 2131231235;
    public static final int upomp_bypay_utils_valuecardpsw = 2131231236;
    public static final int upomp_bypay_utils_valuecardpsw_hint = 2131231246;
    public static final int upomp_bypay_utils_valuecardpswfail = 2131231237;
    public static final int upomp_bypay_utils_welcome = 2131231222;
    public static final int upomp_bypay_utils_welcomefail = 2131231223;
    public static final int upomp_bypay_welcome = 2131231026;
    public static final int upomp_bypay_yuan = 2131231063;
}
