package com.dravenix.mtmovie;

import android.content.Context;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ToggleButton;

import com.dravenix.mtmovie.model.VersionInfo;
import com.dravenix.mtmovie.util.VersionUtils;

/**
 * Settings and update screen: the reminder and city-change switches, the three cache-clear switches
 * (dialog 1 shows their progress), and the version check, which opens the new version's download.
 */
public class UpdateActivity extends AbstactDetailActivity implements View.OnClickListener {

	ProgressDialog progressDialog;
	int progressMax;
	Handler handler = new UpdateProgressHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update);
		SharedPreferences sp = getSharedPreferences("mtime.mtmovie", Context.MODE_PRIVATE);
		ToggleButton remind = (ToggleButton) findViewById(R.id.btn_update);
		remind.setChecked(sp.getBoolean("remindflg", false));
		remind.setOnCheckedChangeListener(new RemindSwitchListener(this, remind));
		ToggleButton cityChange = (ToggleButton) findViewById(R.id.btn_city_change);
		cityChange.setChecked(sp.getBoolean("cityChangeflg", false));
		cityChange.setOnCheckedChangeListener(new CityChangeSwitchListener(this, cityChange));
		ToggleButton webCache = (ToggleButton) findViewById(R.id.btn_Del1);
		webCache.setOnCheckedChangeListener(new ToggleCheckedListener(this, webCache));
		ToggleButton sdCache = (ToggleButton) findViewById(R.id.btn_Del2);
		sdCache.setOnCheckedChangeListener(new SdCacheToggleListener(this, sdCache));
		ToggleButton searchCache = (ToggleButton) findViewById(R.id.btn_Del3);
		searchCache.setOnCheckedChangeListener(new SearchCacheToggleListener(this, searchCache));
		findViewById(R.id.btn_Del4).setOnClickListener(this);
		// The rows themselves take taps without effect; only their switches and buttons act.
		findViewById(R.id.view_update).setOnClickListener(new EmptyClickListener(this));
		findViewById(R.id.view_city_change).setOnClickListener(new EmptyClickListener(this));
	}

	/** The version button: the check runs through handler message 0 after a short delay. */
	public void onClick(View v) {
		new Thread(new UpdateDelayRunnable(this)).start();
	}

	/** Asks the server, off the main thread, for the newest version and offers its download when it is newer. */
	void startUpdate() {
		new Thread() {
			public void run() {
				try {
					final VersionInfo versionInfo = api.getVersion();
					runOnUiThread(new Runnable() {
						public void run() {
							showVersion(versionInfo);
						}
					});
				} catch (Exception e) {
					messageHandler.sendEmptyMessage(0);
				}
			}
		}.start();
	}

	private void showVersion(final VersionInfo versionInfo) {
		String local;
		try {
			local = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (android.content.pm.PackageManager.NameNotFoundException e) {
			return;
		}
		if (versionInfo == null || !VersionUtils.isVersionGreater(versionInfo.getVersion(), local)) {
			new AlertDialog.Builder(this).setTitle("升级提示").setMessage("已是最新版本")
					.setPositiveButton(R.string.ok, null).show();
			return;
		}
		new AlertDialog.Builder(this).setTitle("升级提示")
				.setMessage("版本升级到：" + versionInfo.getVersion() + "\n \t \n" + versionInfo.getChangelog())
				.setPositiveButton(R.string.ok, new android.content.DialogInterface.OnClickListener() {
					public void onClick(android.content.DialogInterface dialog, int which) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(versionInfo.getUrl())));
					}
				}).setNegativeButton(R.string.cancel, null).show();
	}

	/** Dialog 1 is the determinate progress of a cache clear, up to progressMax. */
	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == 1) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progressDialog.setMax(progressMax);
			progressDialog.setCancelable(false);
			return progressDialog;
		}
		return super.onCreateDialog(id);
	}
}
