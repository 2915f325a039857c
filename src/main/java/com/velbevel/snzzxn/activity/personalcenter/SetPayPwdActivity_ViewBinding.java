/*
 * Connects SetPayPwdActivity's views to its fields and both clickable views to its onViewClicked,
 * each through a debouncing click listener. The code button is both a field and a click source, so
 * one lookup serves both. unbind clears the fields and detaches both listeners, and it can run
 * only once.
 */
package com.velbevel.snzzxn.activity.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevel.snzzxn.R;

public class SetPayPwdActivity_ViewBinding implements Unbinder {
    private SetPayPwdActivity target;

    private View view2131231397;
    private View view2131230958;

    @UiThread
    public SetPayPwdActivity_ViewBinding(SetPayPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetPayPwdActivity_ViewBinding(final SetPayPwdActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception quoting this description if the id is absent,
        // and castView then checks that the found view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_verificationcode, "field 'tv_verificationcode' and method 'onViewClicked'");
        target.tv_verificationcode = Utils.castView(view, R.id.tv_verificationcode, "field 'tv_verificationcode'", TextView.class);
        view2131231397 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.et_verificationcode = Utils.findRequiredViewAsType(source, R.id.et_verificationcode, "field 'et_verificationcode'", EditText.class);
        target.et_paypwd = Utils.findRequiredViewAsType(source, R.id.et_paypwd, "field 'et_paypwd'", EditText.class);
        target.et_paypwdtwo = Utils.findRequiredViewAsType(source, R.id.et_paypwdtwo, "field 'et_paypwdtwo'", EditText.class);
        // The confirm view has a listener but no field, so only its reference here is kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.click_confirm, "method 'onViewClicked'");
        view2131230958 = view;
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
        SetPayPwdActivity target = this.target;
        // Nulling target first makes any second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_verificationcode = null;
        target.tv_phone = null;
        target.et_verificationcode = null;
        target.et_paypwd = null;
        target.et_paypwdtwo = null;

        // Detaching the listeners drops their hold on the activity, which they capture as the
        // final target parameter.
        view2131231397.setOnClickListener(null);
        view2131231397 = null;
        view2131230958.setOnClickListener(null);
        view2131230958 = null;
    }
}
