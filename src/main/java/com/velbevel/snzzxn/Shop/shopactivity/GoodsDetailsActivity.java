/*
 * Shows one product. initData requests the product info and the first page of comments for the
 * "id" extra. Every reply comes back to onSuccess, which tells the replies apart by bean type.
 * onViewClicked goes back, shares the title, fetches coupons to claim, opens ShopMainActivity on a
 * tab, starts checkout for one item, adds one item to the cart or loads the next comment page.
 * Comments build up as lines in a plain string ArrayAdapter, and commentPage is stepped back when
 * a later page comes back empty.
 */
package com.velbevel.snzzxn.Shop.shopactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.Shop.ShopReply;
import com.velbevel.snzzxn.base.NoTitleBaseActivty;
import com.velbevel.snzzxn.myretrofit.bean.BaseBean;
import com.velbevel.snzzxn.myretrofit.bean.ShopCommentListBean;
import com.velbevel.snzzxn.myretrofit.bean.ShopCouponListBean;
import com.velbevel.snzzxn.myretrofit.bean.ShopGoodsInfoBean;
import com.velbevel.snzzxn.myretrofit.present.MyPresenter;
import com.velbevel.snzzxn.myretrofit.view.BaseView;
import com.velbevel.snzzxn.utils.ToolUtil;
import com.velbevel.snzzxn.widght.CustomScrollView;
import com.velbevel.snzzxn.widght.NoScrollListView;
import com.youth.banner.Banner;

import java.util.List;

/**
 * 商品详情，extra "id"。视图由GoodsDetailsActivity_ViewBinding绑定
 */
public class GoodsDetailsActivity extends NoTitleBaseActivty implements BaseView {

