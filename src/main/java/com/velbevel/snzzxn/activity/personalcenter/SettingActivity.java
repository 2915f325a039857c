/*
 * Shows the settings screen: app version, cache size, and entries that open other screens, web
 * pages, cache clearing and logout. initView fills the version and cache texts. initData asks the
 * presenter for the home configuration, and onSuccess stores its help and about URLs for the two
 * web entries. Cache clearing and logout each wait for a confirmation dialog. The logout reply
 * comes back through onSuccess, which clears stored preferences and returns to login.
 */
package com.velbevel.snzzxn.activity.personalcenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velbevel.snzzxn.Constant;
import com.velbevel.snzzxn.R;
import com.velbevel.snzzxn.activity.login.LoginActivity;
import com.velbevel.snzzxn.activity.web.MyWebViewActivity;
import com.velbevel.snzzxn.base.BaseActivty;
import com.velbevel.snzzxn.myretrofit.bean.BaseBean;
import com.velbevel.snzzxn.myretrofit.bean.HomeConfigureBean;
import com.velbevel.snzzxn.myretrofit.present.MyPresenter;
import com.velbevel.snzzxn.myretrofit.view.BaseView;
import com.velbevel.snzzxn.utils.CacheCleanUtil;
import com.velbevel.snzzxn.utils.DialogUtil;
import com.velbevel.snzzxn.utils.M;
import com.velbevel.snzzxn.utils.OpenUtil;
import com.velbevel.snzzxn.utils.SharedPreferencesUtil;
import com.velbevel.snzzxn.utils.SoftwareInfoUtils;
import com.velbevel.snzzxn.utils.ToolUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class SettingActivity extends BaseActivty implements BaseView {

    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_banben)
    TextView tv_banben;

    private MyPresenter myPresenter = new MyPresenter(this);
    public String helpUrl;
    public String aboutUrl;

    @Override
    protected void initView() {
        super.initView();
        // The version is looked up by the app's process name.
        String appName = SoftwareInfoUtils.getAppProcessName(this);
        String appVersion = SoftwareInfoUtils.getAppVersion(this, appName);
        tv_banben.setText("当前软件版本" + appVersion);

        // If the size cannot be computed, the exception is printed and the text keeps whatever the
        // layout set.
        try {
            tvCache.setText(CacheCleanUtil.getTotalCacheSize(mContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reused by both the privacy and user agreement entries; each click builds a new intent into
     * it.
     */
    private Intent intentyonghu;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.click_setting1, R.id.click_setting2, R.id.click_setting3, R.id.click_aboutus, R.id.click_exit, R.id.click_setting5, R.id.click_setting4, R.id.click_yonghuxieyi
            , R.id.click_yinsiceluv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_setting1:
                OpenUtil.openActivity(this, SetPayPwdActivity.class);
                break;
            case R.id.click_setting2:
                OpenUtil.openActivity(this, ModifyPwdActivity.class);
                break;
            case R.id.click_setting3:
                // After the confirm button is pressed, the cache is cleared and its size
                // recomputed so the text shows the new total.
                DialogUtil.showDialog(mContext, "您是否要清除缓存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CacheCleanUtil.clearAllCache(mContext);
                        try {
                            tvCache.setText(CacheCleanUtil.getTotalCacheSize(mContext));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;

            case R.id.click_aboutus:
                Intent intent = new Intent(SettingActivity.this, MyWebViewActivity.class);
                intent.putExtra("title", "关于我们");
                // aboutUrl, like helpUrl, stays null until the configuration reply is parsed, and
                // it is passed as is if the entry is clicked before then.
                intent.putExtra("url", aboutUrl);

                startActivity(intent);
                break;
            case R.id.click_exit:
                DialogUtil.showDialog(mContext, "您是否要退出登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The logout request carries no parameters; its reply is handled in
                        // onSuccess.
                        HashMap<String, Object> map = new HashMap<>();
                        myPresenter.authoritylogout(map);
                    }
                });
                break;
            case R.id.click_setting5:
                OpenUtil.openActivity(this, FeedBackActivity.class);
                break;
            case R.id.click_setting4:
                Intent helpIntent = new Intent(SettingActivity.this, MyWebViewActivity.class);
                helpIntent.putExtra("title", "帮助中心");
                helpIntent.putExtra("url", helpUrl);

                startActivity(helpIntent);
                break;
            case R.id.click_yinsiceluv:
                intentyonghu = new Intent(mContext, MyWebViewActivity.class);
                intentyonghu.putExtra("title", "隐私政策");
                // Unlike help and about, these two pages use fixed paths appended to
                // Constant.Base_Url, so they do not depend on the configuration reply.
                intentyonghu.putExtra("url", Constant.Base_Url + "index.single/privacy");
                startActivity(intentyonghu);
                break;
            case R.id.click_yonghuxieyi:
                intentyonghu = new Intent(mContext, MyWebViewActivity.class);
                intentyonghu.putExtra("title", "用户协议");
                intentyonghu.putExtra("url", Constant.Base_Url + "index.single/register");
                startActivity(intentyonghu);
                break;


        }
    }

    @Override
    public void showLoading() {

    }

    /**
     * Failures of either request are ignored: no tip is shown.
     */
    @Override
    public void onFailed(String msg) {

    }

    @Override
    protected void initData() {
        super.initData();
        Map<String, Object> map = new HashMap<>();
        myPresenter.homeconfigure(map);
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof BaseBean) {
            BaseBean bean = (BaseBean) data;
            // Any BaseBean reply is handled as the logout result: code 200 clears all preferences,
            // opens the login screen and closes this one, while other codes only show the message.
            if (bean.getCode().equals("200")) {
                SharedPreferencesUtil.clear();
                OpenUtil.openActivity(this, LoginActivity.class);
                ToolUtil.showTip("成功");

                finish();
            } else {
                ToolUtil.showTip(bean.getMsg());
            }
        } else if (data instanceof HomeConfigureBean) {
            HomeConfigureBean bean = (HomeConfigureBean) data;
            if (bean.getCode().equals("200")) {
                try {
                    // The data string is passed through M.getDecodeData with Constant.Request_Key,
                    // logged, and parsed as JSON; a failure is printed and leaves both URLs as
                    // they were.
                    String json = M.getDecodeData(Constant.Request_Key, bean.getData());
                    Log.e("返回数据", json);
                    Gson gson = new Gson();
                    HomeConfigureBean.Data config = gson.fromJson(json, HomeConfigureBean.Data.class);
                    helpUrl = config.helpUrl;
                    aboutUrl = config.aboutUrl;
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else if (bean.getCode().equals("999")) {
                OpenUtil.openLoginActivity(SettingActivity.this, LoginActivity.class);
            } else {
                ToolUtil.showTip(bean.getMsg());
            }
        }
    }

    @Override
    protected String getContent() {
        return "设置";

    }


    /**
     * Both loading callbacks are empty, so requests show no progress.
     */
    @Override
    public void hideLoading() {

    }
}
