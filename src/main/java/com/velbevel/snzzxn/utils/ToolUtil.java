/*
 * Shows short toasts, either with a given context or through showTip with the application context
 * so code without an activity can call it. It also provides a Glide-backed image loader for the
 * banner library.
 */
package com.velbevel.snzzxn.utils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.velbevel.snzzxn.MyApplication;
import com.youth.banner.loader.ImageLoader;

public class ToolUtil {
    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showTip(String msg) {
        // Uses the application context, so the toast does not depend on any activity still being
        // alive.
        show(MyApplication.getContext(), msg);
    }

    /**
     * 轮播图图片加载
     */
    public static class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The path is passed to Glide unchanged, so any source Glide can load works as a
            // banner image.
            Glide.with(context).load(path).into(imageView);
        }
    }
}
