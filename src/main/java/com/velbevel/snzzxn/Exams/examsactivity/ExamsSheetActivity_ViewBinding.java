/*
 * Binds the exam sheet screen's RecyclerView into its ExamsSheetActivity and clears it again on
 * unbind. The one-argument constructor looks the view up under the window's decor view. unbind
 * works once; a second call throws IllegalStateException.
 */
package com.velbevel.snzzxn.Exams.examsactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevel.snzzxn.R;

public class ExamsSheetActivity_ViewBinding implements Unbinder {
  private ExamsSheetActivity target;

  @UiThread
  public ExamsSheetActivity_ViewBinding(ExamsSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamsSheetActivity_ViewBinding(ExamsSheetActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamsSheetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
