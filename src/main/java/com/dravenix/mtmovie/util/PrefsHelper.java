/*
 * Reads and writes values in the private "mtime.mtmovie" preferences file. These are the chosen
 * city name and id, refresh times, the stored email and password, and the comma-separated search
 * history; an MD5 hex helper is also here. Every writer uses commit, so the data is written before
 * the method returns. The time readers turn a missing value into "" and prefix a stored one with
 * "更新于".
 */
package com.dravenix.mtmovie.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.dravenix.mtmovie.model.City;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class PrefsHelper {

	/**
	 * 读取城市信息
	 *
	 * @param context
	 * 
	 * @return City
	 */
	public static City loadCity(Context context) {
		// Missing keys fall back to the name "北京" and id 290, so a City is always returned.
		City city = new City();
		
		SharedPreferences shared = context.getSharedPreferences("mtime.mtmovie", Context.MODE_PRIVATE);
		String cityName = shared.getString("city", "北京");
		int cityCode = shared.getInt("city_code", 290);
		
		city.setId(cityCode);
		city.setName(cityName);
		
		return city;
	}
	
    public static String md5Hash(String password) {
        byte[] digest = null;
        StringBuffer hexString = null;
        String pwd=null;
        try {
            // Hashes the UTF-8 bytes and writes each byte as two lowercase hex digits, giving 32
            // characters. Any exception, including one from a null password, is printed and null
            // is returned.
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(password.getBytes("UTF-8"));
            digest = md.digest();
            hexString = new StringBuffer();
            for (int i = 0; i < digest.length; i++) {
                // Masking with 0xFF turns a byte such as -1 into 255, printed as "ff" and not as a
                // sign-extended "ffffffff". A one-digit result such as "a" is padded to "0a".
                String s = Integer.toHexString(digest[i] & 0xFF);
                if (s.length() == 1)
                    hexString.append("0" + s);
                else
                    hexString.append(s);
            }
            pwd = hexString.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pwd;
    }
	 /**
     * 保存城市信息
     *
     * @param context
     * @param city
     */
    public static void saveCity(Context context, City city) {
        Editor editor = context.getSharedPreferences("mtime.mtmovie", Context.MODE_PRIVATE).edit();
        
        // city must not be null. The keys match the ones loadCity reads.
        editor.putString("city", city.getName());
        editor.putInt("city_code", city.getId());
        editor.commit();
    }
    
    public static void saveUpdateTime(Context context,String type){
        // Stores the current local time as month, day, hour and minute with no year, under the
        // caller's key; getUpdateTime reads it back.
        String updateTime=new SimpleDateFormat("MM月dd日 HH:mm").format(new Date(System.currentTimeMillis()));
        Editor editor = context.getSharedPreferences("mtime.mtmovie", Context.MODE_PRIVATE).edit();
        editor.putString(type, updateTime);
        editor.commit();
    }
    
    
    public static String getUpdateTime(Context context,String type){
        String updateTime=context.getSharedPreferences("mtime.mtmovie", Context.MODE_PRIVATE).getString(type, "");
        // The default is "", so only a stored value gets the prefix; otherwise "" is returned.
        if(updateTime!=null&&!"".equals(updateTime)){
            updateTime="更新于"+updateTime;
        }else{
            updateTime="";
        }
        return updateTime;
    }
    
    public static String[] loadAccount(Context context){
    	// Index 0 holds the email and index 1 the password; each is "" when unset.
    	String[] ret = new String[2];
    	SharedPreferences shared = context.getSharedPreferences("mtime.mtmovie", Context.MODE_PRIVATE);
    	ret[0] = shared.getString("email", "");
    	ret[1] = shared.getString("password", "");
    	return ret;
    }
    
    public static String[] loadSearchHistory(Context context){
    	SharedPreferences shared = context.getSharedPreferences("mtime.mtmovie", Context.MODE_PRIVATE);
    	String txt = shared.getString("searchcache", "");
    	
    	// Empty storage gives an empty array, where split would give [""]. split also drops
    	// trailing empty entries.
    	if("".equals(txt))
    		return new String[0];
    	else
    		return txt.split(",");
    }
    /**
     * 获取更新时间<br/>
     * @param context
     * @return
     */
    public static String getUpdateTimeOne(Context context) {
		SharedPreferences shared = context.getSharedPreferences("mtime.mtmovie", Context.MODE_PRIVATE);
		// Same labelling as getUpdateTime with the key fixed to AppConfig.newsRefreshedTimeKey.
		// The next two methods differ only in their key.
		String updateTime = shared.getString(AppConfig.newsRefreshedTimeKey, "");
		if (updateTime != null && !"".equals(updateTime)) {
			updateTime = "更新于" + updateTime;
		} else {
			updateTime = "";
		}
		return updateTime;
	}

	public static String getUpdateTimeTwo(Context context) {
		SharedPreferences shared = context.getSharedPreferences("mtime.mtmovie", Context.MODE_PRIVATE);
		String updateTime = shared.getString(AppConfig.reviewRefreshedTimeKey, "");
		if (updateTime != null && !"".equals(updateTime)) {
			updateTime = "更新于" + updateTime;
		} else {
			updateTime = "";
		}
		return updateTime;
	}

	public static String getUpdateTimeThree(Context context) {
		SharedPreferences shared = context.getSharedPreferences("mtime.mtmovie", Context.MODE_PRIVATE);
		String updateTime = shared.getString(AppConfig.movieComingRefreshedTimeKey, "");
		if (updateTime != null && !"".equals(updateTime)) {
			updateTime = "更新于" + updateTime;
		} else {
			updateTime = "";
		}
		return updateTime;
	}
}
