/*
 * Launch screen that prepares global state in AppConfig before the app moves on. If an exit was
 * requested, onCreate ends the process. Otherwise it sets up Umeng analytics, goes fullscreen,
 * reads the channel from an asset, restores saved cookies and the logged-in user from CacheStore,
 * records the app key, version and client string, and checks the network. onStart then starts
 * StartDelayThread when NetworkState reports a connection, or shows a dialog offering to exit or
 * open wireless settings.
 */
package com.dravenix.mtmovie;

import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.view.Display;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dravenix.mtmovie.model.Account2;
import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.CacheStore;
import com.dravenix.mtmovie.util.NetworkState;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public class StartActivity extends AbstractMtimeHandleActivity {

    int splashDelay;
    Timer timer;
    ImageView splashImages[];
    TimerTask timerTask;
    int imageIndex;
    Handler splashHandler;
    Handler loadHandler;
    Handler jumpHandler;
    private final int stateRunning = 1;
    private final int stateIdle = 0;
    Display display;
    List cookieList;

    /**
     * Reads the whole "source" asset, trims it and removes all whitespace, so " ab c\n" becomes
     * "abc". If reading fails, the argument is returned with its whitespace removed, and a null
     * argument becomes an empty string.
     */
    private String readAssetTrimmed(String s) {
        InputStream inputstream = null;
        try {
            inputstream = getAssets().open("source");
            byte abyte0[] = new byte[inputstream.available()];
            inputstream.read(abyte0);
            inputstream.close();
            s = new String(abyte0);
            s = s.trim();
        } catch (IOException ioexception) {
            // keep the passed-in value when the asset can't be read
        } finally {
            if (inputstream != null) {
                try {
                    inputstream.close();
                } catch (IOException ioexception2) {
                    ioexception2.printStackTrace();
                }
            }
        }
        if (s != null) {
            // \s* also matches empty runs, which replaceAll turns into nothing, so the net effect
            // is that every whitespace character is removed.
            Pattern pattern = Pattern.compile("\\s*|\t|\r|\n");
            java.util.regex.Matcher matcher = pattern.matcher(s);
            s = matcher.replaceAll("");
        } else {
            s = "";
        }
        return s;
    }

    static void noOp() {
    }

    /** Takes the cookie list restored in onCreate; its size is the number of splash steps. */
    void checkCookieStatus() {
        cookieList = AppConfig.cookies;
    }

    /** Shows the splash image of the given step. */
    static void showNextImage(StartActivity startactivity, int index) {
        startactivity.splashImages[index].setVisibility(android.view.View.VISIBLE);
    }

    /**
     * Gives every image one shared LayoutParams of a quarter of the display width by a fifth of
     * its height, for example 120 x 160 on a 480 x 800 display, stretched with FIT_XY. Every slot
     * must already hold an ImageView.
     */
    static void resizeSplashImages(StartActivity startactivity) {
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(startactivity.display.getWidth() / 4,
                startactivity.display.getHeight() / 5);
        for (int i = 0; i < startactivity.splashImages.length; i++) {
            startactivity.splashImages[i].setLayoutParams(layoutparams);
            startactivity.splashImages[i].setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A pending exit clears both flags, finishes and kills the process before any other setup
        // runs.
        if (AppConfig.exitRequested) {
            AppConfig.exitRequested = false;
            AppConfig.isRunning = false;
            finish();
            Process.killProcess(Process.myPid());
            return ;
        }
        MobclickAgent.onError(this);
        MobclickAgent.setDefaultReportPolicy(this, 1);
        MobclickAgent.updateOnlineConfig(this);
        // 1024 is FLAG_FULLSCREEN, which hides the status bar.
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.start);
        display = getWindowManager().getDefaultDisplay();
        AppConfig.umengChannel = readAssetTrimmed("all");
        List list = (List) CacheStore.loadObject("cookies");
        AppConfig.cookies = list;
        boolean flag = false;
        // Login is restored only from a non-empty cookie list, and only then is the user object
        // read from the cache.
        if (list != null && list.size() > 0)
            flag = true;
        if (flag) {
            AppConfig.loggedIn = true;
            AppConfig.currentUser = (Account2) CacheStore.loadObject("mtime_user");
        }
        try {
            PackageManager pm = getPackageManager();
            ApplicationInfo uminfo = null;
            Bundle umbundle = null;
            String umappcode = null;
            uminfo = pm.getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            umbundle = uminfo.metaData;
            umappcode = umbundle.getString("UMENG_APPKEY");
            AppConfig.umengAppKey = umappcode;
            AppConfig.versionName = pm.getPackageInfo(getPackageName(), 0).versionName;
            // The client string joins "android", the OS release and the app name with no
            // separators, for example android4.4 followed by the name.
            AppConfig.clientInfo = (new StringBuilder())
                    .append("android")
                    .append(android.os.Build.VERSION.RELEASE)
                    .append(getString(R.string.app_name))
                    .toString();
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Sets NetworkState.connected, which onStart reads next.
        NetworkState.checkNetworkState(this);
    }

    protected void onDestroy() {
        super.onDestroy();
    }

    public boolean onKeyDown(int i, KeyEvent keyevent) {
        // Key code 4 is KEYCODE_BACK; consuming it keeps Back from leaving the launch screen.
        if (i == 4)
            return true;
        return super.onKeyDown(i, keyevent);
    }

    protected void onStart() {
        super.onStart();
        if (NetworkState.connected) {
            new StartDelayThread(this).start();
        } else {
            (new AlertDialog.Builder(this))
                    .setTitle(R.string.network)
                    .setMessage(R.string.internetInvalid).setPositiveButton(R.string.btnCancel, new ExitAppListener(this))
                    .setNegativeButton(R.string.internetSet, new WirelessSettingsListener(
                            this)).show();
        }
    }

    public StartActivity() {
        // Holds 14 image slots, all null at construction.
        splashImages = new ImageView[14];
        imageIndex = 0;
        splashDelay = 3000;
        timerTask = new StartProgressTimerTask(this);
        splashHandler = new HomePageNavigationHandler(this);
        loadHandler = new StartTimerHandler(this);
        jumpHandler = new StartProgressHandler(this);
    }
}
