/*
 * Collects a delivery address: the consignee, an 11-digit mobile number, a region picked in
 * RegionDialog and the street address. Save checks the fields in order and, if all pass, sends
 * them with the default flag through MyPresenter. Region ids and names are kept in parallel
 * four-slot arrays and sent under the REGION keys, with "name" appended to the key for names. The
 * edit screen overrides getContent, initView, map and onClick, so the protected fields and the map
 * hook are what it relies on. A reply that ShopReply accepts shows the message and closes the
 * screen.
 */
package com.velbevel.snzzxn.Shop.shopactivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.Shop.ShopReply;
import com.velbevel.snzzxn.base.BaseActivty;
import com.velbevel.snzzxn.myretrofit.bean.BaseBean;
import com.velbevel.snzzxn.myretrofit.present.MyPresenter;
import com.velbevel.snzzxn.myretrofit.view.BaseView;
import com.velbevel.snzzxn.popwindow.bottomdialog.ProvinceCityCountyTownBean;
import com.velbevel.snzzxn.popwindow.bottomdialog.RegionDialog;
import com.velbevel.snzzxn.utils.ToolUtil;

import java.util.List;
import java.util.Map;

/**
 * 新增收货地址；EditAddressActivity沿用此页面
 */
public class AddAddressActivity extends BaseActivty implements BaseView, View.OnClickListener, RegionDialog.OnPickListener {

    /**
     * Request keys for the four region levels, in the same order as regionIds and regionNames;
     * they are sent exactly as written.
     */
    protected static final String[] REGION = {"province", "city", "district", "twon"};
    protected EditText et_consignee, et_mobile, et_address;
    protected TextView tv_region, click_save;
    protected CheckBox cb_default;
    /**
     * Built with this activity as its view, so replies arrive in onSuccess and onFailed.
     */
    protected MyPresenter myPresenter = new MyPresenter(this);
    // 省、市、区、镇的 id 与名称
    protected String[] regionIds = new String[4], regionNames = new String[4];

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
        tv_region.setOnClickListener(this);
        click_save.setOnClickListener(this);
    }

    @Override
    public void onPick(List<ProvinceCityCountyTownBean> picked) {
        // All four slots are always filled, and levels the dialog did not return become "". A
        // shallower pick after a deeper one therefore leaves no town from before; for example,
        // three picked levels leave slot 3 empty.
        for (int i = 0; i < 4; i++) {
            regionIds[i] = i < picked.size() ? picked.get(i).id : "";
            regionNames[i] = i < picked.size() ? picked.get(i).name : "";
        }
        showRegion();
    }

    protected void showRegion() {
        StringBuilder sb = new StringBuilder();
        // Null slots are skipped, so a form opened without region extras shows nothing instead of
        // "null". Names are joined with no separator.
        for (String name : regionNames) if (name != null) sb.append(name);
        tv_region.setText(sb);
    }

    @Override
    public void onClick(View v) {
        if (v == tv_region) {
            new RegionDialog(this, this).show();
            return;
        }
        // Any click other than tv_region counts as save. Input is trimmed first, so a field
        // holding only spaces counts as empty.
        String consignee = et_consignee.getText().toString().trim(), mobile = et_mobile.getText().toString().trim(), address = et_address.getText().toString().trim();
        // Checks stop at the first failure and show only that tip. The mobile must be exactly 11
        // digits, so "+86" prefixes or spaces inside it fail. A region counts as chosen when the
        // province id is non-empty.
        if (consignee.isEmpty()) ToolUtil.showTip("请输入收货人");
        else if (mobile.isEmpty()) ToolUtil.showTip("请输入手机号码");
        else if (!mobile.matches("\\d{11}")) ToolUtil.showTip("请输入正确的手机号码");
        else if (regionIds[0] == null || regionIds[0].isEmpty()) ToolUtil.showTip("请选择所在地区");
        else if (address.isEmpty()) ToolUtil.showTip("请输入详细地址");
        else {
            // Built through the overridable map, so the edit screen can add address_id; is_default
            // is sent as "1" or "0".
            Map<String, Object> map = map("consignee", consignee, "mobile", mobile, "address", address, "is_default", cb_default.isChecked() ? "1" : "0");
            for (int i = 0; i < 4; i++) {
                // Each level sends its id under its key and its name under the key plus "name",
                // for example province and provincename.
                map.put(REGION[i], regionIds[i]);
                map.put(REGION[i] + "name", regionNames[i]);
            }
            myPresenter.shopaddAddress(map);
        }
    }

    // 请求参数；编辑页另带 address_id
    protected Map<String, Object> map(Object... kv) {
        return ShopReply.map(kv);
    }

    @Override
    public void onSuccess(Object t) {
        // A reply that ShopReply rejects leaves the form open; an accepted one shows the server
        // message and closes the screen.
        if (ShopReply.json(this, t) == null) return;
        ToolUtil.showTip(((BaseBean) t).getMsg());
        finish();
    }

    @Override
    public void onFailed(String msg) { ToolUtil.showTip("网络链接超时"); }

    @Override
    public void showLoading() { }

    @Override
    public void hideLoading() { }
}
