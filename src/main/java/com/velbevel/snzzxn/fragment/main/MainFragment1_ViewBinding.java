/*
 * Connects MainFragment1 to the views of its inflated layout and undoes that link later. The
 * constructor looks up each required view under source, stores fifteen of them in the fragment's
 * fields, and gives eleven clickable views a click listener. Every listener forwards to the same
 * target.onViewClicked(View), so the fragment tells the clicks apart by the view it receives.
 * unbind() must follow the constructor exactly once. It clears both the fragment's fields and
 * those listeners, so views from a destroyed layout are no longer referenced.
 */
package com.velbevel.snzzxn.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevel.snzzxn.R;
import com.youth.banner.Banner;

/**
 * Holds the fragment and the eleven clicked views between construction and unbind(). The fragment
 * itself holds only the plain view fields.
 */
public class MainFragment1_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind(). A null value marks this binding as already
     * released.
     */
    private MainFragment1 target;

    /**
     * Each of these fields keeps a view that had a listener attached. This lets unbind() detach
     * that exact listener without looking the view up again.
     */
    private View view2131231693;
    private View view2131231027;
    private View view2131231156;
    private View view2131230986;
    private View view2131230989;
    private View view2131231026;
    private View view2131230937;
    private View view2131231011;
    private View view2131230987;
    private View view2131230981;
    private View view2131231012;

    @UiThread
    public MainFragment1_ViewBinding(final MainFragment1 target, View source) {
        this.target = target;

        View view;
        // Butter Knife's findRequiredViewAsType throws IllegalStateException if no view under
        // source has this id or if its class does not match. The quoted description goes into that
        // exception's message, so a missing banner is reported by field name.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.rv_selectedcourse = Utils.findRequiredViewAsType(source, R.id.rv_selectedcourse, "field 'rv_selectedcourse'", RecyclerView.class);
        target.rv_latestlive = Utils.findRequiredViewAsType(source, R.id.rv_latestlive, "field 'rv_latestlive'", RecyclerView.class);
        target.rv_latestcourse = Utils.findRequiredViewAsType(source, R.id.rv_latestcourse, "field 'rv_latestcourse'", RecyclerView.class);
        target.rv_makeappointmentcourse = Utils.findRequiredViewAsType(source, R.id.rv_makeappointmentcourse, "field 'rv_makeappointmentcourse'", RecyclerView.class);
        target.rv_teachercommend = Utils.findRequiredViewAsType(source, R.id.rv_teachercommend, "field 'rv_teachercommend'", RecyclerView.class);
        target.rv_agencyrecommend = Utils.findRequiredViewAsType(source, R.id.rv_agencyrecommend, "field 'rv_agencyrecommend'", RecyclerView.class);
        // organizationly is the only view stored both as a field and as a click source. It is
        // found once as a plain View, then cast to LinearLayout for the field. The untyped
        // reference is kept for the listener.
        view = Utils.findRequiredView(source, R.id.organizationly, "field 'organizationly' and method 'onViewClicked'");
        target.organizationly = Utils.castView(view, R.id.organizationly, "field 'organizationly'", LinearLayout.class);
        // Reusing the local variable "view" for each lookup is why each clicked view is copied
        // into its own field right away. Otherwise the next lookup would overwrite it before
        // unbind() could reach it.
        view2131231693 = view;
        // DebouncingOnClickListener passes a click to doClick only if debouncing listeners are
        // currently enabled. After a click it disables them until a posted runnable re-enables
        // them, so a fast double tap across two of these views runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain lookups like this get no listener. Each simply sets a fragment field that unbind()
        // later nulls.
        target.tv_organization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tv_organization'", TextView.class);
        target.fragment1_mingshituijian_linearlayout = Utils.findRequiredViewAsType(source, R.id.fragment1_mingshituijian_linearlayout, "field 'fragment1_mingshituijian_linearlayout'", LinearLayout.class);
        target.fragment1_jigoutuijian_linearlayout = Utils.findRequiredViewAsType(source, R.id.fragment1_jigoutuijian_linearlayout, "field 'fragment1_jigoutuijian_linearlayout'", LinearLayout.class);
        target.fragment1_zuijinzhibo_linearlayout = Utils.findRequiredViewAsType(source, R.id.fragment1_zuijinzhibo_linearlayout, "field 'fragment1_zuijinzhibo_linearlayout'", LinearLayout.class);
        target.fragment1_jingxuankecheng_linearlayout = Utils.findRequiredViewAsType(source, R.id.fragment1_jingxuankecheng_linearlayout, "field 'fragment1_jingxuankecheng_linearlayout'", LinearLayout.class);
        target.fragment1_zuixinkecheng_linearlayout = Utils.findRequiredViewAsType(source, R.id.fragment1_zuixinkecheng_linearlayout, "field 'fragment1_zuixinkecheng_linearlayout'", LinearLayout.class);
        target.fragment1_yuyuekecheng_linearlayout = Utils.findRequiredViewAsType(source, R.id.fragment1_yuyuekecheng_linearlayout, "field 'fragment1_yuyuekecheng_linearlayout'", LinearLayout.class);
        // From here on, the clicked views are only wired to onViewClicked and are never given to
        // the fragment. If one is removed from the layout, the required lookup still throws.
        view = Utils.findRequiredView(source, R.id.click_teacherlist, "method 'onViewClicked'");
        view2131231027 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // et_search is bound for clicks like the other click sources, with no text listener
        // attached here.
        view = Utils.findRequiredView(source, R.id.et_search, "method 'onViewClicked'");
        view2131231156 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_latestcourse, "method 'onViewClicked'");
        view2131230986 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_makeappointmentcourse, "method 'onViewClicked'");
        view2131230989 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_teachercommend, "method 'onViewClicked'");
        view2131231026 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The id clcik_agencyrecommend is spelled this way in R.id, and the lookup must use that
        // exact spelling to compile.
        view = Utils.findRequiredView(source, R.id.clcik_agencyrecommend, "method 'onViewClicked'");
        view2131230937 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_select, "method 'onViewClicked'");
        view2131231011 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_live, "method 'onViewClicked'");
        view2131230987 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_history, "method 'onViewClicked'");
        view2131230981 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_selectedcourse, "method 'onViewClicked'");
        view2131231012 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Subclasses that override this must call super, because only this body clears the fields and
     * listeners set up here.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainFragment1 target = this.target;
        // A second call, or a call after a failed construction that left target null, throws
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the views are released, so a repeated call is rejected even if
        // something below throws.
        this.target = null;

        // Nulling these fields drops the fragment's hold on views from a layout that may already
        // be detached.
        target.banner = null;
        target.rv_selectedcourse = null;
        target.rv_latestlive = null;
        target.rv_latestcourse = null;
        target.rv_makeappointmentcourse = null;
        target.rv_teachercommend = null;
        target.rv_agencyrecommend = null;
        target.organizationly = null;
        target.tv_organization = null;
        target.fragment1_mingshituijian_linearlayout = null;
        target.fragment1_jigoutuijian_linearlayout = null;
        target.fragment1_zuijinzhibo_linearlayout = null;
        target.fragment1_jingxuankecheng_linearlayout = null;
        target.fragment1_zuixinkecheng_linearlayout = null;
        target.fragment1_yuyuekecheng_linearlayout = null;

        // Each listener is removed before its field is cleared. A removed listener's anonymous
        // class no longer keeps the fragment reachable through that view.
        view2131231693.setOnClickListener(null);
        view2131231693 = null;
        view2131231027.setOnClickListener(null);
        view2131231027 = null;
        view2131231156.setOnClickListener(null);
        view2131231156 = null;
        view2131230986.setOnClickListener(null);
        view2131230986 = null;
        view2131230989.setOnClickListener(null);
        view2131230989 = null;
        view2131231026.setOnClickListener(null);
        view2131231026 = null;
        view2131230937.setOnClickListener(null);
        view2131230937 = null;
        view2131231011.setOnClickListener(null);
        view2131231011 = null;
        view2131230987.setOnClickListener(null);
        view2131230987 = null;
        view2131230981.setOnClickListener(null);
        view2131230981 = null;
        view2131231012.setOnClickListener(null);
        view2131231012 = null;
    }
}
