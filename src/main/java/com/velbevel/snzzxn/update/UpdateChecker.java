/*
 * Asks the server whether a newer version exists and, if so, shows an update dialog.
 * checkForNotification stores the FragmentManager and sends the installed versionName through the
 * presenter. onSuccess decodes the response's data field with M, parses it into Upgrade, and adds
 * UpdateDialog only when the code is "200", is_update is "1" and the manager is not destroyed. The
 * dialog reads version, notes and url from its arguments Bundle, which the framework keeps when it
 * recreates the fragment. All failures are silent.
 */
package com.velbevel.snzzxn.update;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.velbevel.snzzxn.Constant;
import com.velbevel.snzzxn.myretrofit.bean.HomeUpgradeBean;
import com.velbevel.snzzxn.myretrofit.present.MyPresenter;
import com.velbevel.snzzxn.myretrofit.view.BaseView;
import com.velbevel.snzzxn.utils.M;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

// 检查新版本，服务器说有更新时弹窗
public class UpdateChecker implements BaseView {
    /**
     * Set in checkForNotification and read in onSuccess, so a check must start before any reply
     * arrives.
     */
    private FragmentManager fm;

    public void checkForNotification(Context context, FragmentManager fm) {
        this.fm = fm;
        Map<String, Object> map = new HashMap<>();
        try {
            // If the lookup fails, the version key is simply absent and the request is still sent.
            map.put("version", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new MyPresenter(this).homeupgrade(map);
    }

    @Override
    public void onSuccess(Object result) {
        // Anything other than a HomeUpgradeBean with code "200" is dropped without a message.
        if (!(result instanceof HomeUpgradeBean) || !"200".equals(((HomeUpgradeBean) result).getCode())) return;
        try {
            // Decoding or JSON errors land in the catch below, so a bad payload just means no
            // dialog.
            Upgrade upgrade = new Gson().fromJson(M.getDecodeData(Constant.Request_Key, ((HomeUpgradeBean) result).getData()), Upgrade.class);
            // The destroyed check keeps the dialog from being added to a manager whose host is
            // gone.
            if (upgrade == null || !"1".equals(upgrade.is_update) || fm.isDestroyed()) return;
            Bundle args = new Bundle();
            args.putString("version", upgrade.version);
            args.putString("notes", upgrade.content);
            args.putString("url", upgrade.url);
            UpdateDialog dialog = new UpdateDialog();
            dialog.setArguments(args);
            // commitAllowingStateLoss lets the add go through even after the host's state was
            // saved, for example when the reply arrives in the background; in that case the dialog
            // can be lost if the activity is recreated.
            fm.beginTransaction().add(dialog, "update").commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailed(String msg) { }

    @Override
    public void showLoading() { }

    @Override
    public void hideLoading() { }

    /**
     * Gson fills these fields by name; is_update is compared as the string "1", not as a number.
     */
    static class Upgrade {
        String version, content, url, is_update;
    }

    public static class UpdateDialog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Bundle args = getArguments();
            return new AlertDialog.Builder(getActivity())
                    .setTitle("发现新版本 " + args.getString("version"))
                    .setMessage(args.getString("notes"))
                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // Any failure to parse the url or to find a viewer for it is
                                // printed, and the dialog still closes.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(args.getString("url"))));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            dismiss();
                        }
                    })
                    .setNegativeButton("以后再说", null)
                    .create();
        }
    }
}
