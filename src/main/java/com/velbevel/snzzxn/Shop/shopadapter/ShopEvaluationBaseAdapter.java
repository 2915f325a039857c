/*
 * Shows one evaluation row per goods item, each with a star rating and a text box. The entered
 * values are kept in arrays indexed by position, so they survive row recycling. Subclasses only
 * supply the image and name. Each row's Holder listens to its own RatingBar and EditText, writes
 * changes into the arrays for the position it is bound to, then calls the optional listeners.
 */
package com.velbevel.snzzxn.Shop.shopadapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velbevel.snzzxn.R;

import java.util.Arrays;
import java.util.List;

// 评价商品的条目（星级、评价内容），两种订单商品共用；子类只给出图片和名称
public abstract class ShopEvaluationBaseAdapter<T> extends BaseAdapter {
    private final List<T> list;
    private final Context context;
    /**
     * texts and ratings are sized once in the constructor, so only positions below the list's
     * starting size have stored values.
     */
    private final String[] texts;
    private final float[] ratings;
    private OnTextChangedListener onTextChangedListener;
    private OnRatingChangeListener onRatingChangeListener;

    public ShopEvaluationBaseAdapter(List<T> list, Context context) {
        this.list = list;
        this.context = context;
        // getCount() runs after list is assigned; a null list gives empty arrays.
        texts = new String[getCount()];
        ratings = new float[getCount()];
        Arrays.fill(texts, "");
        // Every item starts at 5 stars with empty text.
        Arrays.fill(ratings, 5);
    }

    protected abstract String image(T item);

    protected abstract String name(T item);

    public void setOnTextChangedListener(OnTextChangedListener listener) { onTextChangedListener = listener; }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) { onRatingChangeListener = listener; }

    @Override
    public int getCount() { return list == null ? 0 : list.size(); }

    @Override
    public Object getItem(int position) { return list.get(position); }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = convertView == null ? new Holder(LayoutInflater.from(context).inflate(R.layout.item_evaluation, parent, false)) : (Holder) convertView.getTag();
        // pos is set to -1 before rebinding, so the callbacks fired by setRating and setText below
        // are ignored. Without this, the old position's values would be written over by the new
        // row's values.
        holder.pos = -1;
        T item = list.get(position);
        Glide.with(context).load(image(item)).into((ImageView) holder.view.findViewById(R.id.iv_image));
        ((TextView) holder.view.findViewById(R.id.tv_name)).setText(name(item));
        holder.rb.setRating(ratings[position]);
        // Text is replaced only when it differs, so an unchanged box keeps its cursor and does not
        // fire the watcher again.
        if (!texts[position].equals(holder.et.getText().toString())) holder.et.setText(texts[position]);
        // From here on, user edits are recorded against this position.
        holder.pos = position;
        return holder.view;
    }

    // pos 为所绑定的位置，绑定中为 -1
    private class Holder implements TextWatcher, RatingBar.OnRatingBarChangeListener {
        final View view;
        final RatingBar rb;
        final EditText et;
        int pos = -1;

        Holder(View view) {
            this.view = view;
            view.setTag(this);
            rb = view.findViewById(R.id.rb_rating);
            et = view.findViewById(R.id.et_content);
            rb.setOnRatingBarChangeListener(this);
            et.addTextChangedListener(this);
        }

        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            // Changes made while binding arrive with pos -1 and are dropped.
            if (pos < 0) return;
            ratings[pos] = rating;
            if (onRatingChangeListener != null) onRatingChangeListener.onRatingChange(pos, rating);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { }

        @Override
        public void afterTextChanged(Editable s) {
            if (pos < 0) return;
            texts[pos] = s.toString();
            // The listener receives the whole current text, not just the changed part.
            if (onTextChangedListener != null) onTextChangedListener.onTextChanged(pos, texts[pos]);
        }
    }

    public interface OnTextChangedListener { void onTextChanged(int position, String content); }

    public interface OnRatingChangeListener { void onRatingChange(int position, float rating); }
}
