/*
 * Called once for each message that passes RoomMessageReceiveObserver's direction and read-status
 * checks.
 */
package com.dallazo.messagecenter.msgreceive.interfaces;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

public interface OnRoomMessageReceiveChangeListener {

    void onMessageReceiveChange(ChatRoomMessage chatRoomMessage);
}
