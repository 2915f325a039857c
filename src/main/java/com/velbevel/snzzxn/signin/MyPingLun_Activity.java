/*
 * Shows the comments the user has posted, reloading from page 1 on every resume, and opens the
 * commented check-in's detail on an item child click. initData sends the page request through
 * MyPresenter. onSuccess decodes the payload with Constant.Request_Key, parses it as a list of
 * comments and passes it to the adapter, replacing the list on refresh and appending to it on
 * load-more. currentPage and refreshState are inherited from the base class.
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
import com.velbevel.snzzxn.signin.adapter.MyPingLun_Adapter;
import com.velbevel.snzzxn.signin.bean.MyPingLun_Bean;
import com.velbevel.snzzxn.utils.M;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPingLun_Activity extends BaseRecyclerActivity implements BaseView {

    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * allComments backs the adapter, while pageComments holds only the latest page and decides
     * whether loading continues.
     */
    private List<MyPingLun_Bean.DatalistBean.DataBean> allComments;
    private List<MyPingLun_Bean.DatalistBean.DataBean> pageComments;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_ping_lun;
    }

    @Override
    protected String getContent() {
        return "我的评论";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initData runs on every resume, so the list reloads from page 1 after returning from the
        // detail screen.
        currentPage = 1;
        refreshState = Constant.RefreshState.STATE_REFRESH;
        initData();
    }

    /**
     * Sends the page in currentPage with a limit of 2000; onResume resets currentPage to 1 before
     * calling this.
     */
    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page", currentPage);
        map.put("limit", "2000");
        map.put("is_pc", "2");
        myPresenter.myPingLun(map);
    }

    @NonNull
    @Override
    public BaseQuickAdapter getMineAdapter() {
        return new MyPingLun_Adapter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(MyPingLun_Activity.this, SigninXiangQing_Activity.class);
        intent.putExtra("type","1");
        // Opens the detail of the commented check-in rather than of the comment: the id comes from
        // the item's clock and is sent with type "1".
        intent.putExtra("id", allComments.get(position).getClock().getId() + "");
        startActivity(intent);

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onSuccess(Object o) {
        if(o instanceof MyPingLun_Bean){
            MyPingLun_Bean bean = (MyPingLun_Bean) o;
            if (bean.getCode().equals("200")) {
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    pageComments = new ArrayList<MyPingLun_Bean.DatalistBean.DataBean>();
                    allComments = new ArrayList<MyPingLun_Bean.DatalistBean.DataBean>();

                    // The response payload is encoded and must be decoded before parsing
                    String json = null;
                    try {
                        json = M.getDecodeData(Constant.Request_Key, bean.getData());
                        Log.e("返回参数","我的评论列表："+json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Gson gson = new Gson();
                    // Here the decoded text is read as a bare JSON array of comments, unlike the
                    // wrapping object parsed for the check-in list.
                    Type type = new TypeToken<List<MyPingLun_Bean.DatalistBean.DataBean>>(){}.getType();
                    // allComments is replaced by Gson's list, so the ArrayList created above is
                    // dropped, and the adapter and later appends share the parsed list.
                    allComments = gson.fromJson(json, type);
                    // pageComments copies the same items, so both lists have the same count after
                    // a refresh.
                    pageComments.addAll(allComments);
                    mAdapter.setNewData(allComments);
                } else {
                    String json = null;
                    try {
                        json = M.getDecodeData(Constant.Request_Key, bean.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<MyPingLun_Bean.DatalistBean.DataBean>>(){}.getType();
                    pageComments = gson.fromJson(json, type);
                    // The new page is appended to the list the adapter already shows, and
                    // setNewData is handed that same growing list.
                    allComments.addAll(pageComments);
                    mAdapter.setNewData(allComments);
                }
                // An empty page ends load-more; otherwise currentPage advances, so a second page
                // of 3 comments moves it from 2 to 3.
                if (pageComments.size() > 0) {
                    mAdapter.loadMoreComplete();
                    currentPage++;

                } else {
                    mAdapter.loadMoreEnd();
                }

            } else {
                // A code other than "200" only shows the server message and leaves both lists as
                // they were.
                Toast.makeText(mContext, "" + bean.getMsg(), Toast.LENGTH_SHORT).show();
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
