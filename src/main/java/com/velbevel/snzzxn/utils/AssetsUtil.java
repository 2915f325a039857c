/*
 * Reads an asset file completely and returns its text as UTF-8, or an empty string when opening or
 * reading fails.
 */
package com.velbevel.snzzxn.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class AssetsUtil {
    public static String getJsonFile(String fileName, Context context) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads 4 KB at a time until read returns -1.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            // Callers cannot tell a missing asset from an empty one, since both give "".
            return "";
        }
    }
}
