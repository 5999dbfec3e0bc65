/*
 * Off the UI thread, reads package info from the APK at the given path, asks the manager for an
 * update URL and, if one is returned, downloads it to the same path. Back on the UI thread, it
 * dismisses the manager's progress dialog and offers to install whatever file is at that path.
 */
package com.dravenix.mtmovie.util.alipay;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

public final class UpdateCheckTask extends AsyncTask {
	final AlipayManager manager;
	
	public UpdateCheckTask(AlipayManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	protected final Object doInBackground(Object[] targetPath) {
		String targetPathStr = (String) targetPath[0];
		
		// 检查版本更新
		PackageManager pm = this.manager.context.getPackageManager();
		PackageInfo packageInfo = pm.getPackageArchiveInfo(targetPathStr, PackageManager.GET_META_DATA);
		String updateUrl = this.manager.getUpdateUrl(packageInfo);
		if( updateUrl != null ) {
			HttpClient httpClient = new HttpClient(this.manager.context);
			Context context = this.manager.context;
			
			httpClient.download(updateUrl, targetPathStr);
		}

		return targetPathStr;
	}

	@Override
	protected final void onPostExecute(Object targetPath) {
		String targetPathStr = (String) targetPath;
		
		this.manager.progressDialog.dismiss();
		this.manager.showInstallDialog(targetPathStr);
	}
}
