package com.velbevel.snzzxn.event;

public class MainSendMoreEvent {
    private final String msg, url;

    public MainSendMoreEvent(String msg, String url) {
        this.msg = msg;
        this.url = url;
    }

    public String getStringMsgData() { return msg; }
    public String getStringUrlData() { return url; }
}
