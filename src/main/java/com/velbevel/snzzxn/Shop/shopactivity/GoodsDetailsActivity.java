package com.velbevel.snzzxn.Shop.shopactivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velbevel.snzzxn.Constant;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.activity.login.LoginActivity;
import com.velbevel.snzzxn.base.NoTitleBaseActivty;
import com.velbevel.snzzxn.myretrofit.bean.BaseBean;
import com.velbevel.snzzxn.myretrofit.bean.ShopCommentListBean;
import com.velbevel.snzzxn.myretrofit.bean.ShopCouponListBean;
import com.velbevel.snzzxn.myretrofit.bean.ShopGoodsInfoBean;
import com.velbevel.snzzxn.myretrofit.present.MyPresenter;
import com.velbevel.snzzxn.myretrofit.view.BaseView;
import com.velbevel.snzzxn.utils.EmptyUtil;
import com.velbevel.snzzxn.utils.M;
import com.velbevel.snzzxn.utils.OpenUtil;
import com.velbevel.snzzxn.utils.ToolUtil;
import com.velbevel.snzzxn.widght.CustomScrollView;
import com.velbevel.snzzxn.widght.NoScrollListView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    private String id;
    private ShopGoodsInfoBean.GoodsInfo info;
    private int commentPage = 1;
    private List<Map<String, String>> comments = new ArrayList<>();
    private SimpleAdapter commentAdapter;
    private List<ShopCouponListBean.Coupon> coupons;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_goodsdetails;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        titleContent.setText("商品详情");
        commentAdapter = new SimpleAdapter(this, comments, R.layout.item_simple, new String[]{"t", "s"}, new int[]{R.id.tv_title, R.id.tv_subtitle});
        lv_goodsdetailscomment.setAdapter(commentAdapter);
    }

    @Override
    protected void initData() {
        myPresenter.shopgoodsInfo(map("id", id));
        commentList();
    }

    private Map<String, Object> map(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    private void commentList() {
        Map<String, Object> map = map("goods_id", id);
        map.put("page", commentPage);
        myPresenter.shopcommentList(map);
    }

    private void openShop(int tab) {
        Intent intent = new Intent(this, ShopMainActivity.class);
        intent.putExtra("tab", tab);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleLeft:
                finish();
                break;
            case R.id.titleRight:
                if (info == null) return;
                Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, info.title);
                startActivity(Intent.createChooser(share, "分享到"));
                break;
            case R.id.couponly:
                myPresenter.shopcouponList(map("goods_id", id));
                break;
            case R.id.dianpu:
                openShop(0);
                break;
            case R.id.shoucang:
                openShop(1);
                break;
            case R.id.click_buy:
                Intent intent = new Intent(this, ShopConfirmInfoActivity.class);
                intent.putExtra("goods_id", id);
                intent.putExtra("num", "1");
                startActivity(intent);
                break;
            case R.id.click_addcar:
                Map<String, Object> map = map("goods_id", id);
                map.put("goods_num", 1);
                myPresenter.shopaddCart(map);
                break;
            case R.id.click_evation_more:
                commentPage++;
                commentList();
                break;
        }
    }

    @Override
    public void onSuccess(Object t) {
        BaseBean bean = (BaseBean) t;
        if (bean.getCode().equals("999")) {
            OpenUtil.openLoginActivity(this, LoginActivity.class);
            return;
        } else if (!bean.getCode().equals("200")) {
            ToolUtil.showTip(bean.getMsg());
            return;
        }
        try {
            String json = EmptyUtil.isEmpty(bean.getData()) ? "" : M.getDecodeData(Constant.Request_Key, bean.getData());
            if (t instanceof ShopGoodsInfoBean) {
                info = new Gson().fromJson(json, ShopGoodsInfoBean.GoodsInfo.class);
                banner.setImageLoader(new ToolUtil.MyLoader()).setImages(info.images).start();
                tv_price.setText("￥" + info.price);
                tv_storecount.setText("库存：" + info.stock);
                tv_title.setText(info.title);
                tv_remake.setText(info.remark);
                tv_freight.setText(Double.valueOf(info.freight) > 0 ? "￥" + info.freight : "包邮");
                tv_coupon.setText("领取优惠券");
                tv_couponnum.setText(info.coupon_num + "张可领");
                deductionly.setVisibility(Double.valueOf(info.points_money) > 0 ? View.VISIBLE : View.GONE);
                tv_deduction.setText("可用" + info.points + "积分抵扣￥" + info.points_money);
                myweb.loadDataWithBaseURL(null, info.description, "text/html", "utf-8", null);
            } else if (t instanceof ShopCommentListBean) {
                List<ShopCommentListBean.Comment> list = new Gson().fromJson(json, new TypeToken<List<ShopCommentListBean.Comment>>() {}.getType());
                if (list.isEmpty() && commentPage > 1) {
                    commentPage--;
                    ToolUtil.showTip("没有更多评价了");
                }
                for (ShopCommentListBean.Comment c : list) {
                    Map<String, String> m = new HashMap<>();
                    m.put("t", c.nick + "  " + "★★★★★".substring(0, Math.min(5, Integer.parseInt(c.goods_rank))));
                    m.put("s", c.content + "\n" + c.create_time);
                    comments.add(m);
                }
                commentAdapter.notifyDataSetChanged();
            } else if (t instanceof ShopCouponListBean) {
                coupons = new Gson().fromJson(json, new TypeToken<List<ShopCouponListBean.Coupon>>() {}.getType());
                String[] names = new String[coupons.size()];
                for (int i = 0; i < names.length; i++) names[i] = coupons.get(i).title;
                new AlertDialog.Builder(this).setTitle("领取优惠券").setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        myPresenter.shopshopCouponGet(map("coupon_id", coupons.get(which).id));
                    }
                }).show();
            } else {
                ToolUtil.showTip(bean.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(String msg) {
        ToolUtil.showTip("网络链接超时");
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
