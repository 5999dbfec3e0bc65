/*
 * Holds the app's process-wide settings and session state as public static fields, with no
 * methods. Other classes read and assign these fields directly, with no locking, so what one
 * thread reads depends on when another thread wrote it. Fields without an initializer start at the
 * Java defaults of 0, false or null. Boxed and collection fields such as lastUpdateTime,
 * favoriteList or cookies therefore stay null until some caller assigns them.
 */
package com.dravenix.mtmovie.util;

import com.dravenix.mtmovie.model.Account2;

import java.util.HashMap;
import java.util.List;

/**
 * 应用程序配置类
 */
public final class AppConfig {
    public static double currentLatitude;
    public static String currentCity;
    public static boolean isNotificationEnabled;
    public static boolean isLocationEnabled;
    public static boolean isOfflineMode;
    public static boolean isDebugMode;

    /**
     * Keys under which refresh times are stored. They are not final, so reassigning one changes
     * the key seen by every later reader.
     */
    public static String movieComingRefreshedTimeKey = "moviecoming_refreshed_time";
    public static String movieComingRefreshedTimeAltKey = "moviecoming_refreshed_time";
    public static String reviewRefreshedTimeKey = "review_refreshed_time";
    public static String newsRefreshedTimeKey = "news_refreshed_time";

    public static Boolean isFirstLaunch = false;
    /**
     * Boxed Long with no initializer, so it is null until assigned; unboxing it before then throws
     * NullPointerException.
     */
    public static Long lastUpdateTime;

    /**
     * Both stay 0 until some caller assigns them, so readers must not treat them as real screen
     * dimensions before that.
     */
    public static int screenWidth = 0;
    public static int screenHeight = 0;

    /**
     * 数据源模式
     */
    public static DataMode dataMode = DataMode.REAL_DATA;

    /**
     * Email后缀列表
     */
    public static final String[] emailSuffixes = new String[]{"@sina.com", "@163.com", "@qq.com", "@126.com", "@yahoo.com.cn", "@yahoo.com", "@sohu.com", "@gmail.com", "@hotmail.com"};

    public static String userName;

    public static Account2 currentUser;

    public static String userId;

    public static String userToken;

    public static boolean isUpdateAvailable = false;

    public static List pendingList = null;

    public static HashMap sessionCache = null;

    public static String lastError = "";

    /**
     * APK下载地址
     */
    public static String downloadUrl = "http://m.movieapp.example/download/app/android";

    public static boolean isNetworkAvailable = true;

    /**
     * Index 0 is Sunday, so a Calendar.DAY_OF_WEEK value (where SUNDAY is 1) maps to index value −
     * 1; for example MONDAY, which is 2, gives index 1, 星期一.
     */
    public static final String[] weekdayNames = new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static List favoriteList;

    public static List cachedList;

    /**
     * The final modifier fixes only the array reference; each element, like those of the other
     * final arrays here, can still be reassigned.
     */
    public static final int[] retryDelays = new int[]{1500, 1000, 800, 500};

    public static long lastSyncTime = 0;

    public static boolean isSyncing = false;

    public static boolean isRefreshing = false;

    /**
     * 登录状态与会话Cookie(org.apache.http.cookie.Cookie, 或从缓存读出的CookieWrapper)
     */
    public static boolean loggedIn;
    public static boolean loggingIn;
    public static List cookies;

    /**
     * 友盟统计
     */
    public static String umengAppKey;
    public static String umengChannel;
    public static String versionName;
    public static String clientInfo;

    public static boolean exitRequested;
    public static boolean isRunning;
    public static boolean stateFlag;

    /**
     * Another key for a stored refresh time, in the same style as the keys above.
     */
    public static String updateKey = "comment_refreshed_time";

    public static boolean loadImages = true;
    public static boolean reuseViews = true;
    public static boolean autoRefresh = true;
    public static boolean forceReloadHot = true;

    public static HashMap cacheUrlMap;
    public static List movieIds;

    public static int cityId;
    public static int selectedMovieIndex;
    public static boolean locationChecked;

    /**
     * 支付剩余时间(毫秒)
     */
    public static long payCountdown;
    public static double accountBalance;
    public static boolean refreshOrders;

}