    ImageView iv_back;
    TextView titleContent;
    Banner banner;
    TextView tv_price, tv_storecount, tv_title, tv_remake, tv_freight, tv_coupon;
    LinearLayout deductionly;
    TextView tv_deduction;
    WebView myweb;
    LinearLayout title;
    ImageView iv_share;
    CustomScrollView scrollView;
    TextView tv_couponnum;
    NoScrollListView lv_goodsdetailscomment;
    LinearLayout llMessage;
    LinearLayout couponly;
    LinearLayout dianpu;
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * goodsTitle is null until the info reply arrives, so sharing before then sends a null text
     * extra.
     */
    private String id, goodsTitle;
    /**
     * The page of the last comment request, starting at 1. It is incremented before each request
     * for more and decremented when that page comes back empty.
     */
    private int commentPage = 1;
    private ArrayAdapter<String> comments;
    /**
     * Kept from the last coupon reply so the dialog's click handler can turn the tapped index into
     * a coupon id.
     */
    private List<ShopCouponListBean.Coupon> coupons;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_goodsdetails;
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        titleContent.setText("商品详情");
        // The adapter is set before the comment request, so the reply always has a list to add to.
        lv_goodsdetailscomment.setAdapter(comments = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1));
        myPresenter.shopgoodsInfo(ShopReply.map("id", id));
        myPresenter.shopcommentList(ShopReply.map("goods_id", id, "page", commentPage));
    }

    private void openShop(int tab) {
        // CLEAR_TOP with SINGLE_TOP brings back a ShopMainActivity already in the task and hands
        // it the tab extra instead of creating a second one; this screen then closes.
        startActivity(new Intent(this, ShopMainActivity.class).putExtra("tab", tab).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleLeft:
                finish();
                break;
            case R.id.titleRight:
                // Shares the product title as plain text through the system chooser.
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, goodsTitle), "分享到"));
                break;
            case R.id.couponly:
                myPresenter.shopcouponList(ShopReply.map("goods_id", id));
                break;
            case R.id.dianpu:
                openShop(0);
                break;
            case R.id.shoucang:
                openShop(1);
                break;
            case R.id.click_buy:
                // Checkout starts with quantity 1, passed as the string "1".
                startActivity(new Intent(this, ShopConfirmInfoActivity.class).putExtra("goods_id", id).putExtra("num", "1"));
                break;
            case R.id.click_addcar:
                myPresenter.shopaddCart(ShopReply.map("goods_id", id, "goods_num", 1));
                break;
            case R.id.click_evation_more:
                // Pre-incremented so the request asks for the next page; the empty-page branch in
                // onSuccess undoes the step.
                myPresenter.shopcommentList(ShopReply.map("goods_id", id, "page", ++commentPage));
                break;
        }
    }

    @Override
    public void onSuccess(Object t) {
        // A reply ShopReply rejects, including one whose decryption failed, stops here.
        String json = ShopReply.json(this, t);
        if (json == null) return;
        // Each branch parses the decoded JSON into the model that matches the reply type.
        if (t instanceof ShopGoodsInfoBean) {
            ShopGoodsInfoBean.GoodsInfo info = ShopReply.parse(json, ShopGoodsInfoBean.GoodsInfo.class);
            goodsTitle = info.title;
            banner.setImageLoader(new ToolUtil.MyLoader()).setImages(info.images).start();
            tv_price.setText("￥" + info.price);
            tv_storecount.setText("库存：" + info.stock);
            tv_title.setText(info.title);
            tv_remake.setText(info.remark);
            // freight and points_money are parsed as doubles. "0" shows free shipping and hides
            // the deduction row, while a non-numeric string throws NumberFormatException.
            tv_freight.setText(Double.valueOf(info.freight) > 0 ? "￥" + info.freight : "包邮");
            tv_couponnum.setText(info.coupon_num + "张可领");
            deductionly.setVisibility(Double.valueOf(info.points_money) > 0 ? View.VISIBLE : View.GONE);
            tv_deduction.setText("可用" + info.points + "积分抵扣￥" + info.points_money);
            // The description is loaded as HTML with a null base URL, so relative URLs in it
            // resolve against about:blank.
            myweb.loadDataWithBaseURL(null, info.description, "text/html", "utf-8", null);
        } else if (t instanceof ShopCommentListBean) {
            List<ShopCommentListBean.Comment> list = ShopReply.parse(json, new TypeToken<List<ShopCommentListBean.Comment>>() {}.getType());
            // An empty page after the first means there are no more comments. The counter steps
            // back, so the next tap asks for the same page again.
            if (list.isEmpty() && commentPage > 1) {
                commentPage--;
                ToolUtil.showTip("没有更多评价了");
            }
            // Each comment becomes one list entry: the nick and as many stars as goods_rank, so
            // "3" gives ★★★, followed by the content and the time on their own lines. goods_rank
            // must be 0 to 5.
            for (ShopCommentListBean.Comment comment : list)
                comments.add(comment.nick + "  " + "★★★★★".substring(0, Integer.parseInt(comment.goods_rank)) + "\n" + comment.content + "\n" + comment.create_time);
        } else if (t instanceof ShopCouponListBean) {
            // Stored in the field so the dialog's handler reads the same list the names came from;
            // each coupon's title becomes one dialog entry.
            coupons = ShopReply.parse(json, new TypeToken<List<ShopCouponListBean.Coupon>>() {}.getType());
            String[] names = new String[coupons.size()];
            for (int i = 0; i < names.length; i++) names[i] = coupons.get(i).title;
            new AlertDialog.Builder(this).setTitle("领取优惠券").setItems(names, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // which is the tapped row index, in the same order as coupons.
                    myPresenter.shopshopCouponGet(ShopReply.map("coupon_id", coupons.get(which).id));
                }
            }).show();
        } else {
            // Any other reply type only shows its message.
            ToolUtil.showTip(((BaseBean) t).getMsg());
        }
    }

    @Override
    public void onFailed(String msg) { ToolUtil.showTip("网络链接超时"); }

    @Override
    public void showLoading() { }

    @Override
    public void hideLoading() { }
}
