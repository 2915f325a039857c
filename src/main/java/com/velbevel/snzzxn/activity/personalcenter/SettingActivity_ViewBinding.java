/*
 * Wires SettingActivity's cache and version text views into its fields and attaches a debouncing
 * click listener to nine entry views. Each listener forwards to the single onViewClicked, which
 * tells the views apart by view id. Every clickable view is also stored in its own field so that
 * unbind can remove the listener, and unbind then nulls every field it set. The constructor must
 * run on the UI thread after the layout exists, because each lookup is required.
 */
package com.velbevel.snzzxn.activity.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevel.snzzxn.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View view2131230930;
    private View view2131230931;
    private View view2131230932;
    private View view2131230938;
    private View view2131230970;
    private View view2131230971;
    private View view2131230972;
    private View view2131231034;
    private View view2131231035;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // With no root given, every lookup searches the activity's whole window starting at its
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // The two text views are only fields, not click sources; a missing id or a view of another
        // type throws with this description in the message.
        target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
        target.tv_banben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tv_banben'", TextView.class);
        // Each entry view follows the same three steps: look it up, keep it for unbind, and set a
        // listener that passes the clicked view on so onViewClicked can switch on its id.
        view = Utils.findRequiredView(source, R.id.click_setting1, "method 'onViewClicked'");
        view2131230930 = view;
        // Butter Knife's DebouncingOnClickListener drops clicks that arrive in quick succession,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_setting2, "method 'onViewClicked'");
        view2131230931 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_setting3, "method 'onViewClicked'");
        view2131230932 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_aboutus, "method 'onViewClicked'");
        view2131230938 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_exit, "method 'onViewClicked'");
        view2131230970 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_setting5, "method 'onViewClicked'");
        view2131230971 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_setting4, "method 'onViewClicked'");
        view2131230972 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_yonghuxieyi, "method 'onViewClicked'");
        // The user agreement view is stored in view2131231035 and the privacy view below in
        // view2131231034, the reverse of their declared order. unbind pairs them the same way, so
        // each listener is removed from the view it was set on.
        view2131231035 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_yinsiceluv, "method 'onViewClicked'");
        view2131231034 = view;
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
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a repeated unbind throws instead of touching fields already
        // nulled.
        this.target = null;

        target.tvCache = null;
        target.tv_banben = null;

        // Removing each listener breaks the link from the views to the activity, which every
        // anonymous listener holds as the captured target.
        view2131230930.setOnClickListener(null);
        view2131230930 = null;
        view2131230931.setOnClickListener(null);
        view2131230931 = null;
        view2131230932.setOnClickListener(null);
        view2131230932 = null;
        view2131230938.setOnClickListener(null);
        view2131230938 = null;
        view2131230970.setOnClickListener(null);
        view2131230970 = null;
        view2131230971.setOnClickListener(null);
        view2131230971 = null;
        view2131230972.setOnClickListener(null);
        view2131230972 = null;
        view2131231035.setOnClickListener(null);
        view2131231035 = null;
        view2131231034.setOnClickListener(null);
        view2131231034 = null;
    }
}
