/*
 * Shows the user's own check-in records in a paged list and opens a record's detail screen when an
 * item child is clicked. onResume resets to page 1 in refresh mode and asks MyPresenter for the
 * records. The presenter calls back onSuccess, which decodes the encoded payload with
 * Constant.Request_Key, parses it with Gson and feeds the base class's adapter. refreshState
 * decides whether the new page replaces or extends the list, and currentPage advances after each
 * non-empty page.
 */
package com.velbevel.snzzxn.signin;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velbevel.snzzxn.Constant;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.base.BaseRecyclerActivity;
import com.velbevel.snzzxn.myretrofit.present.MyPresenter;
import com.velbevel.snzzxn.myretrofit.view.BaseView;
import com.velbevel.snzzxn.signin.adapter.MyDaKaJiLu_Adapter;
import com.velbevel.snzzxn.signin.bean.MyDaKajILu_Bean;
import com.velbevel.snzzxn.utils.M;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyDaKa_Activity extends BaseRecyclerActivity implements BaseView {

    /**
     * Built with this activity as its view, so results come back through onSuccess and onFailed.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * allCheckIns holds everything loaded since the last refresh and is the list the adapter
     * shows; pageCheckIns holds only the latest page and decides whether more pages remain.
     */
    private List<MyDaKajILu_Bean.DatalistBean.DataBean> allCheckIns;
    private List<MyDaKajILu_Bean.DatalistBean.DataBean> pageCheckIns;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_da_ka;
    }

    @Override
    protected String getContent() {
        return "我的打卡";
    }

    @Override
    protected void onResume() {
        // The request is sent on every resume, so the list reloads from page 1 after returning from
        // the detail screen.
        super.onResume();
        currentPage = 1;
        refreshState = Constant.RefreshState.STATE_REFRESH;
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page", currentPage);
        // Page 1 with a limit of 2000 asks for up to 2000 records in one response.
        map.put("limit", "2000");
        map.put("is_pc", "2");
        myPresenter.myDaKaJiLu(map);
    }
    /**
     * Left empty because the first request and every reload are sent from onResume.
     */
    @Override
    public void initData() {

    }

    @NonNull
    @Override
    public BaseQuickAdapter getMineAdapter() {
        return new MyDaKaJiLu_Adapter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(MyDaKa_Activity.this, SigninXiangQing_Activity.class);
        intent.putExtra("type","3");
        // position indexes allCheckIns, so the adapter must show that same list in the same
        // order.
        intent.putExtra("id", allCheckIns.get(position).getId() + "");
        startActivity(intent);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof MyDaKajILu_Bean) {
            MyDaKajILu_Bean myDaKajILu_bean = (MyDaKajILu_Bean) o;
            // Any code other than "200" skips parsing and only shows the server's message, leaving
            // both lists and currentPage unchanged.
            if (myDaKajILu_bean.getCode().equals("200")) {
                // Both branches parse the decoded text as an object that wraps the page's list, which
                // pageCheckIns holds.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    pageCheckIns = new ArrayList<MyDaKajILu_Bean.DatalistBean.DataBean>();
                    allCheckIns = new ArrayList<MyDaKajILu_Bean.DatalistBean.DataBean>();

                    // The response payload is encoded and must be decoded before parsing
                    String json = null;
                    try {
                        json = M.getDecodeData(Constant.Request_Key, myDaKajILu_bean.getData());
                        Log.e("返回参数", "我的打卡列表：" + json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Gson gson = new Gson();
                    MyDaKajILu_Bean.DatalistBean bean = gson.fromJson(json, MyDaKajILu_Bean.DatalistBean.class);
                    List<MyDaKajILu_Bean.DatalistBean.DataBean> data = bean.getData();
                    // The same parsed items go into both lists, so after a refresh allCheckIns and
                    // pageCheckIns have equal size.
                    allCheckIns.addAll(data);
                    pageCheckIns.addAll(data);
                    mAdapter.setNewData(allCheckIns);

                } else {
                    String json = null;
                    try {
                        json = M.getDecodeData(Constant.Request_Key, myDaKajILu_bean.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Gson gson = new Gson();
                    // On a load-more, pageCheckIns is replaced by the new page and appended to
                    // allCheckIns; for example, 3 items on page 1 and 2 on page 2 leave
                    // allCheckIns at 5 and pageCheckIns at 2.
                    pageCheckIns = gson.fromJson(json, MyDaKajILu_Bean.DatalistBean.class).getData();
                    allCheckIns.addAll(pageCheckIns);
                    mAdapter.setNewData(allCheckIns);
                }
                // A non-empty page advances currentPage for the next load-more, and an empty page
                // tells the adapter there is nothing more. For example, page 1 with 4 items sets
                // currentPage to 2; an empty page 2 then ends loading with currentPage still at 2.
                if (pageCheckIns.size() > 0) {
                    mAdapter.loadMoreComplete();
                    currentPage++;

                } else {
                    mAdapter.loadMoreEnd();
                }
            } else {
                Toast.makeText(mContext, "" + myDaKajILu_bean.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailed(String message) {

    }

    @Override
    public void hideLoading() {

    }
}
