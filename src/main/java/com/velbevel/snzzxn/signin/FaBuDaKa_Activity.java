/*
 * Lets the user post a check-in with a title, body text and up to nine pictures. initView sets up
 * a three-column grid whose adapter data is the list of picked image Uris. The add button opens a
 * content picker with request code 1, and onActivityResult appends the returned Uri and refreshes
 * the counter. fabu checks both text fields, reads every picked Uri into bytes and passes a
 * title/content map plus the bytes to the presenter. The presenter's reply comes back in onSuccess
 * or onFailed. mRecyclerView, dakaTishiText and dakaTianjiaImg must be non-null before initView
 * runs.
 */
package com.velbevel.snzzxn.signin;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.activity.login.LoginActivity;
import com.velbevel.snzzxn.base.NoTitleBaseActivty;
import com.velbevel.snzzxn.myretrofit.present.MyPresenter;
import com.velbevel.snzzxn.myretrofit.view.BaseView;
import com.velbevel.snzzxn.utils.OpenUtil;
import com.velbevel.snzzxn.utils.ToolUtil;
import com.velbevel.snzzxn.vip.bean.DuiHuan_Bean;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布打卡。视图由FaBuDaKa_Activity_ViewBinding绑定
 */
public class FaBuDaKa_Activity extends NoTitleBaseActivty implements BaseView {

    TextView dakaQuxiaoText, dakaFabuText;
    EditText dakaTitleEdittext, dakaNeirongEdittext;
    TextView dakaTishiText;
    RecyclerView mRecyclerView;
    ImageView dakaTianjiaImg;
    /**
     * Built with this activity as its view, so request results come back to this class's onSuccess
     * and onFailed.
     */
    private MyPresenter myPresenter = new MyPresenter(this);
    /**
     * Its data list is the only record of the picked images; showCount, onActivityResult and fabu
     * all read or change it.
     */
    private BaseQuickAdapter<Uri, BaseViewHolder> mAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_fabudaka;
    }

    @Override
    protected void initView() {
        // Three columns, so the nine-image limit fills at most three rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(mAdapter = new BaseQuickAdapter<Uri, BaseViewHolder>(R.layout.item_simple) {
            @Override
            protected void convert(BaseViewHolder helper, Uri item) {
                Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.iv_image));
            }
        });
        // Called once at startup so the hint reads 0/9 and the add button shows before anything is
        // picked.
        showCount();
    }

    /**
     * Refreshes the hint from the adapter size and hides the add image at nine; with 8 picked the
     * hint reads 8/9 and the button stays, and after the ninth it is GONE, so no further picker
     * can start from it.
     */
    private void showCount() {
        int count = mAdapter.getData().size();
        dakaTishiText.setText("添加图片（已选" + count + "/9张）");
        dakaTianjiaImg.setVisibility(count < 9 ? View.VISIBLE : View.GONE);
    }

    public void onViewClicked(View view) {
        // Ids other than these three are ignored.
        switch (view.getId()) {
            case R.id.daka_quxiao_text:
                finish();
                break;
            case R.id.daka_fabu_text:
                fabu();
                break;
            case R.id.daka_tianjia_img:
                // Request code 1 must match the check in onActivityResult, or picked images are
                // never added.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without a Uri are dropped; nothing here
        // filters a Uri that is already in the list, so picking the same image twice adds it
        // twice.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            mAdapter.addData(Collections.singletonList(data.getData()));
            showCount();
        }
    }

    private void fabu() {
        // Both values are trimmed, so text made only of whitespace counts as empty.
        String title = dakaTitleEdittext.getText().toString().trim(), content = dakaNeirongEdittext.getText().toString().trim();
        if (title.isEmpty() || content.isEmpty()) {
            // When both fields are empty, only the title prompt is shown.
            ToolUtil.showTip(title.isEmpty() ? "请输入标题" : "请输入内容");
            return;
        }
        // Bytes are collected in adapter order, so they match the order shown in the grid.
        List<byte[]> images = new ArrayList<>();
        try {
            for (Uri uri : mAdapter.getData()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // try-with-resources closes each stream even when read throws; any exception from
                // opening or reading falls to the catch below.
                try (InputStream in = getContentResolver().openInputStream(uri)) {
                    byte[] buf = new byte[8192];
                    // Copies in 8 KB chunks and stops when read returns -1 at end of stream.
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
                images.add(out.toByteArray());
            }
        } catch (Exception e) {
            ToolUtil.showTip("图片读取失败");
            return;
        }
        // Only the two text fields go into the map; the image bytes travel as a separate argument.
        Map<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put("content", content);
        myPresenter.tiJiaoDaKa(map, images);
    }

    @Override
    public void onSuccess(Object o) {
        // Replies of any other type are ignored.
        if (o instanceof DuiHuan_Bean) {
            DuiHuan_Bean bean = (DuiHuan_Bean) o;
            // Code "999" opens the login screen without showing the server message; any other code
            // shows the message, and only "200" also closes this screen.
            if (bean.getCode().equals("999")) {
                OpenUtil.openLoginActivity(this, LoginActivity.class);
            } else {
                ToolUtil.showTip(bean.getMsg());
                if (bean.getCode().equals("200")) finish();
            }
        }
    }

    @Override
    public void onFailed(String message) {
        // Every failure shows the same timeout text; the message from the presenter is not used.
        ToolUtil.showTip("网络链接超时");
    }

    @Override
    public void showLoading() { }

    @Override
    public void hideLoading() { }
}
