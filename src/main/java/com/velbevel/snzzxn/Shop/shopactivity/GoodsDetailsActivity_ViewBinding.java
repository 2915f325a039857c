/*
 * Binds the goods-details screen's views to fields of GoodsDetailsActivity and sends clicks on
 * eight views to its single onViewClicked method. The constructor looks up every view by id under
 * one root view and fails at once if any required view is missing or has the wrong type. The eight
 * clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners later. Construct it once after the layout is in place and call unbind at most once. A
 * second unbind call throws.
 */
package com.velbevel.snzzxn.Shop.shopactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.widght.CustomScrollView;
import com.velbevel.snzzxn.widght.NoScrollListView;
import com.youth.banner.Banner;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is also how unbind detects a repeated call.
   */
  private GoodsDetailsActivity target;

  /**
   * Each of the eight *ClickView fields keeps the view that received a listener, including views
   * the activity does not hold as fields, so unbind can remove every listener.
   */
  private View couponlyClickView;

  private View dianpuClickView;

  private View titleLeftClickView;

  private View titleRightClickView;

  private View clickBuyClickView;

  private View clickAddcarClickView;

  private View clickEvationMoreClickView;

  private View shoucangClickView;

  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id below must already be present
    // in the activity's inflated content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text only names the field in that error message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // The field is named titleContent, but it is filled from the view with id titleContentgai3.
    target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContentgai3, "field 'titleContent'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_storecount = Utils.findRequiredViewAsType(source, R.id.tv_storecount, "field 'tv_storecount'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_remake = Utils.findRequiredViewAsType(source, R.id.tv_remake, "field 'tv_remake'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.tv_coupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tv_coupon'", TextView.class);
    target.deductionly = Utils.findRequiredViewAsType(source, R.id.deductionly, "field 'deductionly'", LinearLayout.class);
    target.tv_deduction = Utils.findRequiredViewAsType(source, R.id.tv_deduction, "field 'tv_deduction'", TextView.class);
    target.myweb = Utils.findRequiredViewAsType(source, R.id.myweb, "field 'myweb'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CustomScrollView.class);
    target.tv_couponnum = Utils.findRequiredViewAsType(source, R.id.tv_couponnum, "field 'tv_couponnum'", TextView.class);
    target.lv_goodsdetailscomment = Utils.findRequiredViewAsType(source, R.id.lv_goodsdetailscomment, "field 'lv_goodsdetailscomment'", NoScrollListView.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
    // For views that are both a field and a click target, one findRequiredView lookup serves both:
    // castView checks the type for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.couponly, "field 'couponly' and method 'onViewClicked'");
    target.couponly = Utils.castView(view, R.id.couponly, "field 'couponly'", LinearLayout.class);
    couponlyClickView = view;
    // The debouncing listener suppresses rapid repeat clicks; every handler here forwards to the
    // same onViewClicked, which must tell the eight sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dianpu, "field 'dianpu' and method 'onViewClicked'");
    target.dianpu = Utils.castView(view, R.id.dianpu, "field 'dianpu'", LinearLayout.class);
    dianpuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleLeft, titleRight, click_buy, click_addcar, click_evation_more and shoucang get only a
    // listener and no activity field.
    view = Utils.findRequiredView(source, R.id.titleLeft, "method 'onViewClicked'");
    titleLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.titleRight, "method 'onViewClicked'");
    titleRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_buy, "method 'onViewClicked'");
    clickBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_addcar, "method 'onViewClicked'");
    clickAddcarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.click_evation_more, "method 'onViewClicked'");
    clickEvationMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoucang, "method 'onViewClicked'");
    shoucangClickView = view;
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
    GoodsDetailsActivity target = this.target;
    // A second call finds target already null and fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding views after unbinding.
    target.iv_back = null;
    target.titleContent = null;
    target.banner = null;
    target.tv_price = null;
    target.tv_storecount = null;
    target.tv_title = null;
    target.tv_remake = null;
    target.tv_freight = null;
    target.tv_coupon = null;
    target.deductionly = null;
    target.tv_deduction = null;
    target.myweb = null;
    target.title = null;
    target.iv_share = null;
    target.scrollView = null;
    target.tv_couponnum = null;
    target.lv_goodsdetailscomment = null;
    target.llMessage = null;
    target.couponly = null;
    target.dianpu = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable through this object.
    couponlyClickView.setOnClickListener(null);
    couponlyClickView = null;
    dianpuClickView.setOnClickListener(null);
    dianpuClickView = null;
    titleLeftClickView.setOnClickListener(null);
    titleLeftClickView = null;
    titleRightClickView.setOnClickListener(null);
    titleRightClickView = null;
    clickBuyClickView.setOnClickListener(null);
    clickBuyClickView = null;
    clickAddcarClickView.setOnClickListener(null);
    clickAddcarClickView = null;
    clickEvationMoreClickView.setOnClickListener(null);
    clickEvationMoreClickView = null;
    shoucangClickView.setOnClickListener(null);
    shoucangClickView = null;
  }
}
