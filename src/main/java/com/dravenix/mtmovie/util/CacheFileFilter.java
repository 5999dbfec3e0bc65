/*
 * Accepts only files whose names begin with "cache_", the prefix DiskImageCache gives its files,
 * so DiskImageCache.clear() deletes just those.
 */
package com.dravenix.mtmovie.util;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 缓存文件过滤器
 */
final class CacheFileFilter implements FilenameFilter {

    /**
     * 符合cache_前缀的文件(filename)
     */
    @Override
    public final boolean accept(File dir, String filename) {

        return filename.startsWith("cache_");
    }

}
