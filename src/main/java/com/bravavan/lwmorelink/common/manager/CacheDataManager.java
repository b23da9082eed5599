/*
 * Measures and empties the app's internal cache folder, and its external cache folder when
 * external storage is mounted. Both public methods walk the folders recursively; the size is
 * summed in bytes and formatted to two decimals in 1024-based units.
 */
package com.bravavan.lwmorelink.common.manager;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache folders (internal and external).
 */
public final class CacheDataManager {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // The external folder is counted and cleared only while storage is mounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /** Deletes what the folder holds (the folder itself stays). */
    private static void deleteDir(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Subfolders are emptied first, because File.delete removes only empty directories;
            // delete failures are ignored.
            if (child.isDirectory()) {
                deleteDir(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /** "0.00K", "12.50K", "1.23MB", "2.00GB". */
    private static String getFormatSize(double size) {
        // Below 1024 K the result stays in K: 512 bytes gives "0.50K", while 1,572,864 bytes is
        // 1536 K, which becomes "1.50MB".
        double kb = size / 1024;
        if (kb < 1024) {
            return format(kb) + "K";
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return format(mb) + "MB";
        }
        return format(mb / 1024) + "GB";
    }

    private static String format(double value) {
        // BigDecimal keeps the double's exact value, then rounds half up to two places, so
        // 1.234567 gives "1.23".
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
