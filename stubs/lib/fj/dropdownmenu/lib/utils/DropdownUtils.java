// Stand-in for the DropDownMenu library (fj.dropdownmenu.lib, DropdownUtils), written from the app's calls.
package fj.dropdownmenu.lib.utils;

import android.app.Activity;
import android.view.View;

import fj.dropdownmenu.lib.view.DropdownColumnView;

/**
 * Prepares a screen's mask: hidden until a column opens, and a tap on it closes the open column.
 * The open column is kept on the mask itself (its tag), so each screen has its own.
 */
public class DropdownUtils {
    public static void init(Activity activity, View mask) { initMask(mask); }

    public static void initFragment(Activity activity, Object target, View root, View mask) { initMask(mask); }

    private static void initMask(View mask) {
        if (mask == null) return;
        mask.setVisibility(View.GONE);
        mask.setOnClickListener(v -> {
            if (v.getTag() instanceof DropdownColumnView) ((DropdownColumnView) v.getTag()).hide();
        });
    }
}
