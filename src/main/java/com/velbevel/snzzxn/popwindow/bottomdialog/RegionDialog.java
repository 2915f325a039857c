/*
 * Picks a region path one AlertDialog at a time. The constructor parses the whole flat list once.
 * Each show() lists the children of the last picked entry, or the entries whose pid is "0" when
 * nothing is picked yet. Tapping an entry appends it to picked and calls show() again. When a
 * level has no children, the listener receives the full path, ordered from top to bottom.
 */
package com.velbevel.snzzxn.popwindow.bottomdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velbevel.snzzxn.utils.AssetsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部地区选择：省 → 市 → 区 → 镇，数据为 assets/cn_region.json，逐级弹出，选到没有下级为止
 */
public class RegionDialog {
    public interface OnPickListener { void onPick(List<ProvinceCityCountyTownBean> picked); }

    private final Context context;
    private final OnPickListener listener;
    /**
     * all is loaded once and only read afterwards. picked grows by one entry per tap and nothing
     * in this class clears it, so one instance serves one pick path.
     */
    private final List<ProvinceCityCountyTownBean> all, picked = new ArrayList<>();

    public RegionDialog(Context context, OnPickListener listener) {
        this.context = context;
        this.listener = listener;
        all = new Gson().fromJson(AssetsUtil.getJsonFile("cn_region.json", context), new TypeToken<List<ProvinceCityCountyTownBean>>() {}.getType());
    }

    public void show() {
        final List<ProvinceCityCountyTownBean> level = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // Scans every region for each level. For example, after a province is picked, every entry
        // whose pid equals that province's id is listed.
        for (ProvinceCityCountyTownBean region : all)
            if (region.pid.equals(picked.isEmpty() ? "0" : picked.get(picked.size() - 1).id)) {
                level.add(region);
                names.add(region.name);
            }
        if (level.isEmpty()) {
            // Reached as soon as the last pick has no children, so the path may stop before the
            // town level. The listener receives the same list object, not a copy.
            listener.onPick(picked);
            return;
        }
        // show() has to run before getWindow() so that the window exists when the bottom gravity
        // is applied.
        new AlertDialog.Builder(context).setTitle("请选择所在地区").setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes both names and level, because the loop above filled the two lists
                // in the same order.
                picked.add(level.get(which));
                show();
            }
        }).show().getWindow().setGravity(Gravity.BOTTOM);
    }
}
