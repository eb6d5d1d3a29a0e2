package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

/**
 * Stand-in for the NIM SDK's ChatRoomServiceObserver: lets the app's code run; no IM service. Got
 * through NIMClient.getService; registering does nothing and no room message ever arrives.
 */
public interface ChatRoomServiceObserver {

    void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register);
}
