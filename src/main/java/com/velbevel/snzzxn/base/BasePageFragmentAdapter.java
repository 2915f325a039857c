/*
 * Pager adapter that keeps a fixed list of fragments and an optional title array for tab labels.
 */
package com.velbevel.snzzxn.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePageFragmentAdapter extends FragmentPagerAdapter {
    protected Context mContext;
    private List<Fragment> fragments;
    private String[] titles;

    public BasePageFragmentAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        this.mContext = context;
        // A null list is replaced by an empty one, so getCount returns 0 instead of failing. A
        // non-null list is kept by reference, not copied.
        this.fragments = fragments == null ? new ArrayList<Fragment>() : fragments;
    }

    /**
     * Call this before the pager is connected to tabs so the labels exist when the tabs read them.
     */
    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles may be shorter than the fragment list or absent. For example, with two titles and
        // three pages, page 2 gets a null label.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
