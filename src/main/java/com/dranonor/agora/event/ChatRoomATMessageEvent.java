/*
 * Immutable EventBus payload with the uid and nickname to @; LiveRoomLivingView opens its input
 * dialog with them.
 */
package com.dranonor.agora.event;

/** 在直播间 @ 某个用户 (用户卡片上点 @) */
public class ChatRoomATMessageEvent {
    private final String uid;
    private final String nickname;

    public ChatRoomATMessageEvent(String uid, String nickname) {
        this.uid = uid;
        this.nickname = nickname;
    }

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }
}
