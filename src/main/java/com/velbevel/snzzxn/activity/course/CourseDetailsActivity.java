/*
 * Loads one course by the id passed in the launching intent and fills the header views and an HTML
 * body from the reply. initView reads the id and binds the views. initData sends the id to
 * MyPresenter.coursedetail, and the reply arrives in onSuccess, which decodes the payload with
 * M.getDecodeData and parses it with Gson before binding. Code 200 fills the screen, code 999
 * opens LoginActivity, and any other code shows the server message.
 */
package com.velbevel.snzzxn.activity.course;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.velbevel.snzzxn.Constant;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.activity.login.LoginActivity;
import com.velbevel.snzzxn.adapter.Main2Adapter;
import com.velbevel.snzzxn.base.BaseActivty;
import com.velbevel.snzzxn.myretrofit.bean.CourseDetailBean;
import com.velbevel.snzzxn.myretrofit.present.MyPresenter;
import com.velbevel.snzzxn.myretrofit.view.BaseView;
import com.velbevel.snzzxn.utils.M;
import com.velbevel.snzzxn.utils.OpenUtil;
import com.velbevel.snzzxn.utils.ToolUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 课程详情，extra "id" 为课程id
 */
public class CourseDetailsActivity extends BaseActivty implements BaseView {

    ImageView iv_image;
    TextView tv_title, tv_teacher, tv_type, tv_price;
    WebView web_content;
    /**
     * Set in initView and read by initData, so initView has to run before initData or a null id is
     * sent.
     */
    String id;
    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    protected int setLayoutId() {
        return R.layout.activity_coursedetails;
    }

    @Override
    protected String getContent() {
        return "课程详情";
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        iv_image = findViewById(R.id.iv_image);
        tv_title = findViewById(R.id.tv_title);
        tv_teacher = findViewById(R.id.tv_teacher);
        tv_type = findViewById(R.id.tv_type);
        tv_price = findViewById(R.id.tv_price);
        web_content = findViewById(R.id.web_content);
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        myPresenter.coursedetail(map);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onSuccess(Object response) {
        // Replies of any other type are ignored.
        if (response instanceof CourseDetailBean) {
            CourseDetailBean bean = (CourseDetailBean) response;
            if (bean.getCode().equals("200")) {
                String json = null;
                try {
                    // The payload in getData is encoded, so it is decoded with
                    // Constant.Request_Key before Gson parses it into a CourseDetail.
                    json = M.getDecodeData(Constant.Request_Key, bean.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                CourseDetailBean.CourseDetail course = new Gson().fromJson(json, CourseDetailBean.CourseDetail.class);
                Glide.with(this).load(course.image).into(iv_image);
                tv_title.setText(course.title);
                tv_teacher.setText(course.teacher);
                // Type and price go through Main2Adapter's helpers, so this screen formats them
                // the same way as the course list rows.
                tv_type.setText(Main2Adapter.typeName(course.type));
                tv_price.setText(Main2Adapter.price(course.price));
                // The body is wrapped in a page with a device-width viewport and a style that caps
                // image width at 100% with automatic height, so wide images shrink to fit the
                // WebView. Constant.Base_Url is the base URL, so relative links and images in the
                // content resolve against it.
                web_content.loadDataWithBaseURL(Constant.Base_Url, "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\" />"
                        + "<style>img{max-width:100% !important;height:auto !important;}</style></head><body>" + course.content, "text/html", "utf-8", null);
            } else if (bean.getCode().equals("999")) {
                OpenUtil.openLoginActivity(this, LoginActivity.class);
            } else {
                ToolUtil.showTip(bean.getMsg());
            }
        }
    }

    /**
     * Network failures are not reported on this screen.
     */
    @Override
    public void onFailed(String msg) {
    }
}
