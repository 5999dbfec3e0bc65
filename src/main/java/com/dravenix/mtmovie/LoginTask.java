/*
 * Signs the user in off the main thread behind a progress dialog and, on success, persists the
 * session. doInBackground calls signIn and captures HttpUtil's cookies into
 * LoginActivity.sharedList. onPostExecute copies them to AppConfig, saves them as CookieWrapper
 * objects under the key cookies, records the email in the mtime.mtmovie preferences, optionally
 * opens activity.targetClass and finishes the login screen. On a rejected login the stored email
 * is cleared and an error is shown.
 */
package com.dravenix.mtmovie;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.dravenix.mtmovie.api.HttpUtil;
import com.dravenix.mtmovie.model.Account2;
import com.dravenix.mtmovie.model.CookieWrapper;
import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.CacheStore;
import com.dravenix.mtmovie.util.NetworkState;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.cookie.Cookie;
import org.json.JSONException;

final class LoginTask extends AsyncTask<Object,Object,Object>{
	
	final LoginActivity activity;
	private ProgressDialog progressDialog;
	private Account2 result; 
	
	private LoginTask(LoginActivity activity){
		this.activity=activity;
	}

	LoginTask(LoginActivity activity, byte unused){
		this(activity);
	}
	
	@Override
	protected final Object doInBackground(Object... args){
		try {
			result=activity.api.signIn(activity.loginEmail, activity.loginPassword);
			LoginActivity.sharedList=HttpUtil.getCookies();
		} catch (JSONException e) {
			activity.messageHandler.sendEmptyMessage(0);
		}
		return null;
	}
	
	@Override
	protected final void onPostExecute(Object params){
		progressDialog.dismiss();
		// A null result comes from a JSONException in doInBackground; then only the progress
		// dialog is closed and the user stays on the login screen.
		if(result!=null){
			if(result.isSuccess()){
				AppConfig.cookies=LoginActivity.sharedList;
				if (LoginActivity.sharedList!= null && !LoginActivity.sharedList.isEmpty()) {
		        	// The list is only built when there are cookies; with an empty or null list
		        	// nothing is saved to CacheStore.
		        	List<CookieWrapper> store = new ArrayList<CookieWrapper>(LoginActivity.sharedList.size());
		        	for (Cookie c : (List<Cookie>) LoginActivity.sharedList) {
		        		store.add(new CookieWrapper(c));
		        	}

		        	CacheStore.saveObject(store, "cookies");
		        }
				AppConfig.loggedIn=true;
				final String email=activity.loginEmail;
				SharedPreferences prefs = activity.getSharedPreferences("mtime.mtmovie",  Context.MODE_PRIVATE);
				final SharedPreferences.Editor editor = prefs.edit();
				editor.putString("email", email);
				editor.commit();
				Toast.makeText(this.activity, "登录成功", Toast.LENGTH_SHORT).show();
				if(activity.targetClass!=null){
					Intent intent=new Intent();
					intent.setClass(activity, activity.targetClass);
					// Connectivity is checked just before navigating; without it a toast is shown
					// instead, and the login screen still finishes below.
					NetworkState.checkNetworkState(activity);
					if(NetworkState.connected){
						activity.startActivity(intent);
					}else{
						Toast.makeText(activity, activity.getResources().getString(R.string.connectServerFailed), Toast.LENGTH_SHORT).show();
					}
				}
				activity.finish();
			}else{
				
				final SharedPreferences prefs = activity.getSharedPreferences("mtime.mtmovie",  Context.MODE_PRIVATE);
				final SharedPreferences.Editor editor = prefs.edit();
				editor.putString("email", "");
				editor.commit();
				
				// A null or empty server error falls back to a generic wrong-account-or-password
				// message.
				Toast.makeText(activity, (result.getError()==null||"".equals(result.getError()))?"登录账号或密码错误":result.getError(), Toast.LENGTH_SHORT).show();
			}
			super.onPostExecute(params);
		}
	}
	
	@Override
	protected final void onPreExecute(){
		progressDialog=new ProgressDialog(activity);
		progressDialog.setMessage("正在登录,请稍后...");
		progressDialog.show();
		AppConfig.loggingIn=true;
		super.onPreExecute();
	}
	
}
