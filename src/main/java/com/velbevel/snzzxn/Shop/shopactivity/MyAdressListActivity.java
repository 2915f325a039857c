/*
 * Shows the user's shipping addresses in a recycler list, reloads them each time the screen
 * resumes, and opens the edit screen for a tapped address. onResume resets the paging state and
 * calls initData, which asks MyPresenter for the list. The result comes back through onSuccess,
 * which decrypts the payload, parses it with Gson, and fills in region names from the bundled
 * cn_region.json asset. It then gives the same rows to the adapter and to allAddresses. Item
 * clicks read allAddresses by position, so that list must stay in step with the adapter's rows.
 */
package com.velbevel.snzzxn.Shop.shopactivity;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velbevel.snzzxn.Constant;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.Shop.shopadapter.MyAdressListAdapter;
import com.velbevel.snzzxn.base.BaseRecyclerActivity;
import com.velbevel.snzzxn.myretrofit.bean.ShopGetAddressListBean;
import com.velbevel.snzzxn.myretrofit.present.MyPresenter;
import com.velbevel.snzzxn.myretrofit.view.BaseView;
import com.velbevel.snzzxn.popwindow.bottomdialog.ProvinceCityCountyTownBean;
import com.velbevel.snzzxn.utils.AssetsUtil;
import com.velbevel.snzzxn.utils.EmptyUtil;
import com.velbevel.snzzxn.utils.M;
import com.velbevel.snzzxn.utils.OpenUtil;
import com.velbevel.snzzxn.utils.ToolUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyAdressListActivity extends BaseRecyclerActivity implements BaseView {

    /**
     * The presenter is given this activity as its BaseView, so responses come back through
     * onSuccess and onFailed.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    private MyAdressListAdapter selectAdressListAdapter = new MyAdressListAdapter();
    /**
     * Mirrors the adapter's rows in the same order. It stays null until the first successful
     * refresh and is replaced on each later one.
     */
    private List<ShopGetAddressListBean.ShopGetAddressList> allAddresses;
    /**
     * The rows as parsed from the server, before any region names are filled in.
     */
    private List<ShopGetAddressListBean.ShopGetAddressList>shopGetAddressLists;

    /**
     * Only click_add is handled. It opens AddAddressActivity, and onResume reloads the list when
     * the user comes back.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick(R.id.click_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_add:
                OpenUtil.openActivity(this,AddAddressActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 and the refresh state makes onSuccess rebuild the list, so changes
        // made on the add or edit screens show up on return.
        currentPage = 1;
        refreshState = Constant.RefreshState.STATE_REFRESH;
        initData();
    }

    @Override
    protected String getContent() {
        return "我的地址";
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_myadress;
    }

    @NonNull
    @Override
    public BaseQuickAdapter getMineAdapter() {
        return selectAdressListAdapter;
    }

    @Override
    public void initData() {
        // Requests the list with no parameters; the rows arrive later in onSuccess.
        myPresenter.shopgetAddressList(new HashMap<>());
        // An "id" extra marks an address as selected in the adapter; when EmptyUtil reports it
        // empty, no selection is set.
        if(!EmptyUtil.isEmpty(getIntent().getStringExtra("id"))){
            selectAdressListAdapter.setSelect(getIntent().getStringExtra("id"));
        }
        // Redraws the rows already shown so the selection appears before the new response arrives.
        selectAdressListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_edit:
                Intent intent = new Intent(this, EditAddressActivity.class);
                intent.putExtra("id",allAddresses.get(position).address_id);
                intent.putExtra("consignee", allAddresses.get(position).consignee);
                intent.putExtra("mobile", allAddresses.get(position).mobile);
                intent.putExtra("province", allAddresses.get(position).province);
                intent.putExtra("provincename", allAddresses.get(position).provincename);
                intent.putExtra("city", allAddresses.get(position).city);
                intent.putExtra("cityname", allAddresses.get(position).cityname);
                intent.putExtra("twon", allAddresses.get(position).twon);
                intent.putExtra("twonname", allAddresses.get(position).twonname);
                intent.putExtra("district", allAddresses.get(position).district);
                intent.putExtra("districtname", allAddresses.get(position).districtname);
                intent.putExtra("address", allAddresses.get(position).address);
                intent.putExtra("is_default",allAddresses.get(position).is_default);
                startActivity(intent);
                break;
            case R.id.click_item:
                intent = new Intent(this, EditAddressActivity.class);
                intent.putExtra("id",allAddresses.get(position).address_id);
                intent.putExtra("consignee", allAddresses.get(position).consignee);
                intent.putExtra("mobile", allAddresses.get(position).mobile);
                intent.putExtra("province", allAddresses.get(position).province);
                intent.putExtra("provincename", allAddresses.get(position).provincename);
                intent.putExtra("city", allAddresses.get(position).city);
                intent.putExtra("cityname", allAddresses.get(position).cityname);
                intent.putExtra("twon", allAddresses.get(position).twon);
                intent.putExtra("twonname", allAddresses.get(position).twonname);
                intent.putExtra("district", allAddresses.get(position).district);
                intent.putExtra("districtname", allAddresses.get(position).districtname);
                intent.putExtra("address", allAddresses.get(position).address);
                intent.putExtra("is_default",allAddresses.get(position).is_default);
                startActivity(intent);
                // Closes the list, so backing out of the edit screen skips this screen.
                finish();
                break;
        }
    }
    /**
     * Both loading hooks are empty, so no progress indicator is shown while the request runs.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onSuccess(Object t) {//成功返回的对象

        if (t instanceof ShopGetAddressListBean) {
            // Success is the string "200"; any other code shows the server's message instead.
            if (((ShopGetAddressListBean) t).getCode().equals("200")) {//code等于成功返回值
                // Only the refresh state builds rows. Other states change nothing, since the whole
                // list arrives in one response.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    // New lists on every refresh, so earlier results never pile up in allAddresses.
                    allAddresses = new ArrayList<>();
                    String json = null;
                    try {
                        // If decryption throws, the stack trace is printed and json stays null
                        // when it reaches the Gson parse below.
                        json = M.getDecodeData(Constant.Request_Key, ((ShopGetAddressListBean) t).getData());//解密传过来的data
                        Log.e("返回参数",json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The anonymous TypeToken subclass gives Gson the generic element type, which
                    // a plain List.class could not.
                    shopGetAddressLists = new Gson().fromJson(json, new TypeToken<List<ShopGetAddressListBean.ShopGetAddressList>>() {
                    }.getType());

                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ProvinceCityCountyTownBean>>() {
                    }.getType();
                    //以list格式获取json数据
                    List<ProvinceCityCountyTownBean> regions = gson.fromJson(AssetsUtil.getJsonFile("cn_region.json",this), type);

                    List<ShopGetAddressListBean.ShopGetAddressList> list = new ArrayList<>();
                    //复制每个地址，并按地区编号填入省、市、区、镇的名称
                    for (int i = 0; i < shopGetAddressLists.size(); i++) {
                        // Each address is rebuilt field by field; the four *name fields are left
                        // unset here and filled only from the region table.
                        ShopGetAddressListBean.ShopGetAddressList       address = new ShopGetAddressListBean.ShopGetAddressList();
                        address.setAddress_id(shopGetAddressLists.get(i).address_id);
                        address.setConsignee(shopGetAddressLists.get(i).consignee);
                        address.setMobile(shopGetAddressLists.get(i).mobile);
                        address.setProvince(shopGetAddressLists.get(i).province);
                        address.setCity(shopGetAddressLists.get(i).city);
                        address.setDistrict(shopGetAddressLists.get(i).district);
                        address.setTwon(shopGetAddressLists.get(i).twon);
                        address.setAddress(shopGetAddressLists.get(i).address);
                        address.setIs_default(shopGetAddressLists.get(i).is_default);
                        // Each entry is checked against all four codes, so 3 addresses against R
                        // regions cost 3×R passes. A later matching entry overwrites an earlier
                        // one, and a code with no match leaves its name unset.
                        for (int j = 0; j < regions.size(); j++) {
                            if(regions.get(j).id.equals(shopGetAddressLists.get(i).province)){
                                address.setProvincename(regions.get(j).name);
                            }
                            if(regions.get(j).id.equals(shopGetAddressLists.get(i).city)){
                                address.setCityname(regions.get(j).name);
                            }
                            if(regions.get(j).id.equals(shopGetAddressLists.get(i).district)){
                                address.setDistrictname(regions.get(j).name);
                            }
                            if(regions.get(j).id.equals(shopGetAddressLists.get(i).twon)){
                                address.setTwonname(regions.get(j).name);
                            }
                        }
                        list.add(address);
                    }
                    // The adapter and allAddresses receive the same list in the same order, which keeps
                    // click positions valid.
                    mAdapter.setNewData(list);
                    allAddresses.addAll(list);
                    // Tells the adapter there is no further page to load.
                    mAdapter.loadMoreEnd();
                }
            } else {
                ToolUtil.showTip(((ShopGetAddressListBean) t).getMsg());//弹出错误信息
            }
        }

    }
    /**
     * Failures are ignored, and the previously shown rows stay on screen.
     */
    @Override
    public void onFailed(String message) {
    }
}
