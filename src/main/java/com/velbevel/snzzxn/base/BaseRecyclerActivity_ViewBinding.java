package com.velbevel.snzzxn.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevel.snzzxn.R;

/**
 * ButterKnife binding for BaseRecyclerActivity: it finds the recyclerView view and clears it again
 * on unbind.
 */
public class BaseRecyclerActivity_ViewBinding implements Unbinder {
  private BaseRecyclerActivity target;

  @UiThread
  public BaseRecyclerActivity_ViewBinding(BaseRecyclerActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseRecyclerActivity_ViewBinding(BaseRecyclerActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the layout has no view with id recyclerView or if it
    // is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRecyclerActivity target = this.target;
    // A second unbind is refused, because the target was already dropped by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.recyclerView = null;
  }
}
