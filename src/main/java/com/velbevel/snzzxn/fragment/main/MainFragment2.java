/*
 * Shows a paged course list with three dropdown filters (teaching mode, course category, sort
 * order) and a toggle between a one-column list and a two-column grid. Each filter pick or layout
 * switch resets currentPage to 1, sets refresh mode and calls courselist, which builds a request
 * map from type, categoryid, sequence and page and hands it to MyPresenter. Replies come back
 * through onSuccess. Course pages are decoded with Constant.Request_Key, parsed with Gson, and
 * then either replace or extend the adapter data, while the category reply builds the two-level
 * category dropdown. The fields type, categoryid, sequence, currentPage and refreshState carry
 * state between these calls.
 */
package com.velbevel.snzzxn.fragment.main;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velbevel.snzzxn.Constant;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.activity.course.CourseDetailsActivity;
import com.velbevel.snzzxn.activity.course.SearchActivity;
import com.velbevel.snzzxn.activity.login.LoginActivity;
import com.velbevel.snzzxn.adapter.Main2Adapter;
import com.velbevel.snzzxn.adapter.Main2Adapter2;
import com.velbevel.snzzxn.base.SwitchRecyclerFragment;
import com.velbevel.snzzxn.myretrofit.bean.CourseCategoryBean;
import com.velbevel.snzzxn.myretrofit.bean.CourselistBean;
import com.velbevel.snzzxn.myretrofit.present.MyPresenter;
import com.velbevel.snzzxn.myretrofit.view.BaseView;
import com.velbevel.snzzxn.utils.EmptyUtil;
import com.velbevel.snzzxn.utils.M;
import com.velbevel.snzzxn.utils.OpenUtil;
import com.velbevel.snzzxn.utils.ToolUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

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

/**
 * 首页 课程Fragment
 */

public class MainFragment2 extends SwitchRecyclerFragment implements BaseView, DropdownI.SingleRow, DropdownI.DoubleRow {

    /**
     * Built with this fragment as its BaseView, so both course and category replies return to
     * onSuccess and onFailed here.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Filled by the category reply. onDoubleSingleChanged and onDoubleChanged look up ids by title
     * in this list, so they depend on that reply having arrived.
     */
    private List<CourseCategoryBean.CourseCategory> courseCategories;
    /**
     * Kept in a field so the list branch can remove the same decoration that the grid branch
     * added. A new one is created on each switch to the grid.
     */
    private GridSpacingItemDecoration gridSpacingItemDecoration;//网格布局间距
    /**
     * Teaching-mode id as a string, and empty means no type filter. The values "4" and "5" are not
     * sent as a type: courselist maps them to fixed category ids instead.
     */
    private String type = "";
    /**
     * categoryid is sent as a filter only when non-empty. parentCategoryId is the id of the last
     * first-level category tapped, and it is applied when that category's "全部" child is chosen.
     */
    private String categoryid = "",parentCategoryId = "";
    private String parentCategoryName = "";
    /**
     * Sort id taken from sortItems. "0" matches the first entry, which lv3 also preselects.
     */
    private String sequence = "0";
    /**
     * 1 means a vertical list drawn by Main2Adapter, and 2 means a two-column grid drawn by
     * Main2Adapter2.
     */
    private int typeView = 1;
    @BindView(R.id.titleContentgai2)
    TextView titleContent;
    //头部条件筛选
    @BindView(R.id.iv_titleRight)
    ImageView iv_titleRight;
    @ViewInject(R.id.btn1)
    @BindView(R.id.btn1)
    DropdownButton btn1;
    @ViewInject(R.id.btn2)
    @BindView(R.id.btn2)
    DropdownButton btn2;
    @ViewInject(R.id.btn3)
    @BindView(R.id.btn3)
    DropdownButton btn3;
    //布局切换
    @BindView(R.id.click_switchlist)
    LinearLayout click_switchlist;
    @BindView(R.id.iv_switchlist)
    ImageView iv_switchlist;
    @BindView(R.id.mask)
    View mask;
    @ViewInject(R.id.lv1)
    @BindView(R.id.lv1)
    DropdownColumnView lv1;
    @ViewInject(R.id.lv2)
    @BindView(R.id.lv2)
    DropdownColumnView lv2;
    @ViewInject(R.id.lv3)
    @BindView(R.id.lv3)
    DropdownColumnView lv3;
    /**
     * Both lists are built in sort, and onSingleChanged matches a picked item's text against them
     * to tell which dropdown fired.
     */
    private List<DropdownItemObject> sortItems;
    private List<DropdownItemObject> teachingModeItems;

