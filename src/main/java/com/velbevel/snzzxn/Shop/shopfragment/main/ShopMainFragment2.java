/*
 * Shows the shop cart: it loads the cart list through MyPresenter, shows it in a ListView, keeps a
 * running total of the checked items, and lets the user either check out or delete the checked
 * items. The load runs again on resume and each time the fragment is shown. MyPresenter sends its
 * results back to onSuccess, which rebuilds the adapter or reloads after a delete. The adapter
 * calls onChange when an item's state changes, and onChange recomputes the total and the
 * select-all box. The isDelete flag, flipped by the bianji view, decides what the bottom button
 * does.
 */
package com.velbevel.snzzxn.Shop.shopfragment.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbevel.snzzxn.Constant;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.Shop.shopactivity.ShopConfirmInfoActivity;
import com.velbevel.snzzxn.Shop.shopadapter.ItemShopCarAdapter;
import com.velbevel.snzzxn.activity.login.LoginActivity;
import com.velbevel.snzzxn.dialog.ConfirmDialog;
import com.velbevel.snzzxn.myretrofit.bean.BaseBean;
import com.velbevel.snzzxn.myretrofit.bean.ShopCartListBean;
import com.velbevel.snzzxn.myretrofit.present.MyPresenter;
import com.velbevel.snzzxn.myretrofit.view.BaseView;
import com.velbevel.snzzxn.utils.Lists;
import com.velbevel.snzzxn.utils.M;
import com.velbevel.snzzxn.utils.OpenUtil;
import com.velbevel.snzzxn.utils.ToolUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles its own clicks, presenter callbacks and adapter state changes, so this one instance is
 * passed as the listener for all three.
 */
@SuppressLint("InflateParams")
public class ShopMainFragment2 extends Fragment implements View.OnClickListener, BaseView, ItemShopCarAdapter.OnStateChangeListener {


    /**
     * Root view inflated in onCreateView. initView finds every child view through it.
     */
    private View view;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailed(String msg) {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden on the host activity's window while this screen is up.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        view = inflater.inflate(R.layout.shop_fragment_main3, container, false);
        // initView must run before initEvent, because initEvent attaches listeners to the views
        // that initView looks up.
        initView();
        initEvent();

        return view;
    }


    private boolean isCanback = false;

