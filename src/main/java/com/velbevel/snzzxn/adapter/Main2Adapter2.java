/*
 * Grid variant of Main2Adapter: same binding and child-click wiring, with only the item layout
 * changed.
 */
package com.velbevel.snzzxn.adapter;

import com.velbevel.snzzxn.R;

// 课程列表（宫格）
public class Main2Adapter2 extends Main2Adapter {
    public Main2Adapter2() {
        super(R.layout.item_course_grid);
    }
}
