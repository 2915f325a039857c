/*
 * Shows a confirmation dialog in which only the confirm button runs the given listener; cancel
 * just closes it.
 */
package com.velbevel.snzzxn.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class DialogUtil {
    public static void showDialog(Context context, String message, DialogInterface.OnClickListener onConfirm) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", onConfirm)
                .show();
    }
}
