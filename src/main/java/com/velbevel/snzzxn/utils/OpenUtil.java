/*
 * Starts an activity by class from a given context; openLoginActivity does the same thing with no
 * extra flags.
 */
package com.velbevel.snzzxn.utils;

import android.content.Context;
import android.content.Intent;

public class OpenUtil {
    public static void openActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * 需要登录时打开登录页
     */
    public static void openLoginActivity(Context context, Class<?> cls) {
        openActivity(context, cls);
    }
}
