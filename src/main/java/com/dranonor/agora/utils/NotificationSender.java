/*
 * Builds and sends custom peer-to-peer notifications through the NIM SDK message service. Both
 * methods put the message type code into a fastjson object under one decoded key, and the second
 * also nests a one-field payload object holding the caller's value under another key. Each
 * notification is marked for online recipients only, with push and unread counting enabled in its
 * config, and the send is fire-and-forget: its returned future is not kept.
 */
package com.dranonor.agora.utils;

import com.pelvirix.StringHelper;
import com.netease.nim.uikit.dict.CustomerNotificationMsgType;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig;

import com.alibaba.fastjson.JSONObject;

public class NotificationSender {
    /**
     * Because the session type is P2P, sessionId names the single recipient account.
     */
    public static void sendNotification(CustomerNotificationMsgType customerNotificationMsgType, String sessionId) {
        CustomNotification customNotification = new CustomNotification();
        customNotification.setSessionId(sessionId);
        customNotification.setSessionType(SessionTypeEnum.P2P);
        JSONObject content = new JSONObject();
        content.put(StringHelper.decode(""), (Object)customerNotificationMsgType.getType());
        customNotification.setContent(content.toString());
        customNotification.setSendToOnlineUserOnly(true);
        CustomNotificationConfig customNotificationConfig = new CustomNotificationConfig();
        customNotificationConfig.enablePush = true;
        customNotificationConfig.enableUnreadCount = true;
        customNotification.setConfig(customNotificationConfig);
        NIMClient.getService(MsgService.class).sendCustomNotification(customNotification);
    }

    public static void sendNotificationWithPayload(CustomerNotificationMsgType customerNotificationMsgType, String sessionId, String value) {
        CustomNotification customNotification = new CustomNotification();
        customNotification.setSessionId(sessionId);
        customNotification.setSessionType(SessionTypeEnum.P2P);
        JSONObject content = new JSONObject();
        content.put(StringHelper.decode(""), (Object)customerNotificationMsgType.getType());
        JSONObject payload = new JSONObject();
        payload.put(StringHelper.decode(""), value);
        // The payload is nested as a JSON object rather than a string, so the receiver reads the
        // value from a sub-object of the content.
        content.put(StringHelper.decode(""), (Object)payload);
        customNotification.setContent(content.toString());
        customNotification.setSendToOnlineUserOnly(true);
        CustomNotificationConfig customNotificationConfig = new CustomNotificationConfig();
        customNotificationConfig.enablePush = true;
        customNotificationConfig.enableUnreadCount = true;
        customNotification.setConfig(customNotificationConfig);
        NIMClient.getService(MsgService.class).sendCustomNotification(customNotification);
    }
}
