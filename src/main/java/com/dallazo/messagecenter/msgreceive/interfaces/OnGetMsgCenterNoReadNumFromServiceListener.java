/*
 * Callback that delivers the message center's unread count as an integer.
 */
package com.dallazo.messagecenter.msgreceive.interfaces;

public interface OnGetMsgCenterNoReadNumFromServiceListener {

    void onGetMsgCenterNoReadNumSuccess(int count);

}
