// Stand-in for the DropDownMenu library (fj.dropdownmenu.lib, ViewUtils), written from the app's calls.
package fj.dropdownmenu.lib.ion;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;

import fj.dropdownmenu.lib.view.DropdownColumnView;

/** Fills @ViewInject fields with the views of those ids and gives each dropdown column the screen's mask. */
public class ViewUtils {
    public static void injectViews(Activity activity, View mask) {
        inject(activity, activity.getWindow().getDecorView(), mask);
    }

    public static void injectFragmentViews(Object target, View root, View mask) {
        inject(target, root, mask);
    }

    private static void inject(Object target, View root, View mask) {
        for (Class<?> c = target.getClass(); c != null && !c.getName().startsWith("android."); c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                ViewInject vi = f.getAnnotation(ViewInject.class);
                View v = vi == null ? null : root.findViewById(vi.value());
                if (v == null) continue;
                try {
                    f.setAccessible(true);
                    f.set(target, v);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                if (v instanceof DropdownColumnView) ((DropdownColumnView) v).setMask(mask);
            }
        }
    }
}
