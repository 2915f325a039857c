/*
 * Binds address rows, marking the default address and the one whose id matches the id given
 * through setSelect. Row and edit clicks are registered for the owning screen to handle.
 */
package com.velbevel.snzzxn.Shop.shopadapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.myretrofit.bean.ShopGetAddressListBean;

public class MyAdressListAdapter extends BaseQuickAdapter<ShopGetAddressListBean.ShopGetAddressList, BaseViewHolder> {
    private String selectId;

    public MyAdressListAdapter() {
        super(R.layout.item_address);
    }

    public void setSelect(String addressId) {
        // Takes effect only for rows bound after this call, since convert reads the value each
        // time.
        selectId = addressId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGetAddressListBean.ShopGetAddressList item) {
        helper.setText(R.id.tv_name, item.consignee)
                .setText(R.id.tv_mobile, item.mobile)
                .setText(R.id.tv_address, orEmpty(item.provincename) + orEmpty(item.cityname) + orEmpty(item.districtname) + orEmpty(item.twonname) + orEmpty(item.address))
                .setVisible(R.id.tv_default, "1".equals(item.is_default))
                .setVisible(R.id.tv_select, item.address_id != null && item.address_id.equals(selectId))
                .addOnClickListener(R.id.click_item)
                .addOnClickListener(R.id.click_edit);
    }

    private static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
