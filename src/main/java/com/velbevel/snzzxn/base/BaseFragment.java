/*
 * Fragment base that inflates the subclass layout, binds its views, and runs initData once per
 * view creation, all before the view is returned.
 */
package com.velbevel.snzzxn.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayoutId(), container, false);
        // Binding comes before initData so the bound fields are ready there.
        ButterKnife.bind(this, view);
        // This runs inside onCreateView, so getView() is still null during initData; use the bound
        // fields instead.
        initData();
        return view;
    }

    protected abstract int setLayoutId();

    protected abstract void initData();
}
