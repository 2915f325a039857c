/*
 * Lists exam papers in the shared simple layout, each with its title and a subtitle giving
 * difficulty, question count and time limit. Taps on click_item are reported as child clicks.
 */
package com.velbevel.snzzxn.Exams.examsadapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.myretrofit.bean.ExamsPaperListBean.ExamsDataBean;

public class ExamsPaperListAdapter extends BaseQuickAdapter<ExamsDataBean, BaseViewHolder> {
    public ExamsPaperListAdapter() { super(R.layout.item_simple); }

    @Override
    protected void convert(BaseViewHolder helper, ExamsDataBean item) {
        // Level codes "1", "2" and "3" map to the easy, normal and hard labels; any other value,
        // null included, leaves the label empty.
        String level = "1".equals(item.level) ? "简单" : "2".equals(item.level) ? "普通" : "3".equals(item.level) ? "困难" : "";
        helper.getView(R.id.iv_image).setVisibility(View.GONE);
        // exams_time is read as seconds and shown in whole minutes by integer division, so "5400"
        // shows 90 and "100" shows 1; a non-numeric value throws NumberFormatException.
        helper.setText(R.id.tv_title, item.title)
                .setText(R.id.tv_subtitle, "难度：" + level + "    共" + item.question_num + "题    限时" + Integer.parseInt(item.exams_time) / 60 + "分钟")
                .addOnClickListener(R.id.click_item);
    }
}
