/*
 * Holds at most one non-cancelable progress dialog per instance and reuses it for every show/hide
 * pair.
 */
package com.velbevel.snzzxn.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中对话框；在首次show()时才创建
 */
public class AlertDialogUtil {
    private final Context context;
    private ProgressDialog dialog;

    public AlertDialogUtil(Context context) {
        this.context = context;
    }

    public void show() {
        // Later calls reuse the same dialog, so its message and cancel setting are applied only
        // once.
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setMessage("加载中...");
            dialog.setCancelable(false);
        }
        dialog.show();
    }

    public void hide() {
        // Calling hide before any show does nothing.
        if (dialog != null) dialog.dismiss();
    }
}
