/*
 * Institution list screen on top of FindListActivity. It supplies the layout, title, request and
 * element type, maps each Organization to a row of strings, and names the detail screen that rows
 * lead to.
 */
package com.velbevel.snzzxn.activity.school;

import com.google.gson.reflect.TypeToken;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.activity.find.FindListActivity;
import com.velbevel.snzzxn.myretrofit.bean.HomeOrganizationListBean.Organization;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * 机构列表
 */
public class SchoolListActivity extends FindListActivity<Organization> {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_schoollist;
    }

    @Override
    protected String getContent() {
        return "机构";
    }

    @Override
    protected void request(Map<String, Object> map) {
        myPresenter.homeorganizationList(map);
    }

    @Override
    protected Type listType() {
        // An anonymous TypeToken subclass keeps the generic type List<Organization>, which a plain
        // class literal loses to erasure, so Gson can build typed elements.
        return new TypeToken<List<Organization>>() { }.getType();
    }

    @Override
    protected String[] row(Organization organization) {
        // The id comes first, then logo, name and address; the base class reads these by position.
        return new String[]{organization.id, organization.logo, organization.name, organization.address};
    }

    @Override
    protected Class<?> detailsActivity() {
        // SchoolDetailsActivity takes the id under the extra "id".
        return SchoolDetailsActivity.class;
    }
}
