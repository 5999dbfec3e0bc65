/*
 * Least-recently-used cache of bitmaps stored as files in one directory. Each file is named
 * "cache_" plus the URL-encoded key with '*' removed. An access-ordered map from key to path
 * decides eviction: put writes a compressed bitmap, then removes the eldest entries while
 * entryCount exceeds 64 or cacheSize exceeds maxSize. get and contains also adopt matching files
 * already on disk, so files from earlier runs are reused. Every operation on the map synchronizes
 * on it. Instances come only from open(), which returns null when the directory is unusable or the
 * free space does not exceed maxSize.
 */
package com.dravenix.mtmovie.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 磁盘缓存
 */
public final class DiskImageCache {
    /**
     * LRU磁盘缓存工具类
     */
    private final File directory;
    /**
     * One shared filter selecting only "cache_" files, so clear() leaves other files in the
     * directory alone.
     */
    private static final FilenameFilter cacheFileFilter = new CacheFileFilter();
    /**
     * Access-ordered LinkedHashMap inside Collections.synchronizedMap. The wrapper locks on
     * itself, so the synchronized(entries) blocks below hold the same lock as single map calls and
     * make each check-then-act sequence atomic.
     */
    private final Map entries;
    // 缓存的文件数量
    private int entryCount = 0;
    //缓存的文件大小
    private int cacheSize = 0;
    //可缓存的最大文件数
    private final int maxEntries = 64;
    //可缓存的最大空间数(50M)
    private long maxSize = 50 * 1024 * 1024;
    // 图片压缩
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    // 图片压缩质量
    private int compressQuality = 70;

    /**
     * Private so that open() performs the directory and space checks first. The map starts empty
     * and fills lazily through get and contains.
     */
    private DiskImageCache(File directory, long maxSize) {
        // the entries map needs to be synchronized
        this.entries = Collections.synchronizedMap(new LinkedHashMap(32, 0.75f, true));
        this.directory = directory;
        this.maxSize = maxSize;
    }

    /**
     * 按照给定的cacheDir和maxSize(byte数)创建缓存对象
     */
    public static DiskImageCache open(File directory, long maxSize) {
        if (!directory.exists()) {
            // mkdir creates only the last path level; if a parent is missing, the isDirectory
            // check below fails and null is returned.
            directory.mkdir();
        }

        if (directory.isDirectory() && directory.canWrite()) {
            // 由于无法穷举文件大小，只是计算一个可用空间比较行为而已。
            StatFs fileStats = new StatFs(directory.getPath());
            // Free bytes are the block size times the available blocks; casting to long before
            // multiplying avoids int overflow. For example, 4096 × 20000 = 81,920,000, which
            // exceeds 52,428,800 (50 MiB), so the cache is created.
            if ((long) fileStats.getBlockSize() * fileStats.getAvailableBlocks() > maxSize) {
                return new DiskImageCache(directory, maxSize);
            }
        }

        return null;
    }

