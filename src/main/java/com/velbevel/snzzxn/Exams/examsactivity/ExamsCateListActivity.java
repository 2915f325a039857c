/*
 * Shows a list of exam categories and opens the paper list for a tapped category. Each onResume
 * calls initData, which sends a request with a pid parameter through MyPresenter. The reply
 * arrives in onSuccess, where the encoded data string is decoded with M.getDecodeData and the
 * shared request key, parsed with Gson into a map, and its "cat_list" entry becomes the adapter's
 * data. allCategories keeps a copy of that list, and onItemChildClick reads the tapped category's
 * id from it by position.
 */
package com.velbevel.snzzxn.Exams.examsactivity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velbevel.snzzxn.Constant;
import com.velbevel.snzzxn.Exams.examsadapter.ExamsCateListAdapter;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.activity.login.LoginActivity;
import com.velbevel.snzzxn.base.BaseRecyclerActivity;
import com.velbevel.snzzxn.gsonadapter.MapTypeAdapter;
import com.velbevel.snzzxn.myretrofit.bean.ExamsCateListBean;
import com.velbevel.snzzxn.myretrofit.present.MyPresenter;
import com.velbevel.snzzxn.myretrofit.view.BaseView;
import com.velbevel.snzzxn.utils.M;
import com.velbevel.snzzxn.utils.OpenUtil;
import com.velbevel.snzzxn.utils.ToolUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamsCateListActivity extends BaseRecyclerActivity implements BaseView{

    private List<ExamsCateListBean.CateList> catListBeans;
    private List<ExamsCateListBean.CateList> allCategories;
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Starts empty and nothing in this class changes it, so every request sends an empty pid.
     */
    private String pid = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_baserecycle;
    }

    @Override
    protected String getContent() {
        return "考试";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not only on first creation, refreshes the categories each time the user
        // comes back from the paper list.
        initData();
    }

    @NonNull
    @Override
    public BaseQuickAdapter getMineAdapter() {
        return new ExamsCateListAdapter();
    }

    @Override
    public void initData() {

        Map<String, Object> map = new HashMap<>();
        map.put("pid",pid);
        myPresenter.examscateList(map);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_item: {
                Intent i = new Intent(this, ExamsPaperListActivity.class);
                // position indexes allCategories, which a successful refresh response fills with
                // the same items it gives the adapter, so list rows and ids line up.
                i.putExtra("id",allCategories.get(position).id);
                startActivity(i);
            }
            break;
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof ExamsCateListBean){
            if (((ExamsCateListBean) result).getCode().equals("200")){
                // Only a response in the refresh state replaces the data; in any other state a 200
                // response is ignored.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    allCategories = new ArrayList<>();
                    String s = null;
                    try {
                        // If decoding throws, the exception is only printed and s stays null.
                        s = M.getDecodeData(Constant.Request_Key, ((ExamsCateListBean) result).getData());
                        Log.e("返回参数",s);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Registers MapTypeAdapter for the exact Map<String, List<CateList>> type, so
                    // the decoded top-level object is read through that adapter rather than Gson's
                    // default map handling.
                    Gson gson = new GsonBuilder()
                            .registerTypeAdapter(new TypeToken<Map<String, List<ExamsCateListBean.CateList> >>() {
                                    }.getType(),
                                    new MapTypeAdapter()).create();
                    Map<String, List<ExamsCateListBean.CateList> > maps=gson.fromJson(s,new TypeToken<Map<String,List<ExamsCateListBean.CateList> >>(){}.getType());
                    // The "cat_list" value is written back to JSON and parsed again as a typed
                    // list, turning whatever the map holds into CateList objects.
                    catListBeans = gson.fromJson(new Gson().toJson(maps.get("cat_list")), new TypeToken<List<ExamsCateListBean.CateList>>() {
                    }.getType());
                    mAdapter.setNewData(catListBeans);

                    allCategories.addAll(catListBeans);
                    // The whole category list arrives in one response, so load-more is ended
                    // straight away.
                    mAdapter.loadMoreEnd();
                }
            }else if(((ExamsCateListBean) result).getCode().equals("999")) {
                OpenUtil.openLoginActivity(ExamsCateListActivity.this, LoginActivity.class);
            } else {
                ToolUtil.showTip(((ExamsCateListBean) result).getMsg());
            }
        }
    }

    @Override
    public void onFailed(String message) {

    }
}
