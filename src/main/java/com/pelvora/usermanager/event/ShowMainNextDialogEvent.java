/*
 * type stays 0 until setType is called, so a sender that skips it reads as 0.
 */
package com.pelvora.usermanager.event;

/**
 * 首页依次弹窗：通知主页显示下一个弹窗，type 表示由哪个页面发出
 */
public class ShowMainNextDialogEvent {

    private int type;

    public ShowMainNextDialogEvent() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
