/*
 * Adds the address screen's click_add button to the bindings of BaseRecyclerActivity. The super
 * constructor binds the base views first. unbind removes this class's listener before super.unbind
 * clears the base bindings, and a second call throws.
 */
package com.velbevel.snzzxn.Shop.shopactivity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.base.BaseRecyclerActivity_ViewBinding;

public class MyAdressListActivity_ViewBinding extends BaseRecyclerActivity_ViewBinding {
  private MyAdressListActivity target;

  private View clickAddClickView;

  @UiThread
  public MyAdressListActivity_ViewBinding(MyAdressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAdressListActivity_ViewBinding(final MyAdressListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.click_add, "method 'onViewClicked'");
    clickAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // This class keeps its own target field, so it checks for a repeated call independently of the
    // superclass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    clickAddClickView.setOnClickListener(null);
    clickAddClickView = null;

    super.unbind();
  }
}
