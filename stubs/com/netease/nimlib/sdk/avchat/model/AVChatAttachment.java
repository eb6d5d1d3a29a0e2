package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the NIM SDK's AVChatAttachment (the call record carried by a message): lets the
 * app's code run; no IM service. Holds the call's kind, end state and duration (seconds).
 */
public class AVChatAttachment implements MsgAttachment {

    private AVChatType type;
    private AVChatRecordState state;
    private int duration;

    public AVChatAttachment(AVChatType type, AVChatRecordState state, int duration) {
        this.type = type;
        this.state = state;
        this.duration = duration;
    }

    public AVChatType getType() {
        return type;
    }

    public AVChatRecordState getState() {
        return state;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type == null ? AVChatType.UNKNOWN.getValue() : type.getValue());
            json.put("state", state == null ? null : state.name());
            json.put("duration", duration);
        } catch (JSONException ignored) {
            // put() only throws for non-finite numbers
        }
        return json.toString();
    }
}