    /**
     * Factory that stores the isCanback flag on a new instance before it is attached.
     */
    public static ShopMainFragment2 getInstance(boolean isCanback) {
        ShopMainFragment2 fragment = new ShopMainFragment2();
        fragment.isCanback = isCanback;
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Reloads the cart each time the fragment is shown again with show/hide rather than being
        // recreated.
        if (!hidden) {

            initInfo();


        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pager-style visibility also triggers a reload. Together with onResume, a single
        // appearance can start more than one request.
        if (isVisibleToUser) {

            initInfo();


        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from checkout shows the cart as it is now.
        initInfo();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    private ListView listview;
    private CheckBox imageView_xuanze_shoping;
    private TextView button_lijigou_mai;
    private TextView textView_total_money;
    private LinearLayout titleLeft;
    private RelativeLayout sa;

    /**
     * Looks up every view this fragment uses. The title-left view is forced visible and finishes
     * the host activity.
     */
    private void initView() {
        zanwushuju = view.findViewById(R.id.zanwushuju);
        guangguang = view.findViewById(R.id.guangguang);
        bianji = view.findViewById(R.id.bianji);
        titleLeft = view.findViewById(R.id.titleLeft);
        titleLeft.setVisibility(View.VISIBLE);
        titleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        textView_heji = view.findViewById(R.id.textView_heji);
        textView_total_money = view.findViewById(R.id.textView_total_money);

        listview = view.findViewById(R.id.listView_shop_care);
        imageView_xuanze_shoping = view.findViewById(R.id.imageView_xuanze_shoping);
        button_lijigou_mai = view.findViewById(R.id.button_lijigou_mai);
        sa = view.findViewById(R.id.sa);
    }

    private TextView bianji;
    private TextView guangguang;
    private TextView textView_heji;
    private RelativeLayout zanwushuju;

    private void initEvent() {
        imageView_xuanze_shoping.setOnClickListener(this);
        bianji.setOnClickListener(this);
        button_lijigou_mai.setOnClickListener(this);
        guangguang.setOnClickListener(this);
    }

    /**
     * The presenter is given this fragment as its view, so request results come back through
     * onSuccess.
     */
    private MyPresenter myPresenter = new MyPresenter(this);

    /**
     * Clears the select-all box and shows a zero total before the request, because onSuccess
     * replaces the whole list and adapter, which drops any old selection.
     */
    private void initInfo() {
        imageView_xuanze_shoping.setChecked(false);
        textView_total_money.setText("￥" + 0);
        myPresenter.shopcartList(new HashMap<>());
    }

    /**
     * False means checkout mode and true means delete mode. Only the bianji click changes it, and
     * a reload does not reset it.
     */
    private boolean isDelete;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guangguang:
                // Simulates a click on the rb1 view in the host activity. This assumes the host
                // layout contains that view.
                getActivity().findViewById(R.id.rb1).performClick();
                break;
            case R.id.bianji:
                // Switching to delete mode hides the total, because the bottom button then deletes
                // instead of checking out. Switching back restores the total and the labels.
                isDelete = !isDelete;

                if (isDelete) {
                    textView_heji.setVisibility(View.INVISIBLE);
                    textView_total_money.setVisibility(View.INVISIBLE);
                    bianji.setText("完成");
                    button_lijigou_mai.setText("删除");
                } else {
                    textView_heji.setVisibility(View.VISIBLE);
                    textView_total_money.setVisibility(View.VISIBLE);
                    bianji.setText("编辑");
                    button_lijigou_mai.setText("结算");
                }

                break;

            case R.id.imageView_xuanze_shoping:
                // The CheckBox has already toggled by the time onClick runs, so isChecked gives
                // the new state, and that state is copied to every item.
                if (shopCartLists != null) {
                    for (ShopCartListBean.ShopCartList shopCartList : shopCartLists) {
                        shopCartList.setCheck(imageView_xuanze_shoping.isChecked());
                    }
                    // onChange ignores its arguments and rescans the whole list, so the zeros only
                    // satisfy its signature. It refreshes the total and resyncs the box.
                    onChange(0, 0, false);
                    shopCarAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.button_lijigou_mai:
                if (isDelete) {

                    // Deletion waits for the user to confirm in the dialog. DeletCarInfo runs only
                    // from the confirm callback.
                    confirmDialog = new ConfirmDialog(getActivity(),
                            R.style.CustomDialog);
                    confirmDialog.setContent("确认删除商品");
                    confirmDialog.setmOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(View view) {
                            DeletCarInfo();
                        }
                    });
                    confirmDialog.show();
                } else {


                    // Collects the cart_id of every checked item. If the list was never loaded,
                    // this stays empty and the empty-selection tip below is shown.
                    List<String> cart_ids = new ArrayList<>();
                    if (shopCartLists != null) {
                        for (int i = 0; i < shopCartLists.size(); i++) {
                            if (shopCartLists.get(i).isCheck) {
                                cart_ids.add(shopCartLists.get(i).cart_id);
                            }

                        }
                    }

                    if (cart_ids.size() == 0) {
                        ToolUtil.showTip("没有选择货物哟");
                        return;
                    }
                    // The checked ids go to ShopConfirmInfoActivity as a single comma-joined
                    // string extra named cart_ids.
                    Intent intent = new Intent(getActivity(), ShopConfirmInfoActivity.class);
                    intent.putExtra("cart_ids", Lists.listToString(cart_ids, ","));
                    startActivity(intent);
                }
        }

    }

    private ConfirmDialog confirmDialog;

    /**
     * Builds a comma-separated id list from the checked items and asks the presenter to delete
     * them. onSuccess receives the result as a BaseBean and reloads the cart.
     */
    private void DeletCarInfo() {

        Map<String, Object> params = new HashMap<>();

        if (shopCartLists == null) {
            ToolUtil.showTip("没有可以删除的商品");
            return;
        }
        // Each checked id is prefixed with a comma. For checked ids 5 and 9 the string becomes
        // ",5,9"; with nothing checked it stays empty, which the check below catches.
        String cart_ids = "";
        for (ShopCartListBean.ShopCartList shopCartList : shopCartLists) {
            if (shopCartList.isCheck()) {
                cart_ids = cart_ids + "," + shopCartList.getCart_id();
            }
        }
        if (TextUtils.isEmpty(cart_ids)) {
            ToolUtil.showTip("请选择将要删除的商品");
            return;
        }
        // Drops the leading comma, so ",5,9" is sent as "5,9".
        params.put("cart_ids", cart_ids.subSequence(1, cart_ids.length()).toString());

        myPresenter.shopdeleteCart(params);
    }

