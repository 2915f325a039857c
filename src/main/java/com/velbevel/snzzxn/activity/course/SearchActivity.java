/*
 * Searches courses by keyword and lists the matches, and each row opens CourseDetailsActivity.
 * Both the search button and the keyboard's editor action call search(), which checks the keyword
 * and sends it to MyPresenter.homesearch. The reply comes back in onSuccess, where a code 200
 * payload is decoded and parsed into a list that replaces whatever the previous search showed;
 * there is no paging. Code 999 opens LoginActivity and other codes show the server message.
 */
package com.velbevel.snzzxn.activity.course;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velbevel.snzzxn.Constant;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.activity.login.LoginActivity;
import com.velbevel.snzzxn.adapter.Main2Adapter;
import com.velbevel.snzzxn.base.BaseActivty;
import com.velbevel.snzzxn.myretrofit.bean.CourselistBean;
import com.velbevel.snzzxn.myretrofit.bean.HomeSearchBean;
import com.velbevel.snzzxn.myretrofit.present.MyPresenter;
import com.velbevel.snzzxn.myretrofit.view.BaseView;
import com.velbevel.snzzxn.utils.EmptyUtil;
import com.velbevel.snzzxn.utils.M;
import com.velbevel.snzzxn.utils.OpenUtil;
import com.velbevel.snzzxn.utils.ToolUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课程搜索
 */
public class SearchActivity extends BaseActivty implements BaseView, BaseQuickAdapter.OnItemChildClickListener {

    EditText et_keyword;
    TextView click_search, tv_empty;
    RecyclerView recyclerView;
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Shared by the list and the click handler: onItemChildClick reads the row's course id back
     * from it by position.
     */
    private Main2Adapter mAdapter = new Main2Adapter();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected String getContent() {
        return "搜索";
    }

    @Override
    protected void initView() {
        et_keyword = findViewById(R.id.et_keyword);
        click_search = findViewById(R.id.click_search);
        tv_empty = findViewById(R.id.tv_empty);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);
        click_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        // Returning true for every action id consumes the event, so any editor action, not just a
        // search action, triggers a request.
        et_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search();
                return true;
            }
        });
    }

    private void search() {
        // The keyword is trimmed first, so input made only of spaces counts as empty and sends
        // nothing.
        String keyword = et_keyword.getText().toString().trim();
        if (EmptyUtil.isEmpty(keyword)) {
            ToolUtil.showTip("请输入搜索内容");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        myPresenter.homesearch(map);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mAdapter's current data, which is the list from the latest successful
        // search.
        startActivity(new Intent(this, CourseDetailsActivity.class).putExtra("id", mAdapter.getItem(position).id));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onSuccess(Object response) {
        if (response instanceof HomeSearchBean) {
            HomeSearchBean bean = (HomeSearchBean) response;
            if (bean.getCode().equals("200")) {
                String json = null;
                try {
                    json = M.getDecodeData(Constant.Request_Key, bean.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The TypeToken keeps the element type at runtime, so Gson builds Courselist
                // objects rather than generic maps.
                List<CourselistBean.Courselist> list = new Gson().fromJson(json, new TypeToken<List<CourselistBean.Courselist>>() {
                }.getType());
                // setNewData swaps in the new results instead of appending them, so each search
                // starts a fresh list.
                mAdapter.setNewData(list);
                // The empty-state text shows only when EmptyUtil judges the parsed list empty, and
                // is hidden otherwise.
                tv_empty.setVisibility(EmptyUtil.isEmpty(list) ? View.VISIBLE : View.GONE);
            } else if (bean.getCode().equals("999")) {
                OpenUtil.openLoginActivity(this, LoginActivity.class);
            } else {
                ToolUtil.showTip(bean.getMsg());
            }
        }
    }

    /**
     * Network failures leave the previous results in place and show no message.
     */
    @Override
    public void onFailed(String msg) {
    }
}
