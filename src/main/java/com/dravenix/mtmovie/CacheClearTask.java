/*
 * Runs one cache-clearing job off the UI thread and drives the UpdateActivity's progress dialog.
 * onPreExecute stores the job size in activity.progressMax and shows dialog 1. doInBackground
 * deletes entries and reports each index through publishProgress, and onProgressUpdate moves
 * activity.progressDialog. onPostExecute dismisses and removes the dialog. A mode outside the
 * three cases does no work but still shows and closes the dialog.
 */
package com.dravenix.mtmovie;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.webkit.CacheManager;

import java.io.File;

/**
 * Clears a cache chosen by mode: 100 WebView cache, 101 SD card cache, 102 search history.
 */
final class CacheClearTask extends AsyncTask {
    final UpdateActivity activity;
    /**
     * Set once in the constructor and read by both onPreExecute and doInBackground, so both phases
     * act on the same cache.
     */
    int mode = 0;

    public CacheClearTask(final UpdateActivity theActivity, final int theMode) {
        activity = theActivity;
        mode = theMode;
    }

    @Override
    protected final Object doInBackground(final Object ... args) {
        switch (mode) {
        case 100:
            final File file = CacheManager.getCacheFileBaseDir();
            if (file != null && file.exists() && file.isDirectory()) {
                final File[] fileList = file.listFiles();
                for (int i = 0; i < fileList.length; i++) {
                    fileList[i].delete();
                    // Reports the zero-based index, so 5 files report 0 through 4 against a
                    // progressMax of 5.
                    publishProgress(new Integer[] { i });
                }

                // The base directory is removed only after its entries, since File.delete does not
                // remove a directory that still has entries.
                file.delete();
            }
            activity.deleteDatabase("webview.db");
            activity.deleteDatabase("webviewCache.db");
            break;

        case 101:
            final File imageCacheDir = new File("/sdcard/Mtmovie/cache/");
            if (imageCacheDir.exists() && imageCacheDir.isDirectory()) {
                final File[] fileList = imageCacheDir.listFiles();
                for (int i = 0; fileList != null && i < fileList.length; i++) {
                    fileList[i].delete();
                    // Unlike mode 100, the cache directory itself stays in place; only its entries
                    // are deleted.
                    publishProgress(new Integer[] { i });
                }
            }
            break;

        case 102:
                final SharedPreferences.Editor editor = activity.getSharedPreferences("mtime.mtmovie", Context.MODE_PRIVATE)
                        .edit();
                editor.putString("searchcache", "");
                editor.commit();
            break;
        default:
            break;
        }
        return null;
    }

    @Override
    protected final void onPostExecute(final Object aVoid) {
        activity.progressDialog.dismiss();
        // removeDialog drops the managed dialog, so the next showDialog(1) creates it again
        // instead of reusing this one.
        activity.removeDialog(1);
    }

    @Override
    protected final void onPreExecute() {
        switch (mode) {
        case 100:
            File file = CacheManager.getCacheFileBaseDir();
            if (file != null && file.exists() && file.isDirectory()) {
                File[] fileList = file.listFiles();
                activity.progressMax = fileList.length;
            } else {
                activity.progressMax = 0;
            }
            break;

        case 101:
            file = new File("/sdcard/Mtmovie/cache/");
            if (file.exists() && file.isDirectory()) {
                File[] fileList = file.listFiles();
                activity.progressMax = fileList.length;
            } else {
                activity.progressMax = 0;
            }
            break;

        case 102:
            // Clearing search history is a single preference write, so its progress range is 1.
            activity.progressMax = 1;
            break;

        default:
            break;
        }
        activity.showDialog(1);
    }

    @Override
    protected final void onProgressUpdate(final Object[] values) {
        // The cast holds because publishProgress received an Integer[] directly, which Java passes
        // through as the varargs array itself.
        final Integer[] progressValues = (Integer[]) values;
        activity.progressDialog.setProgress(progressValues[0]);
    }
}
