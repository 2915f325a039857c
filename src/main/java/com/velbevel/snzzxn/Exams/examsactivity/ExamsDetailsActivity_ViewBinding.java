/*
 * Binds the views of an ExamsDetailsActivity to its fields and wires its click handlers, following
 * ButterKnife's Unbinder contract. The constructor looks up each view by id under source, checks
 * or casts its type, and stores it on the target. Six views (radio1 to radio4, titleLeft and
 * titleRight) get a DebouncingOnClickListener that forwards to target.onViewClicked. Those six are
 * also kept in private fields so that unbind can detach their listeners. unbind must run at most
 * once: it nulls every bound field and throws if the bindings are already cleared.
 */
package com.velbevel.snzzxn.Exams.examsactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevel.snzzxn.R;

public class ExamsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses its null state to detect a second call.
   */
  private ExamsDetailsActivity target;

  private View radio1View;

  private View radio2View;

  private View radio3View;

  private View radio4View;

  private View titleLeftView;

  private View titleRightView;

  @UiThread
  public ExamsDetailsActivity_ViewBinding(ExamsDetailsActivity target) {
    // Searches the whole window, so the activity's layout must already be set. Otherwise the
    // required lookups throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamsDetailsActivity_ViewBinding(final ExamsDetailsActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has a different type. The quoted
    // text names the field in that error.
    target.tv_exams_shi = Utils.findRequiredViewAsType(source, R.id.tv_exams_shi, "field 'tv_exams_shi'", TextView.class);
    target.tv_exams_minter = Utils.findRequiredViewAsType(source, R.id.tv_exams_minter, "field 'tv_exams_minter'", TextView.class);
    target.tv_exams_second = Utils.findRequiredViewAsType(source, R.id.tv_exams_second, "field 'tv_exams_second'", TextView.class);
    target.tv_collect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    target.tv_muster = Utils.findRequiredViewAsType(source, R.id.tv_muster, "field 'tv_muster'", TextView.class);
    target.tv_nownum = Utils.findRequiredViewAsType(source, R.id.tv_nownum, "field 'tv_nownum'", TextView.class);
    target.tv_zongnum = Utils.findRequiredViewAsType(source, R.id.tv_zongnum, "field 'tv_zongnum'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    View view;
    // The radio views need both a field and a click handler, so the view is found once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.radio1, "field 'radio1' and method 'onViewClicked'");
    target.radio1 = Utils.castView(view, R.id.radio1, "field 'radio1'", TextView.class);
    // Kept so unbind can remove the listener even after the target's radio1 field is nulled.
    radio1View = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on the
    // next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio2, "field 'radio2' and method 'onViewClicked'");
    target.radio2 = Utils.castView(view, R.id.radio2, "field 'radio2'", TextView.class);
    radio2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio3, "field 'radio3' and method 'onViewClicked'");
    target.radio3 = Utils.castView(view, R.id.radio3, "field 'radio3'", TextView.class);
    radio3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio4, "field 'radio4' and method 'onViewClicked'");
    target.radio4 = Utils.castView(view, R.id.radio4, "field 'radio4'", TextView.class);
    radio4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleLeft and titleRight have a handler but no target field, so only this binding holds a
    // reference to them.
    view = Utils.findRequiredView(source, R.id.titleLeft, "method 'onViewClicked'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleRight, "method 'onViewClicked'");
    titleRightView = view;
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
    ExamsDetailsActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_exams_shi = null;
    target.tv_exams_minter = null;
    target.tv_exams_second = null;
    target.tv_collect = null;
    target.iv_collect = null;
    target.tv_muster = null;
    target.tv_nownum = null;
    target.tv_zongnum = null;
    target.viewPager = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radio4 = null;

    // Removing each listener drops the anonymous class's reference to the activity held by the
    // view.
    radio1View.setOnClickListener(null);
    radio1View = null;
    radio2View.setOnClickListener(null);
    radio2View = null;
    radio3View.setOnClickListener(null);
    radio3View = null;
    radio4View.setOnClickListener(null);
    radio4View = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    titleRightView.setOnClickListener(null);
    titleRightView = null;
  }
}
