/*
 * Builds the answer sheet: one row per question section, with the section's type title above a
 * grid of square number cells, one cell per question. A cell is filled with the primary colour
 * when a saved answer for that question has content. Saved answers are read from shared
 * preferences under "exam" once, when the adapter is created, so answers saved later appear only
 * in a new adapter. Cell labels come from nums, keyed by section id.
 */
package com.velbevel.snzzxn.Exams.examsadapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import com.velbevel.snzzxn.Exams.examsjson.ExamsGoAnswerJson;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.myretrofit.bean.ExamsStartExamsBean.PaperQuestion;
import com.velbevel.snzzxn.utils.SharedPreferencesUtil;

import java.util.List;
import java.util.Map;

// 答题卡：每个题型一段题号，已答的高亮
public class ExamsSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Map<String, List<String>> nums;
    private final List<PaperQuestion> sections;
    private final Context context;
    /**
     * Maps a question id to the answer saved for that question.
     */
    private final Map<String, ExamsGoAnswerJson> answers = SharedPreferencesUtil.getHashMapData("exam", ExamsGoAnswerJson.class);

    public ExamsSheetAdapter(Map<String, List<String>> nums, List<PaperQuestion> sections, Context context) {
        this.nums = nums;
        this.sections = sections;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sheet, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PaperQuestion section = sections.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(section.muster.type_text);
        GridLayout grid = holder.itemView.findViewById(R.id.grid_num);
        // Removes the cells of an earlier bind, because a row can be recycled for another section.
        grid.removeAllViews();
        List<String> numbers = nums.get(section.muster.id);
        float density = context.getResources().getDisplayMetrics().density;
        // Size and margin are given in dp and converted to pixels; at density 2.0 a cell is 80 px
        // wide with 12 px margins.
        int size = (int) (40 * density), margin = (int) (6 * density);
        for (int i = 0; i < section.questionList.size(); i++) {
            // The regex needs a "content" key whose value starts with a character other than a
            // quote, so {"content":"A"} counts as answered and {"content":""} does not.
            ExamsGoAnswerJson savedAnswer = answers.get(section.questionList.get(i).id);
            // 有非空的作答内容才算已答（多选全取消、填空全空都不算）
            boolean done = savedAnswer != null && savedAnswer.answer != null && savedAnswer.answer.matches("(?s).*\"content\":\"[^\"].*");
            TextView tv = new TextView(context);
            // Uses the supplied label at index i if there is one, otherwise the 1-based index, so
            // a short or missing list still labels every question.
            tv.setText(numbers != null && i < numbers.size() ? numbers.get(i) : String.valueOf(i + 1));
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(done ? Color.WHITE : Color.DKGRAY);
            tv.setBackgroundColor(context.getResources().getColor(done ? R.color.colorPrimary : R.color.bg_gray));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = params.height = size;
            params.setMargins(margin, margin, margin, margin);
            grid.addView(tv, params);
        }
    }

    @Override
    public int getItemCount() { return sections == null ? 0 : sections.size(); }
}
