/*
 * Shows a fixed menu page whose three entries open the news list, the exam category list and the
 * shop. It requests no data. Clicks reach onViewClicked through MainFragment3_ViewBinding, and the
 * page is built from fragment_main3.
 */
package com.velbevel.snzzxn.fragment.main;

import android.view.View;

import butterknife.OnClick;

import com.velbevel.snzzxn.Exams.examsactivity.ExamsCateListActivity;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.Shop.shopactivity.ShopMainActivity;
import com.velbevel.snzzxn.activity.find.NewsListActivity;
import com.velbevel.snzzxn.base.BaseFragment;
import com.velbevel.snzzxn.utils.OpenUtil;

/**
 * 其他（考试、新闻、商城）
 */

public class MainFragment3 extends BaseFragment {

    /**
     * Nothing is requested, so this page depends only on its layout and on the click handler
     * below.
     */
    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The handler is bound to three views by MainFragment3_ViewBinding: news, exams and the shop.
     */
    @OnClick({R.id.click_news, R.id.click_shop, R.id.click_exams})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.click_news) {
            OpenUtil.openActivity(getActivity(), NewsListActivity.class);
        } else if (view.getId() == R.id.click_exams) {
            OpenUtil.openActivity(getActivity(), ExamsCateListActivity.class);
        } else if (view.getId() == R.id.click_shop) {
            OpenUtil.openActivity(getActivity(), ShopMainActivity.class);
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_main3;
    }
}
