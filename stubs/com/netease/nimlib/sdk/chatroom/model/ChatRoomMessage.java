package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Stand-in for the NIM SDK's ChatRoomMessage (a live-room chat message): lets the app's code run;
 * no IM service, so none is ever received.
 */
public interface ChatRoomMessage extends IMMessage {
}
