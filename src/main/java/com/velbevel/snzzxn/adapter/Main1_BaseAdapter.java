/*
 * Shared base for the home-page section lists. It inflates one fixed layout per row, lets
 * subclasses fill the row and choose its id, and on tap starts the target screen with that id
 * under "id". Rows inside a horizontal list get a fixed card width so several fit side by side.
 */
package com.velbevel.snzzxn.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

// 首页各栏目的列表：点击条目按 id 打开详情页
public abstract class Main1_BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final List<T> list;
    protected final Context context;
    private final int layoutId;
    /**
     * This is the activity class launched when a row is tapped.
     */
    private final Class<?> target;

    public Main1_BaseAdapter(List<T> list, Context context, int layoutId, Class<?> target) {
        this.list = list;
        this.context = context;
        this.layoutId = layoutId;
        this.target = target;
    }

    /**
     * Fills an inflated row with the item's data.
     */
    protected abstract void bind(View v, T item);

    /**
     * Gives the value sent as the "id" extra to the target screen.
     */
    protected abstract String id(T item);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The parent is cast to RecyclerView, so this adapter has to be attached to a RecyclerView
        // to read its layout manager.
        RecyclerView.LayoutManager layoutManager = ((RecyclerView) parent).getLayoutManager();
        // 横向滑动的栏目用固定宽度的卡片
        if (layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            // The width is 150 dp turned into pixels; for example, density 2.0 gives 300 px and
            // density 3.0 gives 450 px. Vertical lists keep the layout's own width.
            v.getLayoutParams().width = (int) (150 * context.getResources().getDisplayMetrics().density);
        }
        // An empty anonymous holder is enough because binding finds views on itemView directly.
        return new RecyclerView.ViewHolder(v) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is final so the click listener can capture the item of this binding, not a
        // position that may later change.
        final T item = list.get(position);
        bind(holder.itemView, item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, target).putExtra("id", id(item)));
            }
        });
    }

    /**
     * A null list counts as empty, so the adapter shows no rows instead of failing.
     */
    @Override
    public int getItemCount() { return list == null ? 0 : list.size(); }
}