    /**
     * Presets the filter from outside this page. Types 2 and 3 label btn1, while 4 and 5 label
     * btn2 and leave btn1 as it was. Before the page is added it only keeps the type, so its own
     * first load filters by it. The request goes out in refresh mode for page 1, so the reply
     * replaces the list.
     */
    public void setType(String type) {
        // The type is stored before the isAdded check, so a call made before attachment still
        // shapes the first courselist request.
        this.type = type;
        // btn1 and btn2 are bound only once the view exists, so the labels and the request are
        // skipped until the fragment is added.
        if (!isAdded()) {
            return;
        }
        if (("2").equals(type)) {
            btn1.setText("直播课");
        }else if (("3").equals(type)){
            btn1.setText("课程介绍");
        }else if (("4").equals(type)){
            btn2.setText("初阶");
        }else if (("5").equals(type)){
            btn2.setText("高阶");
        }else {
            btn1.setText("授课方式");
        }
        // Restarting at page 1 in refresh mode makes onSuccess replace the list instead of
        // appending to it.
        currentPage = 1;
        refreshState = Constant.RefreshState.STATE_REFRESH;
        initData();
    }


    //单例模式
    private static MainFragment2 mSingleton;

    /**
     * Returns one shared instance for the process. It is created on the first call inside a lock
     * on the class, and the null check is repeated inside the lock so that two racing callers do
     * not each create one.
     */
    public static MainFragment2 getInstance() {
        if (mSingleton == null) {
            synchronized (MainFragment2.class) {
                if (mSingleton == null) {
                    mSingleton = new MainFragment2();
                }
            }
        }
        return mSingleton;
    }

    @Override
    public void initView() {
        super.initView();
        // The dropdown columns and buttons are wired to the mask before sort runs, because sort
        // configures lv1, lv3, btn1 and btn3 right away.
        titleContent.setText("课堂");
        //初始化控件
        DropdownUtils.initFragment(getActivity(), this, view, mask);
        ViewUtils.injectFragmentViews(this, view, mask);
        // sort also sends the category request whose reply later fills lv2.
        sort();
    }

    @Override
    protected void initData() {
        courselist();
    }

    @NonNull
    @Override
    public BaseQuickAdapter getBaseAdapter() {
        // Chooses the adapter from the value of typeView at the moment of the call, so the click
        // handler sets typeView before it calls initAdapter.
        return typeView == 1 ? new Main2Adapter() : new Main2Adapter2();
    }

    /**
     * allCourses holds every loaded page in adapter order, so an adapter position indexes it directly.
     * courselists holds only the latest page.
     */
    private List<CourselistBean.Courselist> courselists,allCourses;