    private ItemShopCarAdapter shopCarAdapter;
    private List<ShopCartListBean.ShopCartList> shopCartLists;

    /**
     * A response code of "200" means success. "999" opens LoginActivity. Any other code shows the
     * server message as a tip. The cart-list branch is tested first, so a ShopCartListBean never
     * reaches the BaseBean branch.
     */
    @Override
    public void onSuccess(Object msg) {
        if (msg instanceof ShopCartListBean) {
            ShopCartListBean bean = (ShopCartListBean) msg;
            if (bean.getCode().equals("200")) {
                // The list is replaced before parsing. If decoding or parsing throws, the catch
                // leaves this empty list in place and does not build a new adapter.
                shopCartLists = new ArrayList<>();
                try {
                    // The payload is passed through M.getDecodeData with Constant.Request_Key, and
                    // the result is parsed as a JSON array of cart items.
                    String result = M.getDecodeData(Constant.Request_Key, bean.getData());
                    Log.e("返回参数", result);
                    Gson gson = new Gson();

                    shopCartLists = gson.fromJson(result, new TypeToken<List<ShopCartListBean.ShopCartList>>() {
                    }.getType());
                    // The zanwushuju view is shown only when the parsed list is null or empty. The
                    // list area and bottom bar are made visible either way.
                    if (shopCartLists == null || shopCartLists.size() == 0) {
                        zanwushuju.setVisibility(View.VISIBLE);

                    } else {
                        zanwushuju.setVisibility(View.GONE);

                    }
                    listview.setVisibility(View.VISIBLE);
                    sa.setVisibility(View.VISIBLE);
                    bianji.setVisibility(View.VISIBLE);
                    // A new adapter is built for every load, so no selection from a previous load
                    // carries over.
                    shopCarAdapter = new ItemShopCarAdapter(shopCartLists, getActivity());
                    shopCarAdapter.setOnStateChangeListener(this);
                    listview.setAdapter(shopCarAdapter);
                    Log.e("返回参数", result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (bean.getCode().equals("999")) {
                OpenUtil.openLoginActivity(getActivity(), LoginActivity.class);
            } else {
                ToolUtil.showTip(bean.getMsg());
            }
        } else if (msg instanceof BaseBean) {
            BaseBean bean = (BaseBean) msg;
            if (bean.getCode().equals("200")) {
                // A plain BaseBean here is the reply to the delete request, and success reloads
                // the cart.
                initInfo();
            } else if (bean.getCode().equals("999")) {
                OpenUtil.openLoginActivity(getActivity(), LoginActivity.class);
            } else {
                ToolUtil.showTip(bean.getMsg());
            }
        }
    }

    @Override
    public void onChange(int pos, int count, boolean checked) {
        double total = 0;
        // Starts as true, so an empty list leaves the select-all box checked with a total of zero.
        boolean isAll = true;
        for (ShopCartListBean.ShopCartList shopCartList : shopCartLists) {
            // Each checked item adds price times quantity, with both parsed from strings. For
            // example, price "12.5" and quantity "2" add 25.0. Any unchecked item clears isAll.
            if (shopCartList.isCheck())
                total = total + Double.valueOf(shopCartList.getShop_price()) * Double.valueOf(shopCartList.getGoods_num());
            else {
                isAll = false;
            }
        }
        // Setting the box here keeps it in step with the items: it is checked only when every item
        // is checked.
        imageView_xuanze_shoping.setChecked(isAll);
        // Formats the total to two decimal places, so 25.0 is shown as "￥25.00".
        DecimalFormat df = new DecimalFormat("0.00");
        textView_total_money.setText("￥" + df.format(total));
    }
}
