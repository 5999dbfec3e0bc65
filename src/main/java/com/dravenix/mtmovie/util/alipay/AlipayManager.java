/*
 * Coordinates the payment plugin and its payments. installBundledPlugin copies a bundled APK into
 * the cache directory, then UpdateCheckTask asks the server whether a newer version exists,
 * downloads it to the same path if so, and ends by calling showInstallDialog. pay binds to the
 * plugin's remote service when no service is held and starts a PayTask. The fields serviceLock,
 * payService, paying, serviceConnection and payCallback are shared with PayServiceConnection and
 * PayTask, which hand the bound service from the connection callback to the waiting task.
 */
package com.dravenix.mtmovie.util.alipay;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alipay.android.app.IAlixPay;
import com.alipay.android.app.IRemoteServiceCallback;
import com.dravenix.mtmovie.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.json.JSONObject;

public final class AlipayManager {

	/**
	 * Dismissed by UpdateCheckTask once the install file is ready; the caller is expected to have
	 * shown it.
	 */
	ProgressDialog progressDialog;
	Context context;

	public AlipayManager( Context context, ProgressDialog progressDialog ) {
		this.context = context;
		this.progressDialog = progressDialog;
	}

	/*
	 * 向服务端查询是否有新版本支付插件
	 */
	String getUpdateUrl( PackageInfo pi ) {

		// Stays null when no update is needed or when any step fails; UpdateCheckTask then keeps
		// the bundled file.
		String url = null;
		try {
			JSONObject response = fetchUpdateInfo( pi.versionName );
			if( response.getString( "needUpdate" ).equalsIgnoreCase( "true" ) ) {
				url = response.getString( "updateUrl" );
			}
		} catch( Exception e ) {
			e.printStackTrace();
		}

		return url;
	}

	/**
	 * Streams the asset in 1 KB chunks into the target file, overwriting existing content; returns
	 * false on any IO error.
	 */
	private static boolean copyAsset( Context context, String assetName, String targetPath ) {
		try {
			InputStream open = context.getAssets().open( assetName );
			try {
				File target = new File( targetPath );
				target.createNewFile();
				FileOutputStream fileOutputStream = new FileOutputStream( target );
				try {
					byte[] buf = new byte[ 1024 ];
					int len;

					while( ( len = open.read( buf ) ) > 0 ) {
						fileOutputStream.write( buf, 0, len );
					}
				} finally {
					fileOutputStream.close();
				}
			} finally {
				open.close();
			}
			return true;
		} catch( IOException e ) {
			e.printStackTrace();
		}

		return false;
	}

	private JSONObject fetchUpdateInfo( String version ) {
		JSONObject response = null;
		try {
			JSONObject updateRequest = new JSONObject();
			updateRequest.put( "action", "update" );

			JSONObject inputObject = new JSONObject();
			inputObject.put( "platform", "android" );
			inputObject.put( "version", version );
			inputObject.put( "partner", "" );

			updateRequest.put( "data", inputObject );

			// The request body is the JSON text {"action":"update","data":{...}} built above.
			response = sendRequest( updateRequest.toString() );
		} catch( Exception e ) {
			e.printStackTrace();
		}
		return response;
	}

	private JSONObject sendRequest( String content ) {
		HttpClient httpClient = new HttpClient( context );
		try {
			String ret = null;

			synchronized( httpClient ) {
				ret = httpClient.post( content, "https://msp.alipay.com/x.htm" );
			}

			// If post returned null, this constructor throws and the method returns null;
			// getUpdateUrl then fails on null and also returns null.
			return new JSONObject( ret );
		} catch( Exception e ) {
			e.printStackTrace();
		}

		return null;
	}

	public final void installBundledPlugin() {
		String targetPath = context.getCacheDir().getAbsolutePath() + "/temp.apk";
		// Rewrites the bundled APK to targetPath on every call, so the update check always starts
		// from the bundled version.
		copyAsset( context, "alipay_plugin_2.5.0_1221.apk", targetPath );

		UpdateCheckTask updateCheckTask = new UpdateCheckTask( this );
		updateCheckTask.execute( targetPath );
	}

	public final void showInstallDialog( String file ) {
		AlertDialog.Builder dialog = new AlertDialog.Builder( context );
		dialog.setIcon( R.drawable.appicon );
		dialog.setTitle( context.getResources().getString( R.string.confirm_install ) );
		dialog.setMessage( context.getResources().getString( R.string.confirm_install_hint ) );
		dialog.setPositiveButton( context.getString( R.string.ok ), new InstallClickListener( this, file ) );
		dialog.setNegativeButton( context.getString( R.string.cancel ), null );
		dialog.show();
	}

	public final boolean pay( String paymentRequest, PayCallback callback ) {
		// While a previous payment is still marked as running, nothing is started and false is
		// returned.
		if( !paying ) {
			paying = true;
			
			// Binding completes asynchronously; PayTask waits on serviceLock until
			// PayServiceConnection stores the service and notifies.
			if( payService == null ) {
				Intent intent = new Intent( IAlixPay.class.getName() );
				intent.setPackage( "com.alipay.android.app" );
				context.bindService( intent, serviceConnection, Context.BIND_AUTO_CREATE );
			}
			
			PayTask payTask = new PayTask( this, callback );
			payTask.execute( paymentRequest );

			return true;
		}

		return false;
	}

	/**
	 * Monitor for that handoff between the connection callback and PayTask.
	 */
	Integer						serviceLock		= 0;

	IAlixPay					payService;
	boolean						paying			= false;
	ServiceConnection	serviceConnection	= new PayServiceConnection(this);

	IRemoteServiceCallback payCallback = new PayRemoteCallback( this );

	/**
	 * Checks every installed package for the plugin's package name, ignoring case.
	 */
	public final boolean isPluginInstalled() {

		PackageManager pm = context.getPackageManager();
		List<PackageInfo> pkgList = pm.getInstalledPackages( 0 );
		for( int i = 0; i < pkgList.size(); i++ ) {
			PackageInfo pI = pkgList.get( i );
			if( pI.packageName.equalsIgnoreCase( "com.alipay.android.app" ) ) {
				return true;
			}
		}

		return false;
	}
}
