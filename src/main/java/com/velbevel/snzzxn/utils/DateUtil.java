/*
 * Formats a seconds count as zero-padded hours:minutes:seconds.
 */
package com.velbevel.snzzxn.utils;

public class DateUtil {
    /**
     * 秒数转为 时:分:秒
     */
    public static String ms2HMS(int seconds) {
        // 3725 gives "01:02:05".
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
