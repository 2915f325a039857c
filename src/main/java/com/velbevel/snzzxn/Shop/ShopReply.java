/*
 * Shared helpers for the shop screens. json unwraps a BaseBean reply, parse turns the decoded text
 * into a typed object with Gson, and map builds request parameter maps from key/value pairs.
 */
package com.velbevel.snzzxn.Shop;

import android.content.Context;

import com.google.gson.Gson;
import com.velbevel.snzzxn.Constant;
import com.velbevel.snzzxn.activity.login.LoginActivity;
import com.velbevel.snzzxn.myretrofit.bean.BaseBean;
import com.velbevel.snzzxn.utils.EmptyUtil;
import com.velbevel.snzzxn.utils.M;
import com.velbevel.snzzxn.utils.OpenUtil;
import com.velbevel.snzzxn.utils.ToolUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

// 商城各页共用：回复为200时返回解密后的data，999打开登录页，其余提示msg并返回null
public class ShopReply {
    public static String json(Context context, Object bean) {
        BaseBean reply = (BaseBean) bean;
        if (reply.getCode().equals("200")) {
            try {
                // Empty data gives "" rather than null, so a caller can tell success without data
                // from a rejected reply. If decryption throws, the code falls through to return
                // null.
                return EmptyUtil.isEmpty(reply.getData()) ? "" : M.getDecodeData(Constant.Request_Key, reply.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (reply.getCode().equals("999")) {
            OpenUtil.openLoginActivity(context, LoginActivity.class);
        } else {
            ToolUtil.showTip(reply.getMsg());
        }
        return null;
    }

    public static <T> T parse(String json, Type type) {
        // Creates a new Gson on each call; for generic lists, pass a TypeToken type.
        return new Gson().fromJson(json, type);
    }

    public static Map<String, Object> map(Object... kv) {
        Map<String, Object> map = new HashMap<>();
        // Arguments must alternate a String key and a value, so map("id", 5) gives {id=5}. An odd
        // count throws ArrayIndexOutOfBoundsException, and a repeated key keeps its last value.
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }
}
