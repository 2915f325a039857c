/*
 * Reuses the add-address form for editing. initView fills the form from intent extras and reveals
 * the set-default and delete buttons. Every request built through map also carries address_id,
 * taken from the "id" extra. onClick handles these two buttons first and passes any other click to
 * the parent's region and save handling.
 */
package com.velbevel.snzzxn.Shop.shopactivity;

import android.content.DialogInterface;
import android.view.View;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.utils.DialogUtil;

import java.util.Map;

/**
 * 编辑收货地址，extras见MyAdressListActivity（"id"为address_id）；可设为默认、删除
 */
public class EditAddressActivity extends AddAddressActivity {

    @Override
    protected String getContent() {
        return "编辑地址";
    }

    @Override
    protected void initView() {
        super.initView();
        et_consignee.setText(getIntent().getStringExtra("consignee"));
        et_mobile.setText(getIntent().getStringExtra("mobile"));
        et_address.setText(getIntent().getStringExtra("address"));
        cb_default.setChecked("1".equals(getIntent().getStringExtra("is_default")));
        // Extras use the same REGION keys as the request. A missing extra leaves a null slot,
        // which showRegion skips and the save check reports as no region chosen.
        for (int i = 0; i < 4; i++) {
            regionIds[i] = getIntent().getStringExtra(REGION[i]);
            regionNames[i] = getIntent().getStringExtra(REGION[i] + "name");
        }
        showRegion();
        findViewById(R.id.editly).setVisibility(View.VISIBLE);
        // This activity is the listener, so both buttons go through the onClick below.
        findViewById(R.id.click_default).setOnClickListener(this);
        findViewById(R.id.click_delete).setOnClickListener(this);
    }

    @Override
    protected Map<String, Object> map(Object... kv) {
        Map<String, Object> map = super.map(kv);
        map.put("address_id", getIntent().getStringExtra("id"));
        return map;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.click_default) {
            // map() with no pairs produces only address_id.
            myPresenter.shopsetDefaultAddress(map());
        } else if (v.getId() == R.id.click_delete) {
            DialogUtil.showDialog(mContext, "确认删除该地址？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    myPresenter.shopdelAddress(map());
                }
            });
        } else {
            super.onClick(v);
        }
    }
}
