// Stand-in for Banner 1.4.x (Transformer), written from the app's calls.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /** Leaves pages as the ViewPager places them (a plain slide). */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override public void transformPage(View page, float position) {}
    }
}
