/*
 * Row adapter for course lists, built on BaseQuickAdapter, that also holds static binders shared
 * by other lists. bindCourse builds a subtitle from teacher and course type and formats the price,
 * then hands image, title and subtitle to bindSimple, which fills the three common views. A
 * subclass may choose a different item layout through the protected constructor.
 */
package com.velbevel.snzzxn.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.myretrofit.bean.CourselistBean.Courselist;

// 课程列表（行）；bindCourse/bindSimple 也供其他课程、讲师、机构列表使用
public class Main2Adapter extends BaseQuickAdapter<Courselist, BaseViewHolder> {
    public Main2Adapter() { this(R.layout.item_course); }

    /**
     * Subclasses pass a layout that must contain the same view ids bindCourse looks up.
     */
    protected Main2Adapter(int layoutResId) { super(layoutResId); }

    @Override
    protected void convert(BaseViewHolder helper, Courselist item) {
        bindCourse(helper.itemView, item);
        // This registers click_item as a child view, so taps reach the host's
        // OnItemChildClickListener rather than a plain item click.
        helper.addOnClickListener(R.id.click_item);
    }

    public static void bindCourse(View v, Courselist course) {
        // An unknown or null type maps to an empty label.
        String type = typeName(course.type);
        // The teacher and type are joined only when both are present. A teacher name "A" with type
        // "2" gives "A · 直播课", "A" with type "9" gives just "A", and no teacher with type "1"
        // gives "点播课".
        String subtitle = course.teacher == null || course.teacher.isEmpty() ? type : type.isEmpty() ? course.teacher : course.teacher + " · " + type;
        bindSimple(v, course.image, course.title, subtitle);
        ((TextView) v.findViewById(R.id.tv_price)).setText(price(course.price));
    }

    /**
     * Only the codes "1", "2" and "3" have labels; any other value, null included, gives an empty
     * string.
     */
    public static String typeName(String type) {
        return "1".equals(type) ? "点播课" : "2".equals(type) ? "直播课" : "3".equals(type) ? "课程介绍" : "";
    }

    public static String price(String price) {
        // A null price, or one made only of zeros with an optional all-zero fraction, shows as
        // free. For example, "0" and "0.00" give "免费", while "0.50" gives "￥0.50" and "12" gives
        // "￥12".
        return price == null || price.matches("0*(\\.0+)?") ? "免费" : "￥" + price;
    }

    // item_simple / item_course 的图片、标题、副标题
    public static void bindSimple(View v, String image, String title, String subtitle) {
        // Glide loads the image against the row's own context; the layout must provide iv_image,
        // tv_title and tv_subtitle.
        Glide.with(v.getContext()).load(image).into((ImageView) v.findViewById(R.id.iv_image));
        ((TextView) v.findViewById(R.id.tv_title)).setText(title);
        ((TextView) v.findViewById(R.id.tv_subtitle)).setText(subtitle);
    }
}
