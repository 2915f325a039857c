/*
 * Holds app-wide static values: a server base URL and request key, plus mutable static strings and
 * ints that screens overwrite to pass state, such as Constant.NowAnswer_Id, which the exam screen
 * sets on each page move.
 */
package com.velbevel.snzzxn;

public class Constant {

    public static String Base_Url = "https://www.app-server.example/";
    public static final String APK_DOWNLOAD_URL = "url";
    //传递数据2
    public static String IMG_PATH = "";
    //传递数据2
    public static String UserPhone = "";
    //当前答题
    public static String NowAnswer_Id = "";
    //答题卡传递页数
    public static int SheetNum=1;
    //微信登录ID
    public static String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
    //微信分享ID
    public static String Share_APP_ID = "SHARE_APP_ID_PLACEHOLDER";
    //APP_ID
    public static String APP_ID = "";
    //分享平台类型
    public static String Platform = "";
    //微信分享动作标记
    public static int WeChatShareState = 2;
    public static int resultcode = 1;
    public static final String Request_Key = "REQUEST_KEY_PLACEHOLDER";

    public static class RecycleState {
        public static final int TAG_ZERO = 0;
        public static final int TAG_ONE = 1;
        public static final int TAG_TWO = 2;
    }

    //上拉加载下拉刷新标记
    public static class RefreshState {
        /**
         * These are not final, so any code can reassign them; ExamsCateListActivity compares
         * refreshState against STATE_REFRESH.
         */
        public static int STATE_REFRESH = 0;
        public static int STATE_LOADMORE = 1;
    }
}
