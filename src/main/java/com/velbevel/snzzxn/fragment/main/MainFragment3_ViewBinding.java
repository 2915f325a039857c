/*
 * Attaches a debouncing click listener to each of MainFragment3's three entries, and every
 * listener forwards to onViewClicked. No fragment fields are assigned. unbind detaches the three
 * listeners and drops the stored views.
 */
package com.velbevel.snzzxn.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevel.snzzxn.R;

public class MainFragment3_ViewBinding implements Unbinder {
  private MainFragment3 target;

  /**
   * The three views are kept only so that unbind can clear their listeners.
   */
  private View view2131231001;

  private View view2131231022;

  private View view2131230969;

  @UiThread
  public MainFragment3_ViewBinding(final MainFragment3 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when click_news is missing from the layout, so the layout must
    // define all three ids.
    view = Utils.findRequiredView(source, R.id.click_news, "method 'onViewClicked'");
    view2131231001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_shop, "method 'onViewClicked'");
    view2131231022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_exams, "method 'onViewClicked'");
    view2131230969 = view;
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
    // A second unbind throws, because target is cleared here on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231001.setOnClickListener(null);
    view2131231001 = null;
    view2131231022.setOnClickListener(null);
    view2131231022 = null;
    view2131230969.setOnClickListener(null);
    view2131230969 = null;
  }
}
