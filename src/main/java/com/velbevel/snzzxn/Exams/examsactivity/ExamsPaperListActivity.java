/*
 * Lists exam papers for one first-level category, passed as the intent extra "id". The list can be
 * filtered by difficulty (lv1) and by second-level category (lv2), and it loads in pages using the
 * currentPage and refreshState inherited from SwitchRecyclerActivity. Every paper query goes
 * through usercourse, which sends first_cat_id, the optional filters and a page size of 10.
 * Results arrive in onSuccess, which either replaces or appends adapter rows. onCreate asks for
 * the category list that fills lv2, and sort fills lv1 with fixed levels. onResume resets to a
 * refresh of page 1, so the list reloads each time the screen returns.
 */
package com.velbevel.snzzxn.Exams.examsactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velbevel.snzzxn.Constant;
import com.velbevel.snzzxn.Exams.examsadapter.ExamsPaperListAdapter;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.activity.login.LoginActivity;
import com.velbevel.snzzxn.base.SwitchRecyclerActivity;
import com.velbevel.snzzxn.gsonadapter.MapTypeAdapter;
import com.velbevel.snzzxn.myretrofit.bean.ExamsCateListBean;
import com.velbevel.snzzxn.myretrofit.bean.ExamsPaperListBean;
import com.velbevel.snzzxn.myretrofit.present.MyPresenter;
import com.velbevel.snzzxn.myretrofit.view.BaseView;
import com.velbevel.snzzxn.utils.EmptyUtil;
import com.velbevel.snzzxn.utils.M;
import com.velbevel.snzzxn.utils.OpenUtil;
import com.velbevel.snzzxn.utils.ToolUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import fj.dropdownmenu.lib.concat.DropdownI;
import fj.dropdownmenu.lib.ion.ViewInject;
import fj.dropdownmenu.lib.ion.ViewUtils;
import fj.dropdownmenu.lib.pojo.DropdownItemObject;
import fj.dropdownmenu.lib.utils.DropdownUtils;
import fj.dropdownmenu.lib.view.DropdownButton;
import fj.dropdownmenu.lib.view.DropdownColumnView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExamsPaperListActivity extends SwitchRecyclerActivity implements BaseView, DropdownI.SingleRow {

    @BindView(R.id.mask)
    View mask;
    @ViewInject(R.id.lv1)
    @BindView(R.id.lv1)
    DropdownColumnView lv1;
    @ViewInject(R.id.lv2)
    @BindView(R.id.lv2)
    DropdownColumnView lv2;
    /**
     * The presenter reports back to this activity as a BaseView, through onSuccess and onFailed.
     */
    private MyPresenter myPresenter = new MyPresenter(this);

    /**
     * All rows loaded so far, across pages. userCourses holds only the most recently parsed page.
     */
    private List<ExamsPaperListBean.ExamsDataBean> allPapers;
    private List<ExamsPaperListBean.ExamsDataBean> userCourses;
    private List<ExamsCateListBean.CateList> catListBeans;
    /**
     * An empty string means the filter is not set, and usercourse then leaves its key out of the
     * request.
     */
    private String second_cat_id = "";
    private String level = "";
    private String first_cat_id = "";


    @ViewInject(R.id.btn1)
    @BindView(R.id.btn1)
    DropdownButton btn1;
    @ViewInject(R.id.btn2)
    @BindView(R.id.btn2)
    DropdownButton btn2;
    @BindView(R.id.titleContentshangcheng)
    TextView titleContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sent as "pid" so that the category request returns the subcategories of this first-level
        // category.
        first_cat_id = getIntent().getStringExtra("id");
        Log.e("tag", "first_cat_id====" + first_cat_id);
        //请求考试分类列表
        Map<String, Object> params = new HashMap<>();
        params.put("pid", first_cat_id);
        myPresenter.examscateList(params);
    }

    @Override
    public void initView() {
        super.initView();
        titleContent.setText("考试");
        DropdownUtils.init(this, mask);
        ViewUtils.injectViews(this, mask);
        first_cat_id = getIntent().getStringExtra("id");
        // Fills the difficulty dropdown and sets the placeholder labels of both buttons.
        sort();
    }

    @Override
    protected void initData() {
        usercourse();
    }

    @Override
    public int setLayoutId() {
        // The layout must contain every view id bound by the annotations above.
        return R.layout.activity_mycourselist;
    }

    @Override
    @NonNull
    public BaseQuickAdapter getBaseAdapter() {
        return new ExamsPaperListAdapter();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_item:
                // The detail screen receives the tapped paper's id as its "id" extra.
                Intent intent = new Intent(this, ExamsDetailsActivity.class);
                // allPapers holds the same rows as the adapter in the same order, so position picks
                // the paper that was tapped.
                intent.putExtra("id", allPapers.get(position).id);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailed(String error) {

    }

    @Override
    public void onSuccess(Object t) {

        // Two response types are handled: the paper list page and the category list.
        if (t instanceof ExamsPaperListBean) {
            ExamsPaperListBean bean = (ExamsPaperListBean) t;
            // The paper list code is an int, and 999 sends the user to login. The category
            // response compares its code as the string "200".
            if (bean.getCode() == 200) {
                // A refresh replaces the adapter contents and restarts allPapers. Any other state
                // appends the page to both.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    allPapers = new ArrayList<>();
                    String s = null;
                    try {
                        // The payload is decoded with Constant.Request_Key into a JSON array of
                        // papers. If decoding throws, the exception is printed and s stays null.
                        s = M.getDecodeData(Constant.Request_Key, bean.data);
                        Log.e("返回参数", s);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    userCourses = new Gson().fromJson(s, new TypeToken<List<ExamsPaperListBean.ExamsDataBean>>() {
                    }.getType());
                    mAdapter.setNewData(userCourses);
                    allPapers.addAll(userCourses);
                } else {
                    // An empty payload on a later page ends load-more without changing allPapers or
                    // currentPage.
                    if (EmptyUtil.isEmpty(bean.data)) {
                        mAdapter.loadMoreEnd();
                        return;
                    }
                    String s = null;
                    try {
                        s = M.getDecodeData(Constant.Request_Key, bean.data);
                        Log.e("返回参数", s);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    userCourses = new Gson().fromJson(s, new TypeToken<List<ExamsPaperListBean.ExamsDataBean>>() {
                    }.getType());
                    mAdapter.addData(userCourses);
                    allPapers.addAll(userCourses);
                }
                // A non-empty page advances currentPage, so the next load-more asks for the
                // following page. For example, a refresh that returns 10 rows moves currentPage
                // from 1 to 2. An empty page ends load-more.
                if (userCourses.size() > 0) {
                    mAdapter.loadMoreComplete();
                    currentPage++;
                } else {
                    mAdapter.loadMoreEnd();
                }
            } else if (bean.getCode() == 999) {
                OpenUtil.openLoginActivity(this, LoginActivity.class);
            } else {
                ToolUtil.showTip(bean.getMsg());
            }

        } else if (t instanceof ExamsCateListBean) {
            // The decoded JSON is read as a map through MapTypeAdapter. Its "cat_list" entry is
            // then serialized again and parsed as a list of CateList.
            if (((ExamsCateListBean) t).getCode().equals("200")) {
                String s = null;
                try {
                    s = M.getDecodeData(Constant.Request_Key, ((ExamsCateListBean) t).getData());
                    Log.e("返回参数", s);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Gson gson = new GsonBuilder().registerTypeAdapter(
                        new TypeToken<Map<String, List<ExamsCateListBean.CateList>>>() {
                        }.getType(),
                        new MapTypeAdapter()).create();
                Map<String, List<ExamsCateListBean.CateList>> maps = gson.fromJson(s, new TypeToken<Map<String, List<ExamsCateListBean.CateList>>>() {
                }.getType());
                catListBeans = gson.fromJson(new Gson().toJson(maps.get("cat_list")), new TypeToken<List<ExamsCateListBean.CateList>>() {
                }.getType());
                List<DropdownItemObject> categoryItems = new ArrayList<>();
                // The leading entry has id -1, which onSingleChanged turns into an empty
                // second_cat_id, meaning all categories. Entry i carries category i's id as its
                // value.
                categoryItems.add(new DropdownItemObject(-1, "全部试题", "全部"));
                for (int i = 0; i < catListBeans.size(); i++) {
                    categoryItems.add(new DropdownItemObject(i, catListBeans.get(i).title, catListBeans.get(i).id));
                }
                // -1 preselects the "全部试题" entry.
                lv2.setSingleRow(this).setSingleRowList(categoryItems, -1).setButton(btn2).show();
            }
        }
    }


    @OnClick({R.id.titleLeft})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleLeft:
                // Finishes this screen.
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentPage = 1;
        // Forces the next onSuccess to replace the list rather than append to it.
        refreshState = Constant.RefreshState.STATE_REFRESH;
        first_cat_id = getIntent().getStringExtra("id");
        usercourse();
    }

    public void sort() {
        myPresenter.coursecategory(new HashMap<>());
        // The ids 0 to 3 become the level parameter. Choosing "全部" sends level "0", because "0" is
        // not empty.
        levelItems = new ArrayList<>();
        levelItems.add(new DropdownItemObject(0, "全部", "全部"));
        levelItems.add(new DropdownItemObject(1, "简单", "简单"));
        levelItems.add(new DropdownItemObject(2, "普通", "普通"));
        levelItems.add(new DropdownItemObject(3, "困难", "困难"));


        lv1.setSingleRow(this)
                .setSingleRowList(levelItems, 0)
                .setButton(btn1).show();

        btn1.setText("难度级别");
        btn2.setText("试题分类");

    }


    private List<DropdownItemObject> levelItems;

    @Override
    public void onSingleChanged(DropdownItemObject object) {
        // Any item not in levelItems is treated as a pick from the category dropdown. Its value
        // becomes second_cat_id and the list restarts at page 1.
        if (!levelItems.contains(object)) {// 试题分类
            second_cat_id = object.id < 0 ? "" : object.value;
            currentPage = 1;
            refreshState = Constant.RefreshState.STATE_REFRESH;
            usercourse();
            return;
        }
        // The chosen entry is matched by its text, and its id becomes level. For example, picking
        // "普通" sets level to "2". Picking "全部" restores the button's placeholder label.
        for (int j = 0; j < levelItems.size(); j++) {
            if (levelItems.get(j).getText().equals(object.text)) {
                currentPage = 1;
                if (object.text.equals("全部")) {
                    btn1.setText("难度级别");
                } else {
                    btn1.setText(object.text);
                }
                level = String.valueOf(levelItems.get(j).id);
                refreshState = Constant.RefreshState.STATE_REFRESH;
                usercourse();
                break;
            }
        }

    }

    /**
     * Builds the paper query from the current filters and page. "limit" is the string "10", while
     * "page" is the int currentPage.
     */
    public void usercourse() {
        //请求试卷列表
        Map<String, Object> map = new HashMap<>();
        map.put("first_cat_id", first_cat_id);
        if (!EmptyUtil.isEmpty(second_cat_id)) {
            map.put("second_cat_id", second_cat_id);
        }
        if (!EmptyUtil.isEmpty(level)) {
            map.put("level", level);
        }
        map.put("limit", "10");
        map.put("page", currentPage);
        myPresenter.examspaperList(map);
    }

}
