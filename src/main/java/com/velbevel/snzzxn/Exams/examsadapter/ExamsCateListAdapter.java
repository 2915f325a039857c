/*
 * Shows each exam category as an item in the shared simple layout with only its title, hiding the
 * image and subtitle. Taps on click_item are reported as child clicks of the adapter.
 */
package com.velbevel.snzzxn.Exams.examsadapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.myretrofit.bean.ExamsCateListBean.CateList;

public class ExamsCateListAdapter extends BaseQuickAdapter<CateList, BaseViewHolder> {
    public ExamsCateListAdapter() { super(R.layout.item_simple); }

    @Override
    protected void convert(BaseViewHolder helper, CateList item) {
        helper.setText(R.id.tv_title, item.title).addOnClickListener(R.id.click_item);
        helper.getView(R.id.iv_image).setVisibility(View.GONE);
        helper.getView(R.id.tv_subtitle).setVisibility(View.GONE);
    }
}
