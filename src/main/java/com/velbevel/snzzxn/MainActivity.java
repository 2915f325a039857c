/*
 * Hosts four tab fragments in one container switched by a radio group, requests camera, audio,
 * phone-state and storage permissions on Android 6.0 and later at most once per activity instance,
 * and exits only on a second back press within two seconds. Tabs are created on first selection
 * and afterwards only hidden and shown, so each keeps its state. It also listens on EventBus: a
 * "main" event switches to the second tab and passes it a type, and a "page" event returns to the
 * first tab. onCreate registers with EventBus and onDestroy unregisters.
 */
package com.velbevel.snzzxn;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.PermissionChecker;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.velbevel.snzzxn.base.NoTitleBaseActivty;
import com.velbevel.snzzxn.event.MainSendMoreEvent;
import com.velbevel.snzzxn.fragment.main.MainFragment1;
import com.velbevel.snzzxn.fragment.main.MainFragment2;
import com.velbevel.snzzxn.fragment.main.MainFragment3;
import com.velbevel.snzzxn.fragment.main.MainFragment4;
import com.velbevel.snzzxn.myretrofit.view.BaseView;
import com.velbevel.snzzxn.utils.ToolUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends NoTitleBaseActivty implements RadioGroup.OnCheckedChangeListener , BaseView {

    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.radio4)
    RadioButton radio4;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;
    //记录上一次点击的时间
    private long exitTime = 0;
    private MainFragment1 mainFragment1;
    private MainFragment2 mainFragment2;
    private MainFragment3 mainFragment3;
    private MainFragment4 mainFragment4;
    //本页面是否已申请过权限
    private boolean permissionRequested;

    /**
     * 需要申请的权限
     */
    private static final String[] permissionManifest = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * 申请所需权限，每个页面只申请一次，拒绝后返回本页不再反复弹出
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //检查是否所有权限都已授予
            boolean allGranted = true;
            // Any single permission not granted is enough to trigger the request.
            for (String permission : permissionManifest) {
                if (PermissionChecker.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (!allGranted && !permissionRequested) {
                permissionRequested = true;
                ActivityCompat.requestPermissions(this,
                        permissionManifest,
                        1);
            }
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The listener is attached before radio1 is checked, so checking it runs onCheckedChanged
        // and creates the first tab.
        rgMain.setOnCheckedChangeListener(this);
        radio1.setChecked(true);
    }

    /**
     * 注销一下EventBus
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every existing tab is hidden first, so only the chosen one is visible after commit.
        hideFragment(transaction);
        switch (checkedId) {
            case R.id.radio1:
                if (mainFragment1 == null) {
                    mainFragment1 = new MainFragment1();
                    transaction.add(R.id.fl_content, mainFragment1);
                }
                transaction.show(mainFragment1);
                break;
            case R.id.radio2:
                // Unlike the other tabs, a newly created second tab is only added, not shown; an
                // added fragment is visible unless hidden, so the result is the same.
                if (mainFragment2 == null) {
                    mainFragment2 = MainFragment2.getInstance();
                    transaction.add(R.id.fl_content, mainFragment2);
                } else {
                    transaction.show(mainFragment2);
                }
                break;
            case R.id.radio3:
                if (mainFragment3 == null) {
                    mainFragment3 = new MainFragment3();
                    transaction.add(R.id.fl_content, mainFragment3);
                }
                transaction.show(mainFragment3);
                break;
            case R.id.radio4:
                if (mainFragment4 == null) {
                    mainFragment4 = new MainFragment4();
                    transaction.add(R.id.fl_content, mainFragment4);
                }
                transaction.show(mainFragment4);
                break;
        }
        transaction.commit();
    }

    /**
     * EventBus定义成员方法
     * 写在UI线程，在主线程中执行
     * 事件处理方法名随便，可自定义，有一个参数，参数类型就是需要接收POST的类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainSendMoreEvent event) {
        if (event != null) {
            // == compares references, so this matches only when the event carries the same String
            // instance as the literal; an equal string built at runtime does not match.
            if ("main" == event.getStringMsgData()) {
                android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                hideFragment(transaction);
                // Checked before radio2.setChecked, because that call runs onCheckedChanged, which
                // creates mainFragment2 when it is null.
                boolean created = mainFragment2 != null;
                if (!created) {
                    // The type is given to the object returned by MainFragment2.getInstance()
                    // before the tab switch creates the fragment.
                    MainFragment2.getInstance().setType(event.getStringTypeData());
                }
                radio2.setChecked(true);
                // Runs the transaction committed by onCheckedChanged right away, so the tab switch
                // has completed before the branch below.
                getSupportFragmentManager().executePendingTransactions();
                if (created){
                    mainFragment2.setType(event.getStringTypeData());
                    transaction.show(mainFragment2);
                } else {
                    mainFragment2 = MainFragment2.getInstance();
                    transaction.add(R.id.fl_content, mainFragment2);
                }
            } else if ("page" == event.getStringMsgData()){
                android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                hideFragment(transaction);
                // Checking radio1 runs onCheckedChanged only if another tab was checked; that path
                // creates or shows the first tab itself.
                radio1.setChecked(true);
                if (mainFragment1 != null){
                    transaction.show(mainFragment1);
                }else {
                    mainFragment1 = new MainFragment1();
                    transaction.add(R.id.fl_content, mainFragment1);
                    transaction.show(mainFragment1);
                }
            }
        }
    }

    /**
     * FragmentTransaction统一隐藏方法
     */
    private void hideFragment(android.support.v4.app.FragmentTransaction transaction) {
        // Null fields are tabs not created yet and are skipped; both tab changes and events call
        // this.
        if (mainFragment1 != null) {
            transaction.hide(mainFragment1);
        }
        if (mainFragment2 != null) {
            transaction.hide(mainFragment2);
        }
        if (mainFragment3 != null) {
            transaction.hide(mainFragment3);
        }
        if (mainFragment4 != null) {
            transaction.hide(mainFragment4);
        }
    }

    /**
     * 点击两秒内连续点击两次返回键，退出
     * @param keyCode 事件
     * @param event 活动操作
     * @return false true
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // With a 2000 ms window: a press at 0 ms shows the hint, a press at 1500 ms finishes;
            // a press at 2500 ms shows the hint again and restarts the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToolUtil.show(this, "再按一次退出程序哦~");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Consuming the key keeps the default back handling from closing the activity on the
            // first press.
            return true;
        }
        // Other keys are not consumed.
        return false;
    }

    /**
     * The BaseView callbacks are implemented empty.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onSuccess(Object result) {

    }

    @Override
    public void onFailed(String message) {

    }
}
