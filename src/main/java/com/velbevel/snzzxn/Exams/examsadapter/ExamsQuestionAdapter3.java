/*
 * Turns each option of a fill-in question into a labelled text box and stores the typed text in a
 * values array indexed by position. Each edit is also passed to an optional OnTextChangedListener.
 * The text is kept in the adapter and not in the views, so a recycled row gets its own text back
 * when it is bound. The array is sized once in the constructor, so the option list must not grow
 * later.
 */
package com.velbevel.snzzxn.Exams.examsadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.myretrofit.bean.ExamsStartExamsBean.Option;

import java.util.List;

// 填空题：每个空一个输入框
public class ExamsQuestionAdapter3 extends ExamsQuestionAdapter {
    /**
     * One entry per option. An entry is null until the user types, and a null entry shows as an
     * empty box.
     */
    private final String[] values;
    private OnTextChangedListener onTextChangedListener;

    public ExamsQuestionAdapter3(List<Option> list, Context context) {
        super(list, context);
        // getItemCount already works here because super has stored list; a null list gives a
        // zero-length array.
        values = new String[getItemCount()];
    }

    public void setOnTextChangedListener(OnTextChangedListener listener) { onTextChangedListener = listener; }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_option, parent, false);
        // Hides the fixed content text and shows the editable field, so this adapter can use the
        // shared item_option layout.
        view.findViewById(R.id.tv_content).setVisibility(View.GONE);
        final EditText et = view.findViewById(R.id.et_content);
        et.setVisibility(View.VISIBLE);
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // tag 是所绑定的位置，绑定中为 null
                if (et.getTag() == null) return;
                // The text is stored in values before the listener is called, so the listener and
                // later binds see the same string.
                int pos = (Integer) et.getTag();
                values[pos] = s.toString();
                if (onTextChangedListener != null) onTextChangedListener.onTextChanged(pos, values[pos]);
            }
        });
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An option with no symbol is labelled by its 1-based position, so position 0 shows "1.".
        String symbol = list.get(position).symbol;
        ((TextView) holder.itemView.findViewById(R.id.tv_symbol)).setText(symbol == null || symbol.isEmpty() ? (position + 1) + "." : symbol);
        EditText et = holder.itemView.findViewById(R.id.et_content);
        // Without this, the setText below would run the watcher under the row's previous position
        // and copy this row's text into that other entry of values.
        et.setTag(null);
        et.setText(values[position]);
        // Set last, so only edits made by the user after binding are stored under this position.
        et.setTag(position);
    }

    public interface OnTextChangedListener { void onTextChanged(int position, String value); }
}
