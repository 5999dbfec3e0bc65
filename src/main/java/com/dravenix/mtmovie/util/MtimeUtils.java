/*
 * Static helpers used by screens. They read the status bar height by reflection and match a name
 * against a two-level city list. They start an activity only when NetworkState reports a
 * connection, and keep a comma-separated search history in preferences. They also save an image on
 * a background thread with a toast for the result, restore login state from cached cookies, and
 * start the UPOMP payment activity with order data.
 */
package com.dravenix.mtmovie.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.Account2;
import com.dravenix.mtmovie.model.City;
import com.unionpay.upomp.bypay.util.UPOMP;
import com.unionpay.upomp.bypay.util.Utils;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;

public final class MtimeUtils {

	public static int getStatusBarHeight(Context context) {
		Class<?> cls;
		int x = 0;
        int statusBarHeight = 0;
        // Reads the internal platform resource id for status_bar_height by reflection, then
        // resolves it to pixels. Any failure is logged and 0 is returned.
        try {
            cls = Class.forName("com.android.internal.R$dimen");
            Object obj = cls.newInstance();
            Field field = cls.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            Log.d("ERROR", "get status bar height fail");
            e.printStackTrace();
        }
        return statusBarHeight;
	}
	/**
	 * Finds the city, or a child city of one, whose name starts the given name.
	 * 
	 * @param name
	 * @param list
	 * @return the matching city, or null
	 */
	public static City findCityByName(String name, List list) {
        // A null or empty list returns null straight away.
        boolean hasCity = (null != list && list.size() > 0);
        if (hasCity) {
        	for (Object obj : list) {
	        	City c = (City)obj;
	        	// A city with no children is tested itself. A city with children is never tested
	        	// itself; only its children are.
	        	boolean noChildren = (null == c.getCities() || c.getCities().size() <= 0);
	        	if (noChildren) {
	        		// The match is a prefix test on trimmed names: "Beijing City" matches a city
	        		// named "Beijing". The first match in list order wins.
	        		if (name.trim().startsWith(c.getName().trim())) {
	                    return c;
	                }
	                continue;
	        	}
	            Iterator it = c.getCities().iterator();
	            // Walks the children until one matches or the iterator runs out, then moves on to
	            // the next top-level city.
	            do {
		            if (!it.hasNext()) {
		                break;
		            }
		            City child = (City) it.next();
		            if (name.trim().startsWith(child.getName().trim())) {
		                return child;
		            }
	            } while (true);
	            
            }
        }
        return null;
    }
	
	public static void	startActivityIfOnline(Context context, Class cls, Intent intent) {
		// Refreshes the shared NetworkState flags before reading them, so the check does not use
		// values from an earlier call.
		NetworkState.checkNetworkState(context);
        if (!NetworkState.connected) {//当前没有可用网络连接
            Log.d("MtimeUtils", "!MtimeNetwork.NET_WORK_STATE-----return");
            Toast.makeText(context, context.getResources().getString(R.string.internetInvalid), Toast.LENGTH_SHORT).show();
            return;
        }
        Log.d("MtimeUtils", "MtimeNetwork.NET_WORK_STATE-----intentFoward(context, cls,intent)");
        // The intent's target class is set to cls before the activity starts.
        context.startActivity(intent.setClass(context, cls));
	}
	
	public static void saveSearchHistory(Context context, String text) {
        // An exact duplicate is not stored again. Otherwise the history is rebuilt with the new
        // text last, so [a, b] plus c gives "a,b,c". Text that contains a comma comes back as
        // several entries when loaded.
        String[] history = PrefsHelper.loadSearchHistory(context);
        for(int i = 0; i < history.length; i++)
        	if(history[i].equals(text))
        		return;
        StringBuilder builder = new StringBuilder();
        for(int i = 0; i < history.length; i++) {
        	if(i != 0)
        		builder.append(",");
        	builder.append(history[i]);
        }
        if(builder.length() != 0)
        	builder.append(",");
        builder.append(text);
        // Same preference file and key that PrefsHelper.loadSearchHistory reads.
        SharedPreferences.Editor editor = context.getSharedPreferences("mtime.mtmovie", Context.MODE_PRIVATE).edit();
        editor.putString("searchcache", builder.toString());
        editor.commit();
    }
	
	/**
	 * 保存图片
	 *
	 * @param url
	 * @param context
	 */
	public	static void	saveImage(String url, Context context) {
		// The download runs on a new thread. SaveImageHandler is created here, so this must be
		// called on a thread with a Looper; it shows the toast for the status that FetchRunnable
		// posts.
		new Thread(new FetchRunnable(url, new SaveImageHandler(context))).start();
	}
	
	/**
	 * 初始化登录状态
	 * @return
	 */
	public static boolean initLoginState() {
		// Work is done only when not already logged in. The cached cookies are loaded, and a
		// non-empty list sets the logged-in flag and loads the cached account. Otherwise the flag
		// is returned unchanged.
		if (!AppConfig.loggedIn) {
			AppConfig.cookies = (List) CacheStore.loadObject("cookies");
			boolean hasCookies = (null != AppConfig.cookies && AppConfig.cookies.size() > 0);
			if (hasCookies) {
				AppConfig.loggedIn = true;
				AppConfig.currentUser = (Account2) CacheStore.loadObject("mtime_user");
			}
		}
		return AppConfig.loggedIn;
	}
	
	
	public static void startUnionPay(Context context, String data) {// 启动银联支付时需要的跳转
		// The package name is set and UPOMP initialised before the payment activity starts. The
		// order data travels in the "xml" extra.
		Utils.setPackageName("com.dravenix.mtmovie");
        UPOMP.init();
        Intent intent = new Intent("com.unionpay.upomp.bypay.paymain.ipaynow_YOUR_MERCHANT_ID_20120403180000");
        Bundle bundle = new Bundle();
        bundle.putString("xml", data);
        intent.putExtras(bundle);
        context.startActivity(intent);
	}
}
