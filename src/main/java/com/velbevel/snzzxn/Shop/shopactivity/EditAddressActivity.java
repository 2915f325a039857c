package com.velbevel.snzzxn.Shop.shopactivity;

/**
 * 编辑收货地址，extras见MyAdressListActivity（"id"为address_id）
 */
public class EditAddressActivity extends AddAddressActivity {

    @Override
    protected String getContent() {
        return "编辑地址";
    }
}