    //条目点击
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.click_item) {
            // The position indexes allCourses rather than courselists, so items from every loaded
            // page resolve to their own id. That id is passed to the details screen under the
            // extra "id".
            startActivity(new Intent(getActivity(), CourseDetailsActivity.class).putExtra("id",allCourses.get(position).id));
        }
    }

    @OnClick({R.id.click_switchlist,R.id.titleRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleRight:
                OpenUtil.openActivity(getActivity(), SearchActivity.class);
                break;
            case R.id.click_switchlist:
                // Both branches request page 1 in refresh mode and then swap the layout. For
                // example, tapping while in the grid (typeView 2) sets typeView to 1, installs a
                // LinearLayoutManager and removes the spacing decoration.
                if (typeView == 2) {
                    currentPage = 1;
                    refreshState = Constant.RefreshState.STATE_REFRESH;
                    initData();
                    typeView = 1;
                    Glide.with(getActivity()).load(R.drawable.liebiao_01).into(iv_switchlist);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.removeItemDecoration(gridSpacingItemDecoration);
                    initAdapter();
                } else {
                    currentPage = 1;
                    refreshState = Constant.RefreshState.STATE_REFRESH;
                    initData();
                    typeView = 2;
                    //修改切换图标
                    Glide.with(getActivity()).load(R.drawable.liebiao_02).into(iv_switchlist);
                    //设置间距
                    gridSpacingItemDecoration = new GridSpacingItemDecoration(2, 15, false);
                    // Spacing is added only for the grid and is removed again, through the stored
                    // field, when switching back to the list.
                    recyclerView.addItemDecoration(gridSpacingItemDecoration);
                    //设置布局样式
                    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    initAdapter();
                }
                break;
        }
    }
    //条件筛选
    public void sort() {
        // An empty map asks for every category. The reply is handled in onSuccess, where it builds
        // lv2.
        myPresenter.coursecategory(new HashMap<String, Object>());
        //授课方式（0为全部，1为点播课，2为直播课，3为课程介绍）
        teachingModeItems = new ArrayList<>();
        teachingModeItems.add(new DropdownItemObject(0, "全部", "全部"));
        teachingModeItems.add(new DropdownItemObject(1, "点播课", "点播课"));
        teachingModeItems.add(new DropdownItemObject(2, "直播课", "直播课"));
        teachingModeItems.add(new DropdownItemObject(3, "课程介绍", "课程介绍"));
        // The second argument presets the selected item by id: 3 when type is "3", and 0 ("全部") in
        // every other case.
        if (type.equals("3")) {
            lv1.setSingleRow(this)
                    .setSingleRowList(teachingModeItems, 3)
                    .setButton(btn1)
                    .show();
        }else {
            lv1.setSingleRow(this)
                    .setSingleRowList(teachingModeItems, 0)
                    .setButton(btn1)
                    .show();
        }
        // With no preset type, the button keeps its generic label rather than the text of the
        // preselected item.
        if (EmptyUtil.isEmpty(type)) {
            btn1.setText("授课方式");
        }
        //综合排序（0为智能排序，1为最热排序，2为最新排序，3为价格升序，4价格降序）
        sortItems = new ArrayList<>();
        sortItems.add(new DropdownItemObject(0, "智能排序", "智能排序"));
        sortItems.add(new DropdownItemObject(1, "最热排序", "最热排序"));
        sortItems.add(new DropdownItemObject(2, "最新排序", "最新排序"));
        sortItems.add(new DropdownItemObject(3, "价格升序", "价格升序"));
        sortItems.add(new DropdownItemObject(4, "价格降序", "价格降序"));
        lv3.setSingleRow(this)
                .setSingleRowList(sortItems, 0)
                .setButton(btn3)
                .show();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The three dropdown columns are hidden whenever the page is not the visible one and shown
        // again when it is.
        if (isVisibleToUser) {
            lv1.setVisibility(View.VISIBLE);
            lv2.setVisibility(View.VISIBLE);
            lv3.setVisibility(View.VISIBLE);
        } else {
            lv1.setVisibility(View.GONE);
            lv2.setVisibility(View.GONE);
            lv3.setVisibility(View.GONE);
        }
    }

    /**
     * Types "4" and "5" send type "0" with the fixed category "2" or "3" and ignore categoryid. In
     * every other case, type and categoryid are added only when non-empty, while sequence and page
     * are always sent. For example, type "", categoryid "7", sequence "1" and page 2 give
     * {categoryid=7, sequence=1, page=2}.
     */
    public void courselist() {
        if (type.equals("4")) {
            //初阶 所属分类为2
            Map<String, Object> map = new HashMap<>();
            map.put("type", "0");
            map.put("categoryid", "2");
            map.put("sequence", sequence);
            map.put("page", currentPage);
            myPresenter.courselist(map);
        } else if (type.equals("5")) {
            //高阶  所属分类为3
            Map<String, Object> map = new HashMap<>();
            map.put("type", "0");
            map.put("categoryid", "3");
            map.put("sequence", sequence);
            map.put("page", currentPage);
            myPresenter.courselist(map);
        } else {
            Map<String, Object> map = new HashMap<>();
            if (!EmptyUtil.isEmpty(type)) {
                map.put("type", type);
            }
            if (!EmptyUtil.isEmpty(categoryid)) {
                map.put("categoryid", categoryid);
            }
            map.put("sequence", sequence);
            map.put("page", currentPage);
            myPresenter.courselist(map);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onSuccess(Object response) {
        // Course and category replies are told apart by their class, and both checks run
        // independently on the same response.
        if (response instanceof CourselistBean) {
            CourselistBean bean = (CourselistBean) response;
            // "200" is success, "999" sends the user to the login screen, and any other code shows
            // the server message.
            if (bean.getCode().equals("200")) {
                // A refresh rebuilds allCourses and replaces the adapter contents. Load-more appends to
                // both. Data that is empty or fails to decode counts as an empty page.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    allCourses = new ArrayList<>();
                    //解码
                    String json = null;
                    try {
                        // If decoding throws, json stays null, Gson returns null for a null
                        // string, and the check below turns that into an empty list.
                        json = M.getDecodeData(Constant.Request_Key, bean.getData());
                        Log.e("返回参数课程分类", json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    courselists = new Gson().fromJson(json,
                            new TypeToken<List<CourselistBean.Courselist>>() {
                            }.getType());
                    if (courselists == null) {
                        courselists = new ArrayList<>();
                    }
                    mAdapter.setNewData(courselists);
                    allCourses.addAll(courselists);

                } else {
                    // On load-more, an empty data field ends paging before any decoding, so
                    // currentPage is not advanced.
                    courselists = new ArrayList<>();
                    if (EmptyUtil.isEmpty(bean.getData())) {
                        mAdapter.loadMoreEnd();
                        return;
                    }
                    //解码
                    String json = null;
                    try {
                        json = M.getDecodeData(Constant.Request_Key, bean.getData());
                        Log.e("返回参数", json);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    courselists = new Gson().fromJson(json,
                            new TypeToken<List<CourselistBean.Courselist>>() {
                            }.getType());
                    if (courselists == null) {
                        courselists = new ArrayList<>();
                    }
                    mAdapter.addData(courselists);
                    allCourses.addAll(courselists);
                }
                // A non-empty page advances currentPage, so the next load-more asks for the
                // following page. For example, a page-1 reply with 10 items leaves currentPage at
                // 2, while an empty reply marks the end and leaves it unchanged.
                if (courselists.size() > 0) {
                    mAdapter.loadMoreComplete();
                    currentPage++;
                } else {
                    mAdapter.loadMoreEnd();
                }
            }else if (bean.getCode().equals("999")){
                OpenUtil.openLoginActivity(getContext(), LoginActivity.class);
            }else {
                ToolUtil.showTip(bean.getMsg());
            }
        }

        if (response instanceof CourseCategoryBean) {
            if (((CourseCategoryBean) response).getCode().equals("200")) {
                courseCategories = new ArrayList<>();
                //解码
                String json = null;
                try {
                    json = M.getDecodeData(Constant.Request_Key, ((CourseCategoryBean) response).getData());
                    Log.e("返回参数", json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Unlike the course reply, there is no fallback to an empty list here, so the loop
                // below relies on a parsed list.
                courseCategories = new Gson().fromJson(json,
                        new TypeToken<List<CourseCategoryBean.CourseCategory>>() {
                        }.getType());
                List<DropdownItemObject> sortItemLeft = new ArrayList<>();
                List<DropdownItemObject> sortItemRight = new ArrayList<>();
                // The leading "全部" entry has id -1, the same id that is preselected below, so no
                // category is chosen at first.
                sortItemLeft.add(new DropdownItemObject(-1, "全部", "1群补"));
                for (int i = 0; i < courseCategories.size(); i++) {
                    // Left items use the parent's index as their id and its category id as their
                    // value.
                    sortItemLeft.add(new DropdownItemObject(i, courseCategories.get(i).title, courseCategories.get(i).id));
                    if (courseCategories.get(i).child.size() > 0) {
                        for (int j = 0; j < courseCategories.get(i).child.size(); j++) {
                            if (j == 0) {
                                // Every parent that has children gets a "全部" entry with child id
                                // -1 ahead of them, and each right item carries the parent index i
                                // and the child index j. For example, parent 0 with children A and
                                // B gives (0,-1,全部), (0,0,A), (0,1,B). Parents without children
                                // add nothing on the right.
                                sortItemRight.add(new DropdownItemObject(i, -1, "全部", "全部"));
                            }
                            sortItemRight.add(new DropdownItemObject(i, j, courseCategories.get(i).child.get(j).title, courseCategories.get(i).child.get(j).title));
                        }
                    }
                }
                lv2.setDoubleRow(this)
                        .setSingleRowList(sortItemLeft, -1)
                        .setDoubleRowList(sortItemRight, -1)
                        .setButton(btn2)
                        .show();
                // The list built above is label-neutral, so a preset type of "4" or "5" has its
                // label restored here after show.
                if (type.equals("4")){
                    btn2.setText("初阶");
                }else if (type.equals("5"))
                    btn2.setText("高阶");
                else {
                    btn2.setText("课程分类");
                }
            }
        }
    }


    /**
     * lv1 and lv3 both report here. The list is found by matching the text against teachingModeItems
     * first and then sortItems, and the texts in the two lists do not overlap.
     */
    @Override
    public void onSingleChanged(DropdownItemObject object) {
        // The teaching-mode list is checked first, and the return stops it from also matching
        // sortItems. The item id becomes the type, so "直播课" gives "2" and "全部" gives "0", which is
        // sent as a real type because it is not empty.
        for (int i = 0; i < teachingModeItems.size(); i++) {
            if (teachingModeItems.get(i).getText().equals(object.text)) {
                currentPage = 1;
                if (object.text.equals("全部")){
                    btn1.setText("授课方式");
                }else{
                    btn1.setText(object.text);
                }
                type = String.valueOf(teachingModeItems.get(i).id);
                refreshState = Constant.RefreshState.STATE_REFRESH;
                courselist();
                return;
            }
        }
        for (int i = 0; i < sortItems.size(); i++) {
            if (sortItems.get(i).getText().equals(object.text)) {
                // The sort item's id becomes the sequence parameter. For example, "价格降序" sends
                // "4".
                sequence = String.valueOf(sortItems.get(i).id);
                currentPage = 1;
                btn3.setText(object.text);
                refreshState = Constant.RefreshState.STATE_REFRESH;
                courselist();
                return;
            }
        }
    }

    @Override
    public void onDoubleSingleChanged(DropdownItemObject object) {
        // Choosing "全部" in the left column clears the category filter and reloads at once. Any
        // other parent only records its id and name, and no request is sent until a child is
        // picked.
        if (object.getText().equals("全部")){
            btn2.setText("课程分类");
            categoryid ="";
            currentPage = 1;
            refreshState = Constant.RefreshState.STATE_REFRESH;
            courselist();
        }
        for (int i = 0; i < courseCategories.size(); i++) {
            if (courseCategories.get(i).title.equals(object.text)){
                parentCategoryId = courseCategories.get(i).id;
                parentCategoryName = courseCategories.get(i).title;
            }
        }
    }

    @Override
    public void onDoubleChanged(DropdownItemObject object) {
        // A child "全部" applies the recorded parent id and shows the parent's name. Otherwise the
        // child is found by comparing object.value, which holds the child title, against every
        // child title, so the match is by title and not by index.
        if (object.text.equals("全部")){
            btn2.setText(parentCategoryName);
            categoryid = parentCategoryId;
            currentPage = 1;
            refreshState = Constant.RefreshState.STATE_REFRESH;
            courselist();
        }else {
            for (int i = 0; i < courseCategories.size(); i++) {
                for (int j = 0; j < courseCategories.get(i).child.size(); j++) {
                    if (courseCategories.get(i).child.get(j).title.equals(object.value)) {
                        categoryid = courseCategories.get(i).child.get(j).id;
                        currentPage = 1;
                        refreshState = Constant.RefreshState.STATE_REFRESH;
                        courselist();
                    }
                }
            }
        }
    }

    @Override
    public void onFailed(String msg) {
    }

    @Override
    public int setLayoutId() {
        // The base fragment inflates this layout, and that layout must contain every id bound in
        // MainFragment2_ViewBinding.
        return R.layout.fragment_main2;
    }

}
