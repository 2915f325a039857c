/*
 * Looks up the fragment's five views by id in the given root view and stores them in its fields;
 * unbind later clears the same fields.
 */
package com.velbevel.snzzxn.Exams.examsfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevel.snzzxn.R;

public class ExamsDetailsFragment_ViewBinding implements Unbinder {
  private ExamsDetailsFragment target;

  @UiThread
  public ExamsDetailsFragment_ViewBinding(ExamsDetailsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of another type, naming the field in
    // the message.
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.ll_answer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'll_answer'", LinearLayout.class);
    target.et_answer = Utils.findRequiredViewAsType(source, R.id.et_answer, "field 'et_answer'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.web_introduce = Utils.findRequiredViewAsType(source, R.id.web_introduce, "field 'web_introduce'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamsDetailsFragment target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null.
    target.ll_title = null;
    target.ll_answer = null;
    target.et_answer = null;
    target.recyclerView = null;
    target.web_introduce = null;
  }
}
