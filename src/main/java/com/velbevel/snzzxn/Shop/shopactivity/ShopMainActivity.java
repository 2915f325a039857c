/*
 * Hosts four shop pages in one container and switches between them from a bottom radio group. Each
 * page is created the first time its button is checked; after that it is only hidden and shown.
 * The "tab" extra, read at start and on every new intent, picks which button to check, and the
 * checked-change callback does the fragment work.
 */
package com.velbevel.snzzxn.Shop.shopactivity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.Shop.shopfragment.main.ShopMainFragment1;
import com.velbevel.snzzxn.Shop.shopfragment.main.ShopMainFragment2;
import com.velbevel.snzzxn.Shop.shopfragment.main.ShopMainFragment3;
import com.velbevel.snzzxn.Shop.shopfragment.main.ShopMainFragment4;
import com.velbevel.snzzxn.base.NoTitleBaseActivty;

/**
 * 商城：fl_content 放各页，底部 rg_shop 切换 商城/购物车/订单/我的；extra "tab" 为要显示的页
 */
public class ShopMainActivity extends NoTitleBaseActivty implements RadioGroup.OnCheckedChangeListener {
    /**
     * Index i in TABS pairs with index i in fragments. The "tab" extra indexes this array, so it
     * must be 0 to 3; a missing extra gives 0.
     */
    private static final int[] TABS = {R.id.rb1, R.id.rb2, R.id.rb3, R.id.rb4};
    private final Fragment[] fragments = new Fragment[4];

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shopmain;
    }

    @Override
    protected void initView() {
        ((RadioGroup) findViewById(R.id.rg_shop)).setOnCheckedChangeListener(this);
        // The start intent goes through the same path as later intents, so the first check both
        // selects the button and creates that page.
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ((RadioButton) findViewById(TABS[intent.getIntExtra("tab", 0)])).setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every slot is visited in one transaction: unselected pages are hidden, and the selected
        // page is shown or created and added. For example, checking rb3 for the first time creates
        // ShopMainFragment3 at index 2.
        for (int i = 0; i < 4; i++) {
            Fragment fragment = fragments[i];
            if (TABS[i] != checkedId) {
                if (fragment != null) transaction.hide(fragment);
            } else if (fragment != null) {
                transaction.show(fragment);
            } else {
                fragments[i] = i == 0 ? new ShopMainFragment1() : i == 1 ? ShopMainFragment2.getInstance(true) : i == 2 ? new ShopMainFragment3() : new ShopMainFragment4();
                transaction.add(R.id.fl_content, fragments[i]);
            }
        }
        transaction.commit();
    }
}
