package com.velbevel.snzzxn.popwindow.bottomdialog;

// One entry of assets/cn_region.json, a flat list of every level; pid is the parent's id ("0" for a province).
public class ProvinceCityCountyTownBean {
    public String id, pid, name;
}