    /**
     * 获得缓存File
     */
    public static File getCacheDirectory(Context context, String uniqueName) {
        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // SDK 8 and later use getExternalCacheDir; older versions build the same path by hand
            // under the external storage root.
            boolean externalStorageSupport = Build.VERSION.SDK_INT >= 8 ? true : false;
            File file;
            if (externalStorageSupport) {
                file = context.getExternalCacheDir();
            } else {
                String cacheDir = "/Android/data/" + context.getPackageName() + "/cache/";
                file = new File(Environment.getExternalStorageDirectory().getPath() + cacheDir);
            }
            cachePath = file.getPath();
        } else {
            // When external storage is not mounted, the app's internal cache directory is used.
            cachePath = context.getCacheDir().getPath();
        }
        return new File(cachePath + File.separator + uniqueName);
    }

    /**
     * 取得可写入的文件路径
     */
    private static String buildCacheFilePath(File directory, String key) {
        String filePath = null;
        try {
            filePath = directory.getAbsolutePath() + File.separator + "cache_" + URLEncoder.encode(key.replace("*", ""), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e("DiskLruCache", "创建文件路径 - " + e);
        }

        // UTF-8 is a charset every Java platform supports, so the catch is not expected to run and
        // filePath is normally set.
        return filePath;
    }

    /**
     * 将新的文件添加到集合中
     */
    private void addEntry(String key, String filePath) {
        entries.put(key, filePath);
        entryCount = entries.size();
        // cacheSize counts the actual file length on disk after the write, not the bitmap's size
        // in memory.
        cacheSize += new File(filePath).length();
    }

    /**
     * Write a bitmap to a file using the compress options.
     */
    private boolean writeBitmap(Bitmap bitmap, String filePath) throws IOException {
        OutputStream outStream = null;

        try {
            outStream = new BufferedOutputStream(new FileOutputStream(filePath), 8 * 1024);
            // A false result leaves a file on disk that put does not register; the stream is
            // closed in finally whatever the outcome.
            return bitmap.compress(compressFormat, compressQuality, outStream);
        } finally {
            if (outStream != null) {
                outStream.close();
            }
        }
    }

    /**
     * 通过指定的key获取文件中的值
     */
    public final Bitmap get(String key) {
        Bitmap value = null;

        synchronized (entries) {
            // Calling get on the access-ordered map moves the key to the most-recent end, which
            // protects it from eviction.
            String cachedFilePath = (String) entries.get(key);
            if (cachedFilePath != null) {
                Log.d("DiskLruCache", "磁盘缓存命中");
                // decodeFile returns null if the file was removed or cannot be decoded, so a map
                // hit can still yield null.
                value = BitmapFactory.decodeFile(cachedFilePath);
            } else {
                // A file left from an earlier run is registered here, and its size is added to
                // cacheSize.
                String existingFilePath = buildCacheFilePath(directory, key);
                if (new File(existingFilePath).exists()) {
                    addEntry(key, existingFilePath);
                    Log.d("DiskLruCache", "磁盘缓存命中");
                    value = BitmapFactory.decodeFile(existingFilePath);
                }
            }
        }

        return value;
    }

    /**
     * 删除当前directory下cache_前缀的所有文件
     */
    public final void clear() {
        synchronized (entries) {
            // Only "cache_" files are deleted, and the counters reset together with the map.
            File[] files = directory.listFiles(cacheFileFilter);

            for (int i = 0; i < files.length; i++) {
                files[i].delete();
            }
            entries.clear();
            entryCount = 0;
            cacheSize = 0;
        }
    }

    /**
     * Compress format and quality of a bitmap.
     *
     */
    public final void setCompressOptions(Bitmap.CompressFormat compressFormat, int compressQuality) {
        // Affects only later put calls; files already written keep their format.
        this.compressFormat = compressFormat;
        this.compressQuality = compressQuality;
    }

    /**
     * 将key,Bitmap存入磁盘
     */
    public final void put(String key, Bitmap val) {
        synchronized (entries) {
            // A key already in the map is not rewritten, so calling put again with a new bitmap
            // leaves the old file in place; this lookup also marks the key as recently used.
            if (entries.get(key) == null) {
                try {
                    String file = buildCacheFilePath(directory, key);
                    if (writeBitmap(val, file)) {
                        addEntry(key, file);

                        //文件缓存空间或数量大于最大设定, 删除文件
                        int flushAttempts = 0;
                        // At most four files are evicted per put. For example, adding a 65th entry
                        // makes entryCount 65, so one eldest file is removed and the loop stops at
                        // 64. If one large file needs more than four removals, the limit stays
                        // exceeded until later puts.
                        while (flushAttempts < 4 && (entryCount > maxEntries || cacheSize > maxSize)) {
                            // 删除最前面的文件
                            Map.Entry eldestEntry = (Map.Entry) entries.entrySet().iterator().next();
                            File eldestFile = new File((String) eldestEntry.getValue());
                            // The length is read before deletion, because a deleted file reports
                            // 0.
                            long eldestFileSize = eldestFile.length();
                            entries.remove(eldestEntry.getKey());
                            eldestFile.delete();

                            // 更改变量、重新计算
                            flushAttempts++;
                            entryCount = entries.size();
                            cacheSize -= eldestFileSize;

                            Log.d("DiskLruCache", "flushCache - 移除缓存文件, " + eldestFile + ", " + eldestFileSize);
                        }
                    }
                } catch (FileNotFoundException e) {
                    Log.e("DiskLruCache", "put操作时发生错误: " + e.getMessage());
                } catch (IOException e) {
                    Log.e("DiskLruCache", "put操作时发生错误: " + e.getMessage());
                }
            }
        }
    }

    /**
     * 是否存在
     */
    public final boolean contains(String key) {
        synchronized (entries) {
            // containsKey does not count as an access, so unlike get it leaves the eviction order
            // unchanged.
            if (!entries.containsKey(key)) {
                String existingFilePath = buildCacheFilePath(directory, key);
                if (new File(existingFilePath).exists()) {
                    addEntry(key, existingFilePath);
                } else {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Returns the cache file path for a key, whether or not the file exists.
     */
    public final String getFilePath(String key) {
        // The same path that put and get use, built even when no file exists.
        return buildCacheFilePath(directory, key);
    }
}
