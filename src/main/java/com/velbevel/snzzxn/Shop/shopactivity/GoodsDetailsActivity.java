package com.velbevel.snzzxn.Shop.shopactivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.base.NoTitleBaseActivty;
import com.velbevel.snzzxn.widght.CustomScrollView;
import com.velbevel.snzzxn.widght.NoScrollListView;
import com.youth.banner.Banner;

/**
 * 商品详情。视图由GoodsDetailsActivity_ViewBinding绑定
 */
public class GoodsDetailsActivity extends NoTitleBaseActivty {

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

    @Override
    protected int setLayoutId() {
        return R.layout.activity_goodsdetails;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleLeft:
                finish();
                break;
            case R.id.titleRight:
            case R.id.couponly:
            case R.id.dianpu:
            case R.id.click_buy:
            case R.id.click_addcar:
            case R.id.click_evation_more:
            case R.id.shoucang:
                break;
        }
    }
}
