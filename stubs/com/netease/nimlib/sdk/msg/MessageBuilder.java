/*
 * Builds outgoing message objects in memory, filling a media attachment's path, size, display name
 * and extension from the given file; nothing is sent.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.session.IMMessageImpl;

import java.io.File;

/**
 * Stand-in for the NIM SDK's MessageBuilder: lets the app's code run; no IM service. It builds
 * real outgoing messages (data only); sending them goes nowhere.
 */
public class MessageBuilder {

    private MessageBuilder() {
    }

    public static IMMessage createTipMessage(String sessionId, SessionTypeEnum sessionType) {
        return IMMessageImpl.outgoing(sessionId, sessionType, MsgTypeEnum.tip);
    }

    /**
     * The width and height arguments are ignored in this stub, unlike the SDK, whose video
     * attachment keeps them.
     */
    public static IMMessage createVideoMessage(String sessionId, SessionTypeEnum sessionType, File file,
                                               long duration, int width, int height, String displayName) {
        VideoAttachment attachment = new VideoAttachment();
        attachment.setPath(file.getPath());
        attachment.setSize(file.length());
        attachment.setDuration(duration);
        attachment.setDisplayName(displayName);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        attachment.setExtension(dot >= 0 ? name.substring(dot + 1) : null);
        IMMessage message = IMMessageImpl.outgoing(sessionId, sessionType, MsgTypeEnum.video);
        message.setAttachment(attachment);
        return message;
    }

    public static IMMessage createImageMessage(String sessionId, SessionTypeEnum sessionType, File file,
                                               String displayName) {
        ImageAttachment attachment = new ImageAttachment();
        attachment.setPath(file.getPath());
        attachment.setSize(file.length());
        attachment.setDisplayName(displayName);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        attachment.setExtension(dot >= 0 ? name.substring(dot + 1) : null);
        IMMessage message = IMMessageImpl.outgoing(sessionId, sessionType, MsgTypeEnum.image);
        message.setAttachment(attachment);
        return message;
    }
}
