/*
 * Home-page institution section: shows logo, name and address in the simple item layout, and opens
 * the institution detail screen with the item's id.
 */
package com.velbevel.snzzxn.adapter;

import android.content.Context;
import android.view.View;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.activity.school.SchoolDetailsActivity;
import com.velbevel.snzzxn.myretrofit.bean.HomeDataBean.Organization;

import java.util.List;

public class Main1_AgencyRecommendAdapter extends Main1_BaseAdapter<Organization> {
    public Main1_AgencyRecommendAdapter(List<Organization> list, Context context) {
        // Every row uses item_simple, and a tap launches SchoolDetailsActivity.
        super(list, context, R.layout.item_simple, SchoolDetailsActivity.class);
    }

    @Override
    protected void bind(View v, Organization item) { Main2Adapter.bindSimple(v, item.logo, item.name, item.address); }

    /**
     * This value becomes the "id" extra that the detail screen reads.
     */
    @Override
    protected String id(Organization item) { return item.id; }
}
