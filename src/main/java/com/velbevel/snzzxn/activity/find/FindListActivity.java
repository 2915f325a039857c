/*
 * Generic paged list whose subclasses choose the request, the Gson element type, how an item maps
 * to row strings and which screen opens on a click. onCreate calls initData, which requests page
 * currentPage with limit 10. onSuccess decodes the page and either replaces or appends the adapter
 * data, depending on the inherited refreshState. A non-empty page advances currentPage so the next
 * initData call fetches the following page, while an empty or unparseable page ends load-more.
 */
package com.velbevel.snzzxn.activity.find;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.velbevel.snzzxn.Constant;
import com.velbevel.snzzxn.activity.login.LoginActivity;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.adapter.Main2Adapter;
import com.velbevel.snzzxn.base.BaseRecyclerActivity;
import com.velbevel.snzzxn.myretrofit.bean.BaseBean;
import com.velbevel.snzzxn.myretrofit.present.MyPresenter;
import com.velbevel.snzzxn.myretrofit.view.BaseView;
import com.velbevel.snzzxn.utils.M;
import com.velbevel.snzzxn.utils.OpenUtil;
import com.velbevel.snzzxn.utils.ToolUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资讯、名师、机构列表：分页加载，条目为 item_simple，点击按id打开详情
 */
public abstract class FindListActivity<T> extends BaseRecyclerActivity implements BaseView {
    protected MyPresenter myPresenter = new MyPresenter(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate has returned, so the first page is requested only once the
        // base class's own creation steps are done.
        initData();
    }

    protected abstract void request(Map<String, Object> map);

    protected abstract Type listType();

    // id、图片、标题、副标题
    protected abstract String[] row(T item);

    protected abstract Class<?> detailsActivity();

    @NonNull
    @Override
    public BaseQuickAdapter getMineAdapter() {
        return new BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_simple) {
            @Override
            protected void convert(BaseViewHolder helper, T item) {
                // row() must return four entries: the id at index 0, used only for the click, then
                // image, title and subtitle at indexes 1 to 3 for bindSimple.
                String[] row = row(item);
                Main2Adapter.bindSimple(helper.itemView, row[1], row[2], row[3]);
                // Registering click_item is what routes taps to onItemChildClick.
                helper.addOnClickListener(R.id.click_item);
            }
        };
    }

    @Override
    public void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", currentPage);
        map.put("limit", 10);
        request(map);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's id entry is passed as the id extra to whichever class detailsActivity returns.
        startActivity(new Intent(this, detailsActivity()).putExtra("id", row((T) adapter.getItem(position))[0]));
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object o) {
        if (!(o instanceof BaseBean)) return;
        BaseBean bean = (BaseBean) o;
        if (bean.getCode().equals("200")) {
            List<T> list = null;
            try {
                // If decoding or parsing throws, list stays null and the page is handled as the
                // end of the data.
                list = new Gson().fromJson(M.getDecodeData(Constant.Request_Key, bean.getData()), listType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A refresh replaces the shown rows with this page, and any other state appends the
            // page below them.
            if (refreshState == Constant.RefreshState.STATE_REFRESH) mAdapter.setNewData(list);
            else mAdapter.addData(list);
            if (list == null || list.isEmpty()) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
                // Advanced only on a non-empty page. For example, after page 1 returns 10 items
                // the next request asks for page 2, while an empty reply leaves the page number
                // unchanged.
                currentPage++;
            }
        } else if (bean.getCode().equals("999")) {
            OpenUtil.openLoginActivity(this, LoginActivity.class);
        } else {
            ToolUtil.showTip(bean.getMsg());
        }
    }

    @Override
    public void onFailed(String message) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
