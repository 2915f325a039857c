/*
 * Finds lv_evaluation and the commit button under a root view for ReleaseShopEvaluationActivity.
 * It routes commit clicks to the activity's onViewClicked through a debouncing listener. unbind
 * nulls the list field and detaches the listener. Calling it a second time throws, because target
 * is already null.
 */
package com.velbevel.snzzxn.Shop.shopactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevel.snzzxn.R;

/**
 * 发布商品评价
 */

public class ReleaseShopEvaluationActivity_ViewBinding implements Unbinder {
  private ReleaseShopEvaluationActivity target;

  private View clickCommitView;

  @UiThread
  public ReleaseShopEvaluationActivity_ViewBinding(ReleaseShopEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseShopEvaluationActivity_ViewBinding(final ReleaseShopEvaluationActivity target,
      View source) {
    this.target = target;

    target.lv_evaluation = Utils.findRequiredViewAsType(source, R.id.lv_evaluation, "field 'lv_evaluation'", ListView.class);
    View view;
    // The button is stored only in this binding, not in the activity, so that unbind can remove
    // its listener later.
    view = Utils.findRequiredView(source, R.id.click_commit, "method 'onViewClicked'");
    clickCommitView = view;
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
    ReleaseShopEvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_evaluation = null;

    clickCommitView.setOnClickListener(null);
    clickCommitView = null;
  }
}
