/*
 * Wires the title-left view of ShopMainFragment3 to its onViewClicked through a debouncing click
 * listener. It keeps the view so that unbind can detach the listener and drop both references.
 */
package com.velbevel.snzzxn.Shop.shopfragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevel.snzzxn.R;

public class ShopMainFragment3_ViewBinding implements Unbinder {
    private ShopMainFragment3 target;

    private View view2131232022;

    @UiThread
    public ShopMainFragment3_ViewBinding(final ShopMainFragment3 target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no titleLeft view, so a layout without it
        // fails at bind time.
        view = Utils.findRequiredView(source, R.id.titleLeft, "method 'onViewClicked'");
        view2131232022 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131232022.setOnClickListener(null);
        view2131232022 = null;
    }
}
