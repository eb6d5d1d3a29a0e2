/*
 * Event with no fields and a no-argument constructor; its type alone serves as the signal.
 */
package com.dallazo.messagecenter.event;

public class RefreshMsgCenterMsgListEvent {

    public RefreshMsgCenterMsgListEvent() {
    }
}
