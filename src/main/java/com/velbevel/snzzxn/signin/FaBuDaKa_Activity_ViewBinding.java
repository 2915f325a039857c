/*
 * Wires FaBuDaKa_Activity's layout into the activity's fields. The constructor finds seven
 * required views under a root view, casts each one and assigns it to target, and gives three of
 * them a click listener that calls target.onViewClicked. The one-argument constructor uses the
 * window's decor view as that root. unbind reverses this once, nulling the target's fields and
 * detaching the three listeners; a second call throws.
 */
package com.velbevel.snzzxn.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevel.snzzxn.R;

public class FaBuDaKa_Activity_ViewBinding implements Unbinder {
  /**
   * target is set to null by unbind, and unbind uses that to reject a second call with
   * IllegalStateException.
   */
  private FaBuDaKa_Activity target;

  /**
   * view2131231068, view2131231066 and view2131231069 keep the three clickable views, so unbind
   * can still detach their listeners after the target's fields are nulled.
   */
  private View view2131231068;

  private View view2131231066;

  private View view2131231069;

  @UiThread
  public FaBuDaKa_Activity_ViewBinding(FaBuDaKa_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaBuDaKa_Activity_ViewBinding(final FaBuDaKa_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from source, naming the quoted field and method
    // in its message; castView then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.daka_quxiao_text, "field 'dakaQuxiaoText' and method 'onViewClicked'");
    target.dakaQuxiaoText = Utils.castView(view, R.id.daka_quxiao_text, "field 'dakaQuxiaoText'", TextView.class);
    view2131231068 = view;
    // Each listener passes the clicked view to the same onViewClicked method, so that method has
    // to tell the three views apart by their ids; the debouncing base class limits rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daka_fabu_text, "field 'dakaFabuText' and method 'onViewClicked'");
    target.dakaFabuText = Utils.castView(view, R.id.daka_fabu_text, "field 'dakaFabuText'", TextView.class);
    view2131231066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dakaTitleEdittext = Utils.findRequiredViewAsType(source, R.id.daka_title_edittext, "field 'dakaTitleEdittext'", EditText.class);
    target.dakaNeirongEdittext = Utils.findRequiredViewAsType(source, R.id.daka_neirong_edittext, "field 'dakaNeirongEdittext'", EditText.class);
    target.dakaTishiText = Utils.findRequiredViewAsType(source, R.id.daka_tishi_text, "field 'dakaTishiText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.daka_tupian_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.daka_tianjia_img, "field 'dakaTianjiaImg' and method 'onViewClicked'");
    target.dakaTianjiaImg = Utils.castView(view, R.id.daka_tianjia_img, "field 'dakaTianjiaImg'", ImageView.class);
    view2131231069 = view;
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
    FaBuDaKa_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dakaQuxiaoText = null;
    target.dakaFabuText = null;
    target.dakaTitleEdittext = null;
    target.dakaNeirongEdittext = null;
    target.dakaTishiText = null;
    target.mRecyclerView = null;
    target.dakaTianjiaImg = null;

    // Removing the listeners means the views no longer reach the activity through the target
    // captured by the anonymous listeners.
    view2131231068.setOnClickListener(null);
    view2131231068 = null;
    view2131231066.setOnClickListener(null);
    view2131231066 = null;
    view2131231069.setOnClickListener(null);
    view2131231069 = null;
  }
}
