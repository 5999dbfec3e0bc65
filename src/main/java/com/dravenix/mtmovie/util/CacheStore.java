/*
 * Static file helpers for two stores: images kept under fixed external-storage directories, and
 * serialized objects kept in app-private files. Cached image files are named by StringUtils.md5Hex
 * of the URL, so openCachedImage finds what saveImageToCache wrote. downloadImage reads that cache
 * before falling back to the network. saveObject, loadObject and deleteObject build one path from
 * a fixed prefix followed directly by md5Hex(cacheName), so a given name always reaches the same
 * file. Failures are printed and turned into null or 0 results rather than thrown.
 */
package com.dravenix.mtmovie.util;

import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.net.URL;

/**
 * 文件缓存
 */
public final class CacheStore {

    /**
     * 从sd卡缓存目录读取url对应的图片文件(文件名为url的md5)，不存在时返回null
     */
    public static InputStream openCachedImage(String url) {

        // The directory is created on demand; if it neither exists nor can be created, nothing can
        // be cached, so null is returned.
        File dir = new File("/sdcard/Mtmovie/cache/");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }

        // Uses the same md5Hex naming as saveImageToCache, so an image saved for a URL is found
        // again by that URL.
        File imgFile = new File("/sdcard/Mtmovie/cache/" + StringUtils.md5Hex(url));

        if (!imgFile.exists()) {
            return null;
        }

        // If opening fails after the exists() check, the exception is printed and null is
        // returned.
        InputStream is = null;
        try {
            is = new FileInputStream(imgFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return is;
    }

    /**
     * 传入图片流和文件名写入缓存，并容错
     */
    public static InputStream saveImageToCache(String url, InputStream is) {

        // Without a usable directory, the caller's stream comes back untouched so the image can
        // still be read from its source.
        File dir = new File("/sdcard/Mtmovie/cache/");
        if (!dir.exists() && !dir.mkdirs()) {
            return is;
        }

        File f = null;
        FileOutputStream fos = null;
        try {
            String fileName = "/sdcard/Mtmovie/cache/" + StringUtils.md5Hex(url);
            // createFileIfAbsent is true only when it has just created the file. If the file
            // already exists, or creation fails, the copy is skipped and the original stream is
            // returned unread.
            if (createFileIfAbsent(fileName)) {

                f = new File(fileName);
                fos = new FileOutputStream(f);
                byte[] tempByte = new byte[1024];
                int len = 0;
                while ((len = is.read(tempByte)) != -1) {
                    fos.write(tempByte, 0, len);
                }
                // The copy has consumed the source stream, so it is closed and replaced by a
                // stream over the saved file; callers must read the returned stream, not the one
                // they passed in.
                fos.close();
                closeQuietly(is);
                is = new FileInputStream(f);
            }
        } catch (Exception e) {
            // On any failure, a partly written file is deleted and null is returned.
            Log.d("FileUtil", "图片写入sd卡错误：" + e);
            e.printStackTrace();
            closeQuietly(fos);
            if (f != null) {
                f.delete();
            }
            is = null;
        }
        return is;
    }

    /**
     * 存储可序列化对象到应用私有目录
     */
    public static void saveObject(Object obj, String cacheName) {
        FileOutputStream fos = null;
        try {
            // The ObjectOutputStream below writes the whole object graph; any object in it that is
            // not Serializable makes writeObject throw, and the exception is printed.
            fos = new FileOutputStream(new File("/data/data/com.dravenix.mtmovie/files/cookies" + StringUtils.md5Hex(cacheName)));
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(obj);
            oos.flush();
            oos.close();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fos);
        }
    }

    /**
     * 从应用私有目录读取可序列化对象
     */
    public static Object loadObject(String cacheName) {
        Object obj = null;

        try {
            File cookiesDir = new File("/data/data/com.dravenix.mtmovie/files/cookies");
            if (!cookiesDir.exists()) {
                cookiesDir.mkdirs();
            }

            File temp = new File("/data/data/com.dravenix.mtmovie/files/cookies" + StringUtils.md5Hex(cacheName));
            // A name never saved gets an empty file created here, so the length check below
            // returns null for it.
            if (!temp.exists()) {
                temp.createNewFile();
            }

            if (temp.length() == 0) {
                return obj;
            }
            //过期时间, 0表示不过期
            final long expireMillis = 0L;
            if (expireMillis > 0) {
                long lastUpdateMillis = temp.lastModified();
                if ((System.currentTimeMillis() - lastUpdateMillis) > expireMillis) {
                    return obj;
                }
            }

            InputStream input = new FileInputStream(temp);
            try {
                ObjectInputStream ois = new ObjectInputStream(input);
                // Any read, corruption or missing-class failure is printed and null is returned,
                // so callers cannot tell a missing entry from a bad one.
                obj = ois.readObject();
                ois.close();
            } finally {
                closeQuietly(input);
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (OptionalDataException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * 删除指定的文件
     */
    public static void deleteObject(String cacheName) {
        try {
            File file = new File("/data/data/com.dravenix.mtmovie/files/cookies" + StringUtils.md5Hex(cacheName));
            if (file.exists()) file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static int downloadImage(String url) {

        URL u = null;
        InputStream is = null;
        String fileName = null;
        String[] urlSegs = url.split("/");

        FileOutputStream fos = null;
        if (urlSegs != null && urlSegs.length > 0) {
            fileName = urlSegs[urlSegs.length - 1];
        }
        try {
            is = openCachedImage(url);

            if (is == null) {
                u = new URL(url);
                is = u.openStream();
            }

            if (is != null) {
                File dir = new File("/sdcard/Mtmovie/images/");
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                File f = new File("/sdcard/Mtmovie/images/" + fileName);

                // An existing file with the same name is overwritten, because FileOutputStream
                // truncates it.
                if (!f.exists()) {
                    f.createNewFile();
                }

                fos = new FileOutputStream(f);
                int ch;
                while ((ch = is.read()) != -1) {
                    fos.write(ch);
                }

                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Returns 1 after a full copy; returns 0 when no stream could be opened or when
                // any exception occurs.
                return 1;
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            closeQuietly(is);
            closeQuietly(fos);
            return 0;
        }
    }

    /**
     * 文件存在性判断，若文件不存在则新建
     */
    private static boolean createFileIfAbsent(String path) {
        // Returns true only when a new file was created; an existing file or a creation error both
        // give false.
        boolean flag = false;
        File temp = new File(path);
        if (!temp.exists()) {
            try {
                flag = temp.createNewFile();
            } catch (IOException ioex) {
                ioex.printStackTrace();
            }
        }
        return flag;
    }

    /**
     * Tolerates null and prints an IOException instead of throwing it, so cleanup paths can call
     * it without extra try blocks.
     */
    static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
