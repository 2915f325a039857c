/*
 * Shows one check-in with its images and the comments on it, and lets the user post a new comment.
 * initView reads the id extra and sets up a plain comment list and the send button; initData
 * requests the detail and the comment list through MyPresenter. Every response comes back to
 * onSuccess, which checks the code first and then dispatches on the response type. A posted
 * comment reloads the comments, while detail and list payloads are decoded with
 * Constant.Request_Key and parsed with Gson before they fill the views.
 */
package com.velbevel.snzzxn.signin;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velbevel.snzzxn.Constant;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.activity.login.LoginActivity;
import com.velbevel.snzzxn.base.BaseActivty;
import com.velbevel.snzzxn.myretrofit.bean.BaseBean;
import com.velbevel.snzzxn.myretrofit.present.MyPresenter;
import com.velbevel.snzzxn.myretrofit.view.BaseView;
import com.velbevel.snzzxn.signin.bean.DaKaXiangQingPingLun_Bean;
import com.velbevel.snzzxn.signin.bean.DaKaXiangQingPingLun_Bean.DataBean;
import com.velbevel.snzzxn.signin.bean.DaKaXiangQing_Bean;
import com.velbevel.snzzxn.utils.M;
import com.velbevel.snzzxn.utils.OpenUtil;
import com.velbevel.snzzxn.utils.ToolUtil;
import com.velbevel.snzzxn.vip.bean.DuiHuan_Bean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 打卡详情及其评论。extra "id" 打卡id，"type" 来源（"3" 我的打卡，"1" 我的评论）
 */
public class SigninXiangQing_Activity extends BaseActivty implements BaseView {

    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * The check-in id from the "id" extra, sent as "id" to the detail call and as "clock_id" to
     * the comment list and to the comment post; it must be set before initData or a send click
     * reads it.
     */
    private String id;
    private EditText etComment;
    private BaseQuickAdapter<DataBean, BaseViewHolder> mAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_signin_xiang_qing;
    }

    @Override
    protected String getContent() {
        return "打卡详情";
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        etComment = findViewById(R.id.et_comment);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter = new BaseQuickAdapter<DataBean, BaseViewHolder>(R.layout.item_simple) {
            @Override
            protected void convert(BaseViewHolder helper, DataBean item) {
                // Each comment row shows "nick：content" with the time below it, and hides the
                // image view of the shared row layout.
                helper.setText(R.id.tv_title, item.nick + "：" + item.content).setText(R.id.tv_subtitle, item.create_time);
                helper.getView(R.id.iv_image).setVisibility(View.GONE);
            }
        });
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etComment.getText().toString().trim();
                // Blank or whitespace-only input is refused with a tip before any request is sent.
                if (content.isEmpty()) {
                    ToolUtil.showTip("请输入评论内容");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("clock_id", id);
                map.put("content", content);
                myPresenter.daKaPingLun(map);
            }
        });
    }

    @Override
    protected void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", getIntent().getStringExtra("type"));
        myPresenter.daKaXiangQing(map);
        // The detail and the comment list are requested together, and their responses may arrive
        // in either order because onSuccess tells them apart by type.
        loadComments();
    }

    private void loadComments() {
        Map<String, Object> map = new HashMap<>();
        map.put("clock_id", id);
        // The request is always for page 1 with a limit of 2000, so the comment list is never
        // paged and each reload replaces it whole.
        map.put("page", 1);
        map.put("limit", "2000");
        myPresenter.daKaPingLunList(map);
    }

    @Override
    public void onSuccess(Object o) {
        if (!(o instanceof BaseBean)) return;
        BaseBean bean = (BaseBean) o;
        // Code "999" sends the user to the login screen before any other handling.
        if (bean.getCode().equals("999")) {
            OpenUtil.openLoginActivity(this, LoginActivity.class);
        } else if (!bean.getCode().equals("200")) {
            ToolUtil.showTip(bean.getMsg());
        } else if (o instanceof DuiHuan_Bean) {
            ToolUtil.showTip(bean.getMsg());
            etComment.setText("");
            loadComments();
        } else {
            String json;
            try {
                // If decoding throws, the response is dropped without notice and the screen keeps
                // its current content.
                json = M.getDecodeData(Constant.Request_Key, bean.getData());
            } catch (Exception e) {
                return;
            }
            if (o instanceof DaKaXiangQingPingLun_Bean) {
                mAdapter.setNewData(new Gson().<List<DataBean>>fromJson(json, new TypeToken<List<DataBean>>() {
                }.getType()));
            } else if (o instanceof DaKaXiangQing_Bean) {
                DaKaXiangQing_Bean.DataBean data = new Gson().fromJson(json, DaKaXiangQing_Bean.DataBean.class);
                ((TextView) findViewById(R.id.tv_title)).setText(data.title);
                ((TextView) findViewById(R.id.tv_time)).setText(data.nick + "  " + data.create_time);
                ((TextView) findViewById(R.id.tv_content)).setText(data.content);
                LinearLayout images = findViewById(R.id.ll_images);
                // One ImageView per image URL is appended to ll_images and filled by Glide;
                // setAdjustViewBounds keeps each image's aspect ratio when the view is sized.
                for (String url : data.images) {
                    ImageView iv = new ImageView(this);
                    iv.setAdjustViewBounds(true);
                    images.addView(iv);
                    Glide.with(this).load(url).into(iv);
                }
            }
        }
    }

    @Override
    public void onFailed(String message) {
        // Every failed request shows the same timeout tip, whatever message arrives.
        ToolUtil.showTip("网络链接超时");
    }

    @Override
    public void showLoading() { }

    @Override
    public void hideLoading() { }
}
