/*
 * Binds MainFragment2's view fields from the inflated layout and sends clicks on the list-switch
 * view and the title-right view to onViewClicked, and unbind reverses both. Each lookup goes
 * through findRequiredView, which throws when the id is missing from the layout and quotes the
 * description string in its message. Clicks pass through DebouncingOnClickListener, which filters
 * out rapid repeat taps before they reach the fragment.
 */
package com.velbevel.snzzxn.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevel.snzzxn.R;

import fj.dropdownmenu.lib.view.DropdownButton;
import fj.dropdownmenu.lib.view.DropdownColumnView;

public class MainFragment2_ViewBinding implements Unbinder {
  private MainFragment2 target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131232023;

  private View view2131231024;

  @UiThread
  public MainFragment2_ViewBinding(final MainFragment2 target, View source) {
    this.target = target;

    View view;
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", DropdownButton.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", DropdownButton.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", DropdownButton.class);
    // A single lookup serves both the click_switchlist field and its click listener.
    view = Utils.findRequiredView(source, R.id.click_switchlist, "field 'click_switchlist' and method 'onViewClicked'");
    target.click_switchlist = Utils.castView(view, R.id.click_switchlist, "field 'click_switchlist'", LinearLayout.class);
    view2131231024 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    target.lv1 = Utils.findRequiredViewAsType(source, R.id.lv1, "field 'lv1'", DropdownColumnView.class);
    target.lv2 = Utils.findRequiredViewAsType(source, R.id.lv2, "field 'lv2'", DropdownColumnView.class);
    target.lv3 = Utils.findRequiredViewAsType(source, R.id.lv3, "field 'lv3'", DropdownColumnView.class);
    target.iv_titleRight = Utils.findRequiredViewAsType(source, R.id.iv_titleRight, "field 'iv_titleRight'", ImageView.class);
    target.iv_switchlist = Utils.findRequiredViewAsType(source, R.id.iv_switchlist, "field 'iv_switchlist'", ImageView.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContentgai2, "field 'titleContent'", TextView.class);
    // titleRight gets only a listener and no field, while iv_titleRight is bound as a field
    // without a listener.
    view = Utils.findRequiredView(source, R.id.titleRight, "method 'onViewClicked'");
    view2131232023 = view;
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
    MainFragment2 target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding on to views after unbinding.
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.click_switchlist = null;
    target.mask = null;
    target.lv1 = null;
    target.lv2 = null;
    target.lv3 = null;
    target.iv_titleRight = null;
    target.iv_switchlist = null;
    target.titleContent = null;

    view2131231024.setOnClickListener(null);
    view2131231024 = null;
    view2131232023.setOnClickListener(null);
    view2131232023 = null;
  }
}
