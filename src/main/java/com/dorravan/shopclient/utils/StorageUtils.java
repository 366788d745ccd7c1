/*
 * Works on the internal cache folder, plus the external one when it exists. It finds their size by
 * walking each tree and clears them by deleting every child depth-first, leaving the folders
 * themselves in place.
 */
package com.dorravan.shopclient.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache folders (internal and external): their size and clearing them.
 */
public class StorageUtils {

    /** The size as text, such as "1.5MB"; "" when there is nothing cached. */
    public static String getTotalCacheSize(Context context) {
        long size = 0;
        for (File dir : cacheDirs(context)) {
            size += sizeOf(dir);
        }
        // Zero bytes gives an empty string rather than "0B".
        if (size == 0) {
            return "";
        }
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        // Divides by 1024 until the value is under 1024 or the unit is GB: 1,572,864 bytes becomes
        // 1536 KB and then 1.5 MB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Bytes print without decimals and other units with one; Locale.US keeps the decimal point
        // a dot.
        return String.format(Locale.US, unit == 0 ? "%.0f%s" : "%.1f%s", value, units[unit]);
    }

    /** Deletes everything in the cache folders; false when something could not be deleted. */
    public static boolean clearAllCache(Context context) {
        boolean ok = true;
        for (File dir : cacheDirs(context)) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    // The &= keeps going after a failure so that as much as possible is removed,
                    // while the result stays false.
                    ok &= delete(child);
                }
            }
        }
        return ok;
    }

    private static File[] cacheDirs(Context context) {
        File external = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable; only the internal
        // cache is used then.
        return external == null ? new File[]{context.getCacheDir()} : new File[]{context.getCacheDir(), external};
    }

    private static long sizeOf(File file) {
        // A file reports its length; a folder is summed recursively, and a folder that cannot be
        // listed counts as 0.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // The children's results are ignored, but a folder whose contents remain cannot be
                // deleted, so the failure still shows in the folder's own result.
                delete(child);
            }
        }
        return file.delete();
    }
}
