/*
 * Base for a detail screen that shows one item's image, name and introduction above a list of its
 * courses. initData passes the intent's id to the subclass's request, which is expected to fire
 * both a detail request and a course-list request. Both replies arrive in onSuccess, which tells
 * them apart by type: TeacherGetCourseBean and SchoolGetCourseBean fill the course list, and any
 * other BaseBean is handed to the subclass's detail() for the header. Each reply updates only its
 * own views, so the two can arrive in either order.
 */
package com.velbevel.snzzxn.activity.find;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velbevel.snzzxn.Constant;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.activity.course.CourseDetailsActivity;
import com.velbevel.snzzxn.activity.login.LoginActivity;
import com.velbevel.snzzxn.adapter.Main2Adapter;
import com.velbevel.snzzxn.base.BaseActivty;
import com.velbevel.snzzxn.myretrofit.bean.BaseBean;
import com.velbevel.snzzxn.myretrofit.bean.CourselistBean.Courselist;
import com.velbevel.snzzxn.myretrofit.bean.SchoolGetCourseBean;
import com.velbevel.snzzxn.myretrofit.bean.TeacherGetCourseBean;
import com.velbevel.snzzxn.myretrofit.present.MyPresenter;
import com.velbevel.snzzxn.myretrofit.view.BaseView;
import com.velbevel.snzzxn.utils.M;
import com.velbevel.snzzxn.utils.OpenUtil;
import com.velbevel.snzzxn.utils.ToolUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 名师、机构详情：图片、名称、简介，下方为其课程
 */
public abstract class FindDetailsActivity extends BaseActivty implements BaseView, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Protected so that subclasses can call the matching presenter methods from request.
     */
    protected MyPresenter myPresenter = new MyPresenter(this);
    ImageView iv_image;
    TextView tv_name, tv_introduce;
    Main2Adapter adapter = new Main2Adapter();

    // 发送详情与课程两个请求
    protected abstract void request(Map<String, Object> map);

    // 详情的图片、名称、简介
    protected abstract String[] detail(String json);

    @Override
    protected void initView() {
        iv_image = findViewById(R.id.iv_image);
        tv_name = findViewById(R.id.tv_name);
        tv_introduce = findViewById(R.id.tv_introduce);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        // The id extra is forwarded unchanged under the key id; if the extra is missing, null goes
        // into the map.
        map.put("id", getIntent().getStringExtra("id"));
        request(map);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // this.adapter is needed because the parameter named adapter hides the field.
        startActivity(new Intent(this, CourseDetailsActivity.class).putExtra("id", this.adapter.getItem(position).id));
    }

    @Override
    public void onSuccess(Object o) {
        // Non-BaseBean replies are ignored.
        if (!(o instanceof BaseBean)) return;
        BaseBean bean = (BaseBean) o;
        if (bean.getCode().equals("200")) {
            String json = null;
            try {
                json = M.getDecodeData(Constant.Request_Key, bean.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Course lists are checked first and every other successful reply is treated as the
            // detail. A new reply type added in request must therefore be listed here, or it will
            // be parsed as a detail.
            if (o instanceof TeacherGetCourseBean || o instanceof SchoolGetCourseBean) {
                List<Courselist> list = new Gson().fromJson(json, new TypeToken<List<Courselist>>() { }.getType());
                adapter.setNewData(list);
            } else {
                // detail() must return at least three entries in the order image, name,
                // introduction. For example, {url, name, text} sends url to Glide, name to tv_name
                // and text to tv_introduce.
                String[] detail = detail(json);
                Glide.with(this).load(detail[0]).into(iv_image);
                tv_name.setText(detail[1]);
                tv_introduce.setText(detail[2]);
            }
        } else if (bean.getCode().equals("999")) {
            OpenUtil.openLoginActivity(this, LoginActivity.class);
        } else {
            ToolUtil.showTip(bean.getMsg());
        }
    }

    /**
     * Failures are silent, and the header or the list simply stays blank.
     */
    @Override
    public void onFailed(String message) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
