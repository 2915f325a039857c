package com.velbevel.snzzxn.popwindow.bottomdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.utils.AssetsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部地区选择：省 → 市 → 区 → 镇，数据为 assets/cn_region.json；选到没有下级为止
 */
public class RegionDialog extends Dialog implements AdapterView.OnItemClickListener {
    public interface OnPickListener { void onPick(List<ProvinceCityCountyTownBean> picked); }

    private final List<ProvinceCityCountyTownBean> all;
    private final List<ProvinceCityCountyTownBean> level = new ArrayList<>(), picked = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private final TextView tv_path;
    private final OnPickListener listener;

    public RegionDialog(Context context, OnPickListener listener) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
        all = new Gson().fromJson(AssetsUtil.getJsonFile("cn_region.json", context), new TypeToken<List<ProvinceCityCountyTownBean>>() {}.getType());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        tv_path = new TextView(context);
        tv_path.setPadding(30, 30, 30, 30);
        root.addView(tv_path);
        ListView lv = new ListView(context);
        lv.setId(R.id.recyclerView);
        root.addView(lv, new LinearLayout.LayoutParams(-1, 600));
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<String>());
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(this);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        show("0");
    }

    private void show(String pid) {
        level.clear();
        adapter.clear();
        for (ProvinceCityCountyTownBean b : all)
            if (pid.equals(b.pid)) {
                level.add(b);
                adapter.add(b.name);
            }
        StringBuilder path = new StringBuilder("请选择");
        for (ProvinceCityCountyTownBean b : picked) path.append(path.length() == 3 ? "：" : " ").append(b.name);
        tv_path.setText(path);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        picked.add(level.get(position));
        show(level.get(position).id);
        if (level.isEmpty() || picked.size() == 4) {
            dismiss();
            listener.onPick(picked);
        }
    }
}
