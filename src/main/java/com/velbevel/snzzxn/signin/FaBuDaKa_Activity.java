package com.velbevel.snzzxn.signin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.base.NoTitleBaseActivty;

/**
 * 发布打卡。视图由FaBuDaKa_Activity_ViewBinding绑定
 */
public class FaBuDaKa_Activity extends NoTitleBaseActivty {

    TextView dakaQuxiaoText, dakaFabuText;
    EditText dakaTitleEdittext, dakaNeirongEdittext;
    TextView dakaTishiText;
    RecyclerView mRecyclerView;
    ImageView dakaTianjiaImg;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_fabudaka;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.daka_quxiao_text:
                finish();
                break;
            case R.id.daka_fabu_text:
            case R.id.daka_tianjia_img:
                break;
        }
    }
}
