/*
 * Gives the package name as the process name, and looks up a package's versionName, returning ""
 * when the lookup throws.
 */
package com.velbevel.snzzxn.utils;

import android.content.Context;

public class SoftwareInfoUtils {
    public static String getAppProcessName(Context context) {
        return context.getPackageName();
    }

    public static String getAppVersion(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
