/*
 * Looks up the order-details views under a root view and stores each one in a field of
 * MyShopOrderListDetailsActivity. It also wires six clickable TextViews so that every click goes
 * to the activity's single onViewClicked method. The constructor has to run before the activity
 * reads any of those fields. unbind reverses the work by nulling every field and detaching the six
 * listeners. A second unbind call throws, because the target field is what records whether the
 * bindings are still live.
 */
package com.velbevel.snzzxn.Shop.shopactivity;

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
import com.velbevel.snzzxn.widght.NoScrollListView;

/**
 * 我的订单详情
 */

public class MyShopOrderListDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it stays non-null until unbind, which sets it to null to mark the
   * bindings as cleared.
   */
  private MyShopOrderListDetailsActivity target;

  /**
   * This binding keeps its own references to the six clickable views because unbind nulls the
   * activity's fields first and still needs these views afterwards to remove their listeners.
   */
  private View clickCancelView;
  private View clickApplyWithdrawView;
  private View clickDeleteView;
  private View clickPayView;
  private View clickConfirmGoodsView;
  private View clickEvaluateView;

  /**
   * Uses the window's decor view as the search root, so every id bound below must be inside the
   * activity's content after setContentView.
   */
  @UiThread
  public MyShopOrderListDetailsActivity_ViewBinding(MyShopOrderListDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Searches source for each id. A required lookup fails with an exception whose message contains
   * the quoted description when the id is absent or the view is not of the requested class.
   */
  @UiThread
  public MyShopOrderListDetailsActivity_ViewBinding(final MyShopOrderListDetailsActivity target,
      View source) {
    this.target = target;

    // The quoted "field '...'" text appears only in the failure message and has no effect on the
    // lookup itself.
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    target.tv_status_text = Utils.findRequiredViewAsType(source, R.id.tv_status_text, "field 'tv_status_text'", TextView.class);
    target.tv_status_desc = Utils.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'tv_status_desc'", TextView.class);
    target.tv_new_status_time = Utils.findRequiredViewAsType(source, R.id.tv_new_status_time, "field 'tv_new_status_time'", TextView.class);
    target.tv_order_sn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tv_order_sn'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_adress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tv_adress'", TextView.class);
    // Typed as NoScrollListView, so the view in the layout must be that class or a subclass for
    // the cast to succeed.
    target.lv_goodsinfo = Utils.findRequiredViewAsType(source, R.id.lv_goodsinfo, "field 'lv_goodsinfo'", NoScrollListView.class);
    target.tv_totalmoney = Utils.findRequiredViewAsType(source, R.id.tv_totalmoney, "field 'tv_totalmoney'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.tv_coupon_price = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tv_coupon_price'", TextView.class);
    target.tv_credit_price = Utils.findRequiredViewAsType(source, R.id.tv_credit_price, "field 'tv_credit_price'", TextView.class);
    target.tv_order_amount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tv_order_amount'", TextView.class);
    target.tv_pay_name = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'tv_pay_name'", TextView.class);
    target.paynamely = Utils.findRequiredViewAsType(source, R.id.paynamely, "field 'paynamely'", LinearLayout.class);
    target.tv_pay_status = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tv_pay_status'", TextView.class);
    target.paystatusly = Utils.findRequiredViewAsType(source, R.id.paystatusly, "field 'paystatusly'", LinearLayout.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.createtimely = Utils.findRequiredViewAsType(source, R.id.createtimely, "field 'createtimely'", LinearLayout.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.paytimely = Utils.findRequiredViewAsType(source, R.id.paytimely, "field 'paytimely'", LinearLayout.class);
    target.tv_shipping_time = Utils.findRequiredViewAsType(source, R.id.tv_shipping_time, "field 'tv_shipping_time'", TextView.class);
    target.shippingtimely = Utils.findRequiredViewAsType(source, R.id.shippingtimely, "field 'shippingtimely'", LinearLayout.class);
    target.tv_confirm_time = Utils.findRequiredViewAsType(source, R.id.tv_confirm_time, "field 'tv_confirm_time'", TextView.class);
    target.confirmtimely = Utils.findRequiredViewAsType(source, R.id.confirmtimely, "field 'confirmtimely'", LinearLayout.class);
    target.tv_cancel_time = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tv_cancel_time'", TextView.class);
    target.canceltimely = Utils.findRequiredViewAsType(source, R.id.canceltimely, "field 'canceltimely'", LinearLayout.class);
    target.tv_user_note = Utils.findRequiredViewAsType(source, R.id.tv_user_note, "field 'tv_user_note'", TextView.class);
    target.usernotely = Utils.findRequiredViewAsType(source, R.id.usernotely, "field 'usernotely'", LinearLayout.class);
    // A single local is reused for all six buttons, which is why each one is copied into its own
    // field right after lookup.
    View view;
    // The view is found once as a plain View and then cast. That gives the activity a TextView
    // field and the binding an untyped reference it can use later for listener removal.
    view = Utils.findRequiredView(source, R.id.click_cancel, "field 'click_cancel' and method 'onViewClicked'");
    target.click_cancel = Utils.castView(view, R.id.click_cancel, "field 'click_cancel'", TextView.class);
    clickCancelView = view;
    // DebouncingOnClickListener forwards to doClick only when it is not already handling a click,
    // which filters out rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six buttons call the same handler, so the activity has to tell them apart by p0's
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_applywithdraw, "field 'click_applywithdraw' and method 'onViewClicked'");
    target.click_applywithdraw = Utils.castView(view, R.id.click_applywithdraw, "field 'click_applywithdraw'", TextView.class);
    clickApplyWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_delete, "field 'click_delete' and method 'onViewClicked'");
    target.click_delete = Utils.castView(view, R.id.click_delete, "field 'click_delete'", TextView.class);
    clickDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_pay, "field 'click_pay' and method 'onViewClicked'");
    target.click_pay = Utils.castView(view, R.id.click_pay, "field 'click_pay'", TextView.class);
    clickPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_confirmgoods, "field 'click_confirmgoods' and method 'onViewClicked'");
    target.click_confirmgoods = Utils.castView(view, R.id.click_confirmgoods, "field 'click_confirmgoods'", TextView.class);
    clickConfirmGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_evaluate, "field 'click_evaluate' and method 'onViewClicked'");
    target.click_evaluate = Utils.castView(view, R.id.click_evaluate, "field 'click_evaluate'", TextView.class);
    clickEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called only once per binding. The activity's fields are nulled before the listeners
   * are removed, and the listener removal relies on the view references held here.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyShopOrderListDetailsActivity target = this.target;
    // A second call finds target already null and throws here, before it touches anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes this call the one that owns the teardown, and it also makes any
    // later call fail fast.
    this.target = null;

    // Once these are null, any code in the activity that still reads these fields will get a
    // NullPointerException.
    target.iv_state = null;
    target.tv_status_text = null;
    target.tv_status_desc = null;
    target.tv_new_status_time = null;
    target.tv_order_sn = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_adress = null;
    target.lv_goodsinfo = null;
    target.tv_totalmoney = null;
    target.tv_freight = null;
    target.tv_coupon_price = null;
    target.tv_credit_price = null;
    target.tv_order_amount = null;
    target.tv_pay_name = null;
    target.paynamely = null;
    target.tv_pay_status = null;
    target.paystatusly = null;
    target.tv_create_time = null;
    target.createtimely = null;
    target.tv_pay_time = null;
    target.paytimely = null;
    target.tv_shipping_time = null;
    target.shippingtimely = null;
    target.tv_confirm_time = null;
    target.confirmtimely = null;
    target.tv_cancel_time = null;
    target.canceltimely = null;
    target.tv_user_note = null;
    target.usernotely = null;
    target.click_cancel = null;
    target.click_applywithdraw = null;
    target.click_delete = null;
    target.click_pay = null;
    target.click_confirmgoods = null;
    target.click_evaluate = null;

    // Removing the listeners breaks the link from each view to an anonymous listener that captures
    // the activity.
    clickCancelView.setOnClickListener(null);
    clickCancelView = null;
    clickApplyWithdrawView.setOnClickListener(null);
    clickApplyWithdrawView = null;
    clickDeleteView.setOnClickListener(null);
    clickDeleteView = null;
    clickPayView.setOnClickListener(null);
    clickPayView = null;
    clickConfirmGoodsView.setOnClickListener(null);
    clickConfirmGoodsView = null;
    clickEvaluateView.setOnClickListener(null);
    clickEvaluateView = null;
  }
}
