package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.session.IMMessageImpl;

/**
 * Stand-in for the NIM SDK's ChatRoomMessageBuilder: lets the app's code run; no IM service. It builds
 * real outgoing chat-room messages (data only); sending them goes nowhere.
 */
public class ChatRoomMessageBuilder {

    private ChatRoomMessageBuilder() {
    }

    public static ChatRoomMessage createChatRoomTextMessage(String roomId, String text) {
        ChatRoomMessage message = IMMessageImpl.outgoing(new Message(), roomId, SessionTypeEnum.ChatRoom, MsgTypeEnum.text);
        message.setContent(text);
        return message;
    }

    private static final class Message extends IMMessageImpl implements ChatRoomMessage {
    }
}
