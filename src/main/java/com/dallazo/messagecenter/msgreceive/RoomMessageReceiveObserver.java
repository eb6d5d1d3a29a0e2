/*
 * Receives batches of chat room messages from the SDK observer and handles each incoming unread
 * one in two steps. First, every registered room listener is called with it. Then, if the current
 * user's isIsshowspeaker flag is set and the message is of custom type, its attachment is parsed
 * into a RoomMsgBean. Exclusion flags on that bean are checked against the user's isLiveGoddess
 * and isGoddess flags. ActivityStatusHelper makes the final decision, and WindScreenViewManager
 * shows the banner.
 */
package com.dallazo.messagecenter.msgreceive;

import android.content.Context;
import android.util.Log;

import com.pelvirix.StringHelper;
import com.mivatia.base.util.AppStringUtil;
import com.google.gson.Gson;
import com.dallazo.messagecenter.bean.RoomMsgBean;
import com.dallazo.messagecenter.msgreceive.interfaces.OnRoomMessageReceiveChangeListener;
import com.dallazo.messagecenter.msgreceive.view.windview.WindScreenViewManager;
import com.dallazo.messagecenter.util.ActivityStatusHelper;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.UserInfo;
import com.evdedex.tool.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RoomMessageReceiveObserver implements Observer<List<ChatRoomMessage>> {
    /**
     * Context used only to reach UserInfoManager for the current user's info.
     */
    private Context mContext;
    /**
     * Null until the first add. Remove and onEvent both check for null, so they work before any
     * listener exists.
     */
    private List<OnRoomMessageReceiveChangeListener> onRoomMessageReceiveChangeListeners;

    public RoomMessageReceiveObserver(Context mContext) {
        this.mContext = mContext;
    }


    /**
     * Duplicates are not checked, so a listener added twice is called twice for each message.
     */
    public void addOnMessageReceiveChangeListener(OnRoomMessageReceiveChangeListener listener) {
        if (onRoomMessageReceiveChangeListeners == null) {
            onRoomMessageReceiveChangeListeners = new ArrayList<>();
        }
        onRoomMessageReceiveChangeListeners.add(listener);
    }

    public void removeOnMessageReceiveChangeListener(OnRoomMessageReceiveChangeListener listener) {
        if (onRoomMessageReceiveChangeListeners != null) {
            onRoomMessageReceiveChangeListeners.remove(listener);
        }
    }

    @Override
    public void onEvent(List<ChatRoomMessage> chatRoomMessages) {
        if (chatRoomMessages == null || chatRoomMessages.isEmpty()) {
            return;
        }
        for (ChatRoomMessage chatRoomMessage : chatRoomMessages) {
            // Skips null entries, outgoing messages and messages already marked read. Only the
            // remaining messages reach the listeners and the banner logic.
            if (chatRoomMessage == null ||
                    chatRoomMessage.getDirect() != MsgDirectionEnum.In
                    || chatRoomMessage.getStatus() == MsgStatusEnum.read) {
                continue;
            }
            LogUtils.logInfo(StringHelper.decode("") + chatRoomMessage.getAttachStr());

            // Listeners get every message that passed the direction and read checks, whatever its
            // type and before any of the banner filters below.
            if (onRoomMessageReceiveChangeListeners != null) {
                for (OnRoomMessageReceiveChangeListener listener : onRoomMessageReceiveChangeListeners) {
                    listener.onMessageReceiveChange(chatRoomMessage);
                }
            }

            UserInfo userInfo = UserInfoManager.getInstance(mContext).getUserInfo();
            // The user info is fetched again for each message, so a change to the speaker setting
            // takes effect from the next message on.
            if (userInfo.isIsshowspeaker()) {
                MsgTypeEnum typeEnum = chatRoomMessage.getMsgType();
                if (MsgTypeEnum.custom == typeEnum) {
                    // The attachment string goes through changeChannelStr before Gson parses it
                    // into RoomMsgBean.
                    String attachStr = AppStringUtil.getInstance().changeChannelStr(chatRoomMessage.getAttachStr());
                    try {
                        Gson gson = new Gson();
                        RoomMsgBean msgBean = gson.fromJson(attachStr, RoomMsgBean.class);
                        Log.d(StringHelper.decode(""), attachStr.toString());
                        UserInfo currentUserInfo = UserInfoManager.getInstance(mContext).getUserInfo();

                        // Filters by the current user's flags. With isLiveGoddess set, the message
                        // is skipped when no_live_anchor is 1. Otherwise, an isGoddess user skips
                        // it when no_private_anchor is 1. A user without isGoddess skips it when
                        // no_user is 1. Example: isLiveGoddess false, isGoddess true and
                        // no_private_anchor 1 means no banner.
                        if (currentUserInfo.isLiveGoddess() && msgBean.getNo_live_anchor() == 1) {
                            continue;
                        }
                        if (!currentUserInfo.isLiveGoddess()) {
                            if (currentUserInfo.isGoddess() && msgBean.getNo_private_anchor() == 1) {
                                continue;
                            }
                        }

                        if (!currentUserInfo.isGoddess() && msgBean.getNo_user() == 1) {
                            continue;
                        }


                        // The message type and no_chatroom value are passed so the helper can
                        // decide whether the current activity allows the floating window.
                        HashMap<String, String> extraParams = new HashMap<>();
                        extraParams.put(StringHelper.decode(""), msgBean.getMsg_type());
                        extraParams.put(StringHelper.decode(""), String.valueOf(msgBean.getNo_chatroom()));

                        if (ActivityStatusHelper.currentActivityIfAllowShowBayWindow(extraParams)) {
                            WindScreenViewManager.getInstance().show(msgBean);
                        }

                    } catch (Exception e) {
                        // A parse or display error is printed and the loop goes on to the next
                        // message.
                        e.printStackTrace();
                    }
                }
            }

        }
    }

}
