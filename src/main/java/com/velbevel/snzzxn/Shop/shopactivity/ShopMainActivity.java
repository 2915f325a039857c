package com.velbevel.snzzxn.Shop.shopactivity;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.base.NoTitleBaseActivty;

/**
 * 商城：fl_content 放各页，底部 rg_shop 切换 商城/购物车/订单/我的
 */
public class ShopMainActivity extends NoTitleBaseActivty {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shopmain;
    }
}
