/*
 * Loads home page data in the background and then checks for an app update. doInBackground fills
 * the activity's pageItems, onlineTicketMovieIds and movieList from the API for the saved city,
 * and returns the server's VersionInfo. onPostExecute hides the loading bar and renders the home
 * items. If the server version is newer than the installed one, it shows an update dialog. A
 * forced update removes the cancel button and makes the dialog non-cancelable.
 */
package com.dravenix.mtmovie;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.view.View;

import com.dravenix.mtmovie.model.ChannelItem;
import com.dravenix.mtmovie.model.City;
import com.dravenix.mtmovie.model.VersionInfo;
import com.dravenix.mtmovie.util.PrefsHelper;
import com.dravenix.mtmovie.util.VersionUtils;

final class UpdateCheckTask extends AsyncTask {
    final HomePageActivity activity;
    
    UpdateCheckTask(HomePageActivity pageActivity) {
        activity = pageActivity;
    }
    
    protected final Object doInBackground(Object[] params) {
        VersionInfo versionInfo = null;
        try {
            City city = PrefsHelper.loadCity(activity);
            activity.pageItems = activity.api.getChannels();
            // Only the first channel of type 4 triggers the request for online-ticket movies,
            // using that channel's detail id; the loop stops there.
            for (int i = 0; activity.pageItems != null && activity.pageItems.size() > 0 && i < activity.pageItems.size(); i++) {
                ChannelItem item = (ChannelItem)activity.pageItems.get(i);
                if (Integer.valueOf(item.getType()).intValue() == 4) {
                    activity.onlineTicketMovieIds = activity.api.getOnlineMovies(city.getId(), item.getDetail().getId());
                    break;
                }
            }
            
            activity.movieList = activity.api.getReminderMovies(city.getId());
            
            // A failed version check is only logged, so the home data loaded above is kept and the
            // task returns null.
            try {
                versionInfo = activity.api.getVersion();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            // Any earlier failure sends message 0 to the activity's handler and returns null, so
            // no update dialog appears.
            activity.messageHandler.sendEmptyMessage(0);
        }
        return versionInfo;
    }

    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        activity.loadingBar.setVisibility(View.GONE);
        // loadHomeItems runs even after a failure, using whatever the background step managed to
        // set.
        activity.loadHomeItems();
        if (result != null) {
            VersionInfo versionInfo = (VersionInfo)result;
            try {
                PackageManager pm = activity.getPackageManager();
                String packageName = activity.getPackageName();
                PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
                if (VersionUtils.isVersionGreater(versionInfo.getVersion(), packageInfo.versionName)) {
                    // dataLoaded holds the force-update flag here; when it is true, the dialog has
                    // no cancel button and cannot be dismissed with back.
                    activity.dataLoaded = versionInfo.isForceUpdate();
                    versionInfo.getUrl();
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setIcon(R.drawable.appicon);
                    builder.setTitle("升级提示");
                    builder.setMessage("版本升级到：" + versionInfo.getVersion() + "\n \t \n" + versionInfo.getChangelog());
                    builder.setPositiveButton(R.string.ok, new UpdateConfirmListener(this, versionInfo, packageName));
                    if (!activity.dataLoaded) {
                        builder.setNegativeButton(R.string.cancel, null);
                    }
                    AlertDialog dialog = builder.create();
                    if (activity.dataLoaded) {
                        dialog.setCancelable(false);
                    }
                    dialog.show();
                }
            } catch (android.content.pm.PackageManager.NameNotFoundException ex) {
                ex.printStackTrace();
            }
        }
    }

    protected final void onPreExecute() {
        super.onPreExecute();
        activity.loadingBar.setVisibility(View.VISIBLE);
    }

    /**
     * The byte argument is ignored.
     */
    UpdateCheckTask(HomePageActivity homePageActivity, byte b) {
        this(homePageActivity);
    }
}
