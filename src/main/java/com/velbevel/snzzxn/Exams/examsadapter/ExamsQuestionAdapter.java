/*
 * Draws a question's options as item_option rows, colours each row by its Option.isSelect flag and
 * passes row taps on as positions to an OnItemClickListener. The adapter never changes selection
 * on a tap. The listener's owner calls setClick_position, or sets isSelect directly, and must then
 * refresh the adapter to show the new colours. The list is kept by reference, so the caller and
 * the adapter work on the same Option objects. Adapter1 and Adapter2 reuse all of this unchanged;
 * Adapter3 replaces row creation and binding.
 */
package com.velbevel.snzzxn.Exams.examsadapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.myretrofit.bean.ExamsStartExamsBean.Option;

import java.util.List;

// 单选题的选项（选中的高亮）；多选、判断、填空题的适配器继承它
public class ExamsQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final List<Option> list;
    protected final Context context;
    /**
     * Optional; while it is null, taps are ignored.
     */
    private OnItemClickListener itemClickListener;

    public ExamsQuestionAdapter(List<Option> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) { this.itemClickListener = itemClickListener; }

    // 单选：只选中这一项
    public void setClick_position(int click_position) {
        // Leaves exactly the option at click_position selected and clears the rest; an
        // out-of-range value such as -1 clears every option. Only the model changes, so the caller
        // must refresh the adapter.
        for (int i = 0; i < list.size(); i++) list.get(i).setSelect(i == click_position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The click listener is attached once per holder and reads the position at tap time, so a
        // recycled holder reports the row it currently shows.
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_option, parent, false)) { };
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // NO_POSITION occurs while a holder is being removed or the data change has not
                // been laid out yet; such taps are dropped.
                if (pos != RecyclerView.NO_POSITION && itemClickListener != null) itemClickListener.onItemClick(pos);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Option option = list.get(position);
        // A selected row uses colorPrimary for its content text and as the symbol's background,
        // with white symbol text; an unselected row uses text_main text on a bg_gray symbol.
        int color = context.getResources().getColor(option.isSelect ? R.color.colorPrimary : R.color.text_main);
        TextView symbol = holder.itemView.findViewById(R.id.tv_symbol);
        symbol.setText(option.symbol);
        symbol.setTextColor(option.isSelect ? Color.WHITE : color);
        symbol.setBackgroundColor(option.isSelect ? color : context.getResources().getColor(R.color.bg_gray));
        TextView content = holder.itemView.findViewById(R.id.tv_content);
        content.setText(option.content);
        content.setTextColor(color);
    }

    @Override
    public int getItemCount() { return list == null ? 0 : list.size(); }

    public interface OnItemClickListener { void onItemClick(int position); }
}
