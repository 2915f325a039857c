/*
 * Binds ShopMainFragment4's annotated fields to views found in the inflated layout when
 * ButterKnife.bind runs in onCreateView. The fragment's unbind call in onDestroyView undoes this
 * work. Each click view is also stored in a field here, so that unbind can remove its listener.
 * Every lookup goes through a findRequired call, so a layout without any of these ids fails at
 * bind time rather than on first use.
 */
package com.velbevel.snzzxn.Shop.shopfragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.widght.ImageViewPlus;

/**
 * Binds six view fields on the fragment and routes four click targets to onViewClicked, each
 * through a debouncing listener.
 */
public class ShopMainFragment4_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value marks the bindings as released.
     */
    private ShopMainFragment4 target;

    /**
     * Click views kept only so that unbind can detach their listeners and drop the references.
     */
    private View view2131230999;
    private View view2131230993;
    private View view2131232022;
    private View view2131231000;

    @UiThread
    public ShopMainFragment4_ViewBinding(final ShopMainFragment4 target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType also checks that each found view has the declared type, so a type
        // mismatch in the layout fails here.
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContentshangcheng, "field 'titleContent'", TextView.class);
        target.ivp_userhead = Utils.findRequiredViewAsType(source, R.id.ivp_userhead, "field 'ivp_userhead'", ImageViewPlus.class);
        target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.infoly = Utils.findRequiredViewAsType(source, R.id.infoly, "field 'infoly'", LinearLayout.class);
        target.infoly1 = Utils.findRequiredViewAsType(source, R.id.infoly1, "field 'infoly1'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.click_myorderlist, "method 'onViewClicked'");
        view2131230999 = view;
        // The debouncing wrapper drops repeated taps that arrive in quick succession, so a double
        // tap does not open two activities or send two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_mycoupons, "method 'onViewClicked'");
        view2131230993 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_kefu, "method 'onViewClicked'");
        view2131231000 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        // Reads target into a local before clearing the field, so the fragment's view fields can
        // still be set to null afterwards. A second call throws.
        ShopMainFragment4 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields stops them from holding the destroyed view hierarchy.
        target.titleContent = null;
        target.ivp_userhead = null;
        target.tv_nick = null;
        target.tv_phone = null;
        target.infoly = null;
        target.infoly1 = null;

        // Detaches each stored click listener before dropping its view reference.
        view2131230999.setOnClickListener(null);
        view2131230999 = null;
        view2131230993.setOnClickListener(null);
        view2131230993 = null;
        view2131232022.setOnClickListener(null);
        view2131232022 = null;
        view2131231000.setOnClickListener(null);
        view2131231000 = null;
    }
}
