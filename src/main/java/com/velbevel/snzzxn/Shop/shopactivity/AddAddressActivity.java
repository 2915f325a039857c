package com.velbevel.snzzxn.Shop.shopactivity;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.base.BaseActivty;

/**
 * 新增收货地址；EditAddressActivity沿用此页面
 */
public class AddAddressActivity extends BaseActivty {

    protected EditText et_consignee, et_mobile, et_address;
    protected TextView tv_region, click_save;
    protected CheckBox cb_default;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_addaddress;
    }

    @Override
    protected String getContent() {
        return "新增地址";
    }

    @Override
    protected void initView() {
        et_consignee = findViewById(R.id.et_consignee);
        et_mobile = findViewById(R.id.et_mobile);
        tv_region = findViewById(R.id.tv_region);
        et_address = findViewById(R.id.et_address);
        cb_default = findViewById(R.id.cb_default);
        click_save = findViewById(R.id.click_save);
    }
}
