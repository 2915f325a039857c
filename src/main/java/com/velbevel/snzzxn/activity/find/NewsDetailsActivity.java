/*
 * Shows one news article by the id from the launching intent. initView reads the id and initData
 * sends it to MyPresenter.articledetail. onSuccess then decodes the reply and fills the title, the
 * creation time and the HTML content. Code 999 opens LoginActivity, and other non-200 codes show
 * the server message.
 */
package com.velbevel.snzzxn.activity.find;

import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velbevel.snzzxn.Constant;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.activity.login.LoginActivity;
import com.velbevel.snzzxn.base.BaseActivty;
import com.velbevel.snzzxn.myretrofit.bean.ArticleDetailBean;
import com.velbevel.snzzxn.myretrofit.present.MyPresenter;
import com.velbevel.snzzxn.myretrofit.view.BaseView;
import com.velbevel.snzzxn.utils.M;
import com.velbevel.snzzxn.utils.OpenUtil;
import com.velbevel.snzzxn.utils.ToolUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 资讯详情，extra "id" 为资讯id
 */
public class NewsDetailsActivity extends BaseActivty implements BaseView {

    TextView tv_title, tv_time;
    WebView web_content;
    /**
     * Must be set by initView before initData sends it.
     */
    String id;
    private MyPresenter myPresenter = new MyPresenter(this);

    @Override
    protected int setLayoutId() {
        return R.layout.activity_newsdetails;
    }

    @Override
    protected String getContent() {
        return "资讯详情";
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        tv_title = findViewById(R.id.tv_title);
        tv_time = findViewById(R.id.tv_time);
        web_content = findViewById(R.id.web_content);
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        myPresenter.articledetail(map);
    }

    @Override
    public void onSuccess(Object o) {
        // Replies of other types are ignored.
        if (o instanceof ArticleDetailBean) {
            ArticleDetailBean bean = (ArticleDetailBean) o;
            if (bean.getCode().equals("200")) {
                String json = null;
                try {
                    // The payload is decoded with Constant.Request_Key before Gson parses it as an
                    // ArticleDetail.
                    json = M.getDecodeData(Constant.Request_Key, bean.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ArticleDetailBean.ArticleDetail article = new Gson().fromJson(json, ArticleDetailBean.ArticleDetail.class);
                tv_title.setText(article.title);
                tv_time.setText(article.create_time);
                // The content is loaded as it is, with no base URL. Unlike the course screen, it
                // gets no viewport or image-sizing wrapper, and relative links do not resolve
                // against the server.
                web_content.loadDataWithBaseURL(null, article.content, "text/html", "utf-8", null);
            } else if (bean.getCode().equals("999")) {
                OpenUtil.openLoginActivity(this, LoginActivity.class);
            } else {
                ToolUtil.showTip(bean.getMsg());
            }
        }
    }

    /**
     * Failures are not shown to the user.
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
