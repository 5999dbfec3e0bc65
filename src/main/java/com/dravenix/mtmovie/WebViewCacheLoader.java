/*
 * Reads the url and filepath columns of the cache table in webviewCache.db into a new
 * AppConfig.cacheUrlMap, as a Runnable for ViewNewsPictureActivity. The cursor and the database
 * are closed in nested finally blocks, and any exception is swallowed.
 */
package com.dravenix.mtmovie;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dravenix.mtmovie.util.AppConfig;

import java.util.HashMap;

final class WebViewCacheLoader implements Runnable {

    final ViewNewsPictureActivity activity;

    WebViewCacheLoader(final ViewNewsPictureActivity theActivity) {
        activity = theActivity;
    }

    @Override
    public final void run() {
        try {
            final SQLiteDatabase database = activity.openOrCreateDatabase(
                    activity.getDatabasePath("webviewCache.db").getName(),
                    0, null);
            try {
            final Cursor cursor = database
                    .rawQuery("SELECT url, filepath FROM cache", null);
            try {
            // The map is replaced before any row is read, and a later row with the same url
            // overwrites the earlier filepath.
            AppConfig.cacheUrlMap = new HashMap<String, String>();
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor
                    .moveToNext()) {
                final String url = cursor.getString(0);
                final String filepath = cursor.getString(1);
                AppConfig.cacheUrlMap.put(url, filepath);
            }

            } finally {
                cursor.close();
            }
            } finally {
                database.close();
            }
        } catch (final Exception e) {
        }
    }
}
