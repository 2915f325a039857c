/*
 * Fragment version of the tab-and-pager base. The title is written straight into the inflated
 * view, with no back-button wiring. The fragment list is built, then the adapter is created,
 * titled and attached, and the tabs are linked, all before the view is returned.
 */
package com.velbevel.snzzxn.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbevel.snzzxn.R;

import butterknife.ButterKnife;

/**
 * 标签页+ViewPager的Fragment基类，标签标题取自getmTitles()
 */
public abstract class CommonBasePagerFragment extends Fragment {
    protected ViewPager viewPager;
    protected TabLayout tabLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutId(), container, false);
        // Views are bound against the inflated view, because the fragment's own view is not set
        // yet inside onCreateView.
        ButterKnife.bind(this, view);
        TextView titleContent = view.findViewById(R.id.titleContent);
        // The title view is optional; getContent is still called even when the view is absent.
        if (titleContent != null) titleContent.setText(getContent());
        // The layout must provide viewPager and tabLayout, or the calls below fail.
        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tabLayout);
        // The list must be ready before getPagerAdapter, which wraps it.
        initFragmentList();
        BasePageFragmentAdapter adapter = getPagerAdapter();
        // The titles are set before the adapter is attached, so the tabs pick up their labels.
        adapter.setTitles(getmTitles());
        viewPager.setAdapter(adapter);
        // Every page is kept in memory by setting the limit to the page count.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }

    protected abstract void initFragmentList();

    protected abstract BasePageFragmentAdapter getPagerAdapter();

    protected abstract String[] getmTitles();

    protected abstract String getContent();

    protected abstract int setLayoutId();
}
