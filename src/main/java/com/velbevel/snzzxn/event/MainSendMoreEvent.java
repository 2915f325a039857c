/*
 * Value object carrying a message string and a type string, both fixed at construction.
 */
package com.velbevel.snzzxn.event;

public class MainSendMoreEvent {
    private final String msg, type;

    public MainSendMoreEvent(String msg, String type) {
        this.msg = msg;
        this.type = type;
    }

    public String getStringMsgData() { return msg; }
    public String getStringTypeData() { return type; }
}
