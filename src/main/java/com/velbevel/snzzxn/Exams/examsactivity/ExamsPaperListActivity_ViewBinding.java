/*
 * Binds ExamsPaperListActivity's two dropdown buttons, two dropdown columns, mask view and title
 * text, and routes titleLeft clicks to onViewClicked. Each required lookup throws if its id is
 * missing or has the wrong type. unbind nulls these fields, detaches the titleLeft listener, and
 * throws if called a second time.
 */
package com.velbevel.snzzxn.Exams.examsactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevel.snzzxn.R;

import fj.dropdownmenu.lib.view.DropdownButton;
import fj.dropdownmenu.lib.view.DropdownColumnView;

public class ExamsPaperListActivity_ViewBinding implements Unbinder {
  private ExamsPaperListActivity target;

  private View titleLeftView;

  @UiThread
  public ExamsPaperListActivity_ViewBinding(ExamsPaperListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamsPaperListActivity_ViewBinding(final ExamsPaperListActivity target, View source) {
    this.target = target;

    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", DropdownButton.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", DropdownButton.class);
    // The mask field is a plain View, so no type check is needed.
    target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    target.lv1 = Utils.findRequiredViewAsType(source, R.id.lv1, "field 'lv1'", DropdownColumnView.class);
    target.lv2 = Utils.findRequiredViewAsType(source, R.id.lv2, "field 'lv2'", DropdownColumnView.class);
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContentshangcheng, "field 'titleContent'", TextView.class);
    View view;
    // titleLeft has no field on the target, so only this binding keeps it, for unbind.
    view = Utils.findRequiredView(source, R.id.titleLeft, "method 'onViewClicked'");
    titleLeftView = view;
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
    ExamsPaperListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn1 = null;
    target.btn2 = null;
    target.mask = null;
    target.lv1 = null;
    target.lv2 = null;
    target.titleContent = null;

    // Dropping the listener removes the view's reference to the activity through the anonymous
    // class.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
