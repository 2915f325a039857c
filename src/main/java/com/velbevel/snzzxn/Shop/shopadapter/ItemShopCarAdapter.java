/*
 * Supplies cart rows to a ListView and keeps each row's checked state on its cart item. Clicking a
 * checkbox writes the new state into the item, then reports position, quantity and state to the
 * single registered listener. The adapter holds the caller's list directly, so the page sees
 * isCheck changes on the same items.
 */
package com.velbevel.snzzxn.Shop.shopadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.myretrofit.bean.ShopCartListBean.ShopCartList;

import java.util.List;

// 购物车条目：显示数量，勾选改动后回调 onChange，页面据此重算合计
public class ItemShopCarAdapter extends BaseAdapter {
    private final List<ShopCartList> list;
    private final Context context;
    /**
     * Holds only one listener. When it is null, checkbox changes are still stored on the item but
     * not reported.
     */
    private OnStateChangeListener onStateChangeListener;

    public ItemShopCarAdapter(List<ShopCartList> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) { onStateChangeListener = listener; }

    @Override
    public int getCount() { return list == null ? 0 : list.size(); }

    @Override
    public Object getItem(int position) { return list.get(position); }

    @Override
    public long getItemId(int position) { return position; }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, so the checkbox, texts, image and click listener are all
        // rebound for the current position below.
        View v = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_shop_cart, parent, false);
        final ShopCartList item = list.get(position);
        final CheckBox cb = v.findViewById(R.id.cb_check);
        // The state comes from the item. The row uses a click listener rather than a change
        // listener, so this programmatic setChecked reports nothing.
        cb.setChecked(item.isCheck);
        Glide.with(context).load(item.image).into((ImageView) v.findViewById(R.id.iv_image));
        ((TextView) v.findViewById(R.id.tv_name)).setText(item.goods_name);
        ((TextView) v.findViewById(R.id.tv_price)).setText("￥" + item.shop_price);
        ((TextView) v.findViewById(R.id.tv_count)).setText("×" + item.goods_num);
        // A new listener replaces the recycled row's old one, so a click reports the position and
        // item now bound to the row.
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.setCheck(cb.isChecked());
                if (onStateChangeListener != null) onStateChangeListener.onChange(position, count(item), item.isCheck);
            }
        });
        return v;
    }

    /**
     * Quantity for the callback comes from goods_num parsed as an int. Text that fails to parse,
     * such as null or "2.0", counts as 1.
     */
    private static int count(ShopCartList item) {
        try {
            return Integer.parseInt(item.goods_num);
        } catch (Exception e) {
            return 1;
        }
    }

    public interface OnStateChangeListener { void onChange(int pos, int count, boolean checked); }
}
