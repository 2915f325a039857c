/*
 * Binds a RechargeActivity's grid view and web view into its fields and routes clicks on the
 * recharge view to onViewClicked through a debouncing listener. Each lookup is required, so the
 * constructor must run after the activity's layout is set, and unbind undoes the wiring once.
 */
package com.velbevel.snzzxn.activity.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.widght.NoScrollGridView;
import com.velbevel.snzzxn.widght.NoScrollWebView;

public class RechargeActivity_ViewBinding implements Unbinder {
    private RechargeActivity target;

    private View view2131230952;

    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity target) {
        // With no root given, the lookups search the whole window from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
        this.target = target;

        View view;
        target.gv_config = Utils.findRequiredViewAsType(source, R.id.gv_config, "field 'gv_config'", NoScrollGridView.class);
        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", NoScrollWebView.class);
        view = Utils.findRequiredView(source, R.id.click_recharge, "method 'onViewClicked'");
        // Kept only so unbind can detach the listener from this view.
        view2131230952 = view;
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
        RechargeActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gv_config = null;
        target.web = null;

        view2131230952.setOnClickListener(null);
        view2131230952 = null;
    }
}
