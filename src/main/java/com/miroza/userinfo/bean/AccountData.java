/*
 * One account entry holding amount, content and time as strings; this class only reads them and
 * never assigns them.
 */
package com.miroza.userinfo.bean;

public class AccountData {
    private String amount;
    private String content;
    private String time;

    public String getAmount() { return amount; }

    public String getContent() {
        return content;
    }

    public String getTime() { return time; }
}
