/*
 * Base for activities with tabs over a ViewPager. After the layout and title are set, the subclass
 * builds its fragment list, then supplies the pager adapter; the titles are attached and the tabs
 * are linked to the pager.
 */
package com.velbevel.snzzxn.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.velbevel.snzzxn.R;

import butterknife.ButterKnife;

/**
 * 标签页+ViewPager的Activity基类，标签标题取自getmTitles()
 */
public abstract class CommonBasePagerActivity extends AppCompatActivity {
    protected ViewPager viewPager;
    protected TabLayout tabLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayoutId());
        ButterKnife.bind(this);
        BaseActivty.initTitle(this, getContent());
        // These ids are looked up directly, so every subclass layout must contain viewPager and
        // tabLayout.
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        // This must fill the fragment list before getPagerAdapter, which builds the adapter from
        // it.
        initFragmentList();
        BasePageFragmentAdapter adapter = getPagerAdapter();
        // Titles go in before the adapter is set so the tab labels are there when
        // setupWithViewPager reads them.
        adapter.setTitles(getmTitles());
        viewPager.setAdapter(adapter);
        // The limit equals the page count, so with three pages all of them stay alive and keep
        // their state when swiping.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        // Linking comes last, after the pager has its adapter, so the tabs are built from its
        // pages and titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    protected abstract void initFragmentList();

    protected abstract BasePageFragmentAdapter getPagerAdapter();

    protected abstract String[] getmTitles();

    protected abstract String getContent();

    protected abstract int setLayoutId();
}
