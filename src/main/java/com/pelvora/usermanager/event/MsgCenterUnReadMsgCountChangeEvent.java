/*
 * Mutable holder for one unread count, which reads 0 until setUnReadMsgCount sets it; negative
 * values are accepted.
 */
package com.pelvora.usermanager.event;

public class MsgCenterUnReadMsgCountChangeEvent {

    private int unReadMsgCount;

    public int getUnReadMsgCount() {
        return unReadMsgCount;
    }

    public void setUnReadMsgCount(int unReadMsgCount) {
        this.unReadMsgCount = unReadMsgCount;
    }
}
