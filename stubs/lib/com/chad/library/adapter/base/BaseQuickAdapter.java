// Stand-in for BaseRecyclerViewAdapterHelper 2.x (BaseQuickAdapter), written from the app's calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public interface OnItemChildClickListener { void onItemChildClick(BaseQuickAdapter adapter, View view, int position); }
    public interface RequestLoadMoreListener { void onLoadMoreRequested(); }

    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;
    private OnItemChildClickListener childClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private boolean loading, loadEnd;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(int layoutResId) { this(layoutResId, null); }

    protected abstract void convert(K helper, T item);

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        K holder = (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        holder.adapter = this;
        convert(holder, mData.get(position));
        // Unlike the library, which calls the load-more listener when its own load-more footer
        // item is bound, this stub adds no footer and posts the call once the last data row is
        // bound.
        if (loadMoreListener != null && !loading && !loadEnd && position == mData.size() - 1) {
            loading = true;
            View host = recyclerView != null ? recyclerView : holder.itemView;
            // posted: the listener's reply may change the data, which is not allowed during layout
            host.post(new Runnable() {
                @Override public void run() { if (loading && loadMoreListener != null) loadMoreListener.onLoadMoreRequested(); }
            });
        }
    }

    /**
     * Counts data rows only, whereas the library's count also includes header, footer and
     * load-more views.
     */
    @Override
    public int getItemCount() { return mData.size(); }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        loading = false;
        loadEnd = false;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        if (newData == null || newData.isEmpty()) return;
        int start = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(start, newData.size());
    }

    public List<T> getData() { return mData; }

    public T getItem(int position) { return position >= 0 && position < mData.size() ? mData.get(position) : null; }

    public void loadMoreComplete() { loading = false; }

    public void loadMoreEnd() { loading = false; loadEnd = true; }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        this.recyclerView = recyclerView;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) { childClickListener = listener; }

    OnItemChildClickListener getOnItemChildClickListener() { return childClickListener; }
}
