/*
 * size walks each directory tree and adds up file lengths, and formatSize turns the total into B,
 * KB or MB with two decimals. delete removes contents depth-first but keeps each cache directory
 * itself.
 */
package com.velbevel.snzzxn.utils;

import android.content.Context;

import java.io.File;

/**
 * 应用缓存目录的大小与清除
 */
public class CacheCleanUtil {
    public static String getTotalCacheSize(Context context) throws Exception {
        // getExternalCacheDir returns null when external storage is unavailable; size treats null
        // as 0 bytes.
        long size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long size(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] files = file.listFiles();
        // A null listFiles result, for example an unreadable directory, counts as 0.
        if (files != null) for (File f : files) size += size(f);
        return size;
    }

    private static void delete(File dir) {
        if (dir == null) return;
        File[] files = dir.listFiles();
        // A child's own contents are removed before the child itself, because File.delete fails on
        // a directory that is not empty.
        if (files != null) for (File f : files) {
            delete(f);
            f.delete();
        }
    }

    private static String formatSize(long size) {
        // Example: 1023 gives "1023B", 2048 gives "2.00KB", and 3145728 gives "3.00MB".
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return String.format("%.2fKB", size / 1024.0);
        return String.format("%.2fMB", size / 1024.0 / 1024.0);
    }
}
