/*
 * Handles batches of newly received IM messages. Registered listeners are told to refresh first.
 * Then each incoming, unread message is handled in turn: successful call records are deleted from
 * local history, a goddess invitation may open its invitation screen and end the batch, and any
 * other message may show an in-app banner through NotificationManager. A static flag in
 * NotificationManager allows one banner at a time. It is set before the asynchronous sender
 * lookup, and this class clears it only when the lookup yields no user.
 */
package com.dallazo.messagecenter.msgreceive;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.pelvirix.StringHelper;
import com.mivatia.base.util.AppStringUtil;
import com.dallazo.messagecenter.msgreceive.interfaces.OnMessageReceiveChangeListener;
import com.dallazo.messagecenter.msgreceive.view.notification.NotificationManager;
import com.dallazo.messagecenter.session.attachment.GoddessInvitationAttachment;
import com.dallazo.messagecenter.util.ActivityStatusHelper;
import com.dallazo.messagecenter.util.IMMessageUtil;
import com.dallazo.messagecenter.util.NavigationHelper;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.evdedex.tool.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新的消息
 */
public class MessageReceiveObserver implements Observer<List<IMMessage>> {
    private Context mContext;
    /**
     * Created on the first add; duplicates are kept and each gets notified.
     */
    private List<OnMessageReceiveChangeListener> onMessageReceiveChangeListeners;

    public MessageReceiveObserver(Context context) {
        mContext = context;
    }

    //展示普通消息通知
    private void showNormalMsgNotification(IMMessage imMessage) {
        // The banner is attached to the shown activity, so with no activity shown nothing appears.
        final Activity activity = ActivityStatusHelper.getCurrentShowActivity();
        if (activity == null) {
            return;
        }
        final String content = IMMessageUtil.getContentByIM(imMessage);
        // Messages for which IMMessageUtil yields no text get no banner.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // While a banner is showing, later messages get none; they are not queued.
        boolean isOnShown = NotificationManager.getCurrentIsShowNotification();
        if (isOnShown) {
            return;
        }
        // The flag is set before the asynchronous lookup, so a message arriving during the lookup
        // is skipped too.
        NotificationManager.setCurrentIsShowNotification(true);
        final long time = imMessage.getTime();
        LogUtils.logInfo(MessageReceiveObserver.class.getSimpleName() + StringHelper.decode("") + content);
        final String sessionId = imMessage.getSessionId();
        int unReadNum = IMMessageUtil.getRecentContactUnReadMsgCount(sessionId);
        final int finalUnReadNum;
        // A count of 1 becomes 0 and larger counts pass unchanged; for example, 1 gives 0 and 3
        // gives 3.
        if (unReadNum == 1) {
            finalUnReadNum = 0;
        } else {
            finalUnReadNum = unReadNum;
        }
        // The lookup is asynchronous, so every value the callback uses was captured in final
        // locals beforehand.
        NimUIKit.getUserInfoProvider().getUserInfoAsync(sessionId, new SimpleCallback<UserInfo>() {
            @Override
            public void onResult(boolean success, UserInfo userInfo, int code) {
                if (userInfo == null) {
                    // Without user info no banner is built, and the flag is cleared so later
                    // messages can show one.
                    NotificationManager.setCurrentIsShowNotification(false);
                    return;
                }
                String avatarUrl = userInfo.getAvatar();
                String nickName = userInfo.getName();
                NotificationManager.Builder builder = new NotificationManager.Builder(activity);
                builder.setNickName(nickName)
                        .setContent(content)
                        .setAvatarUrl(avatarUrl)
                        .setTime(time)
                        .setUnReadMsgCount(finalUnReadNum)
                        .setOnClickListener(new NotificationManager.OnClickListener() {
                            @Override
                            public void onClick() {
                                // Tapping the banner opens the one-to-one session with the
                                // message's session id.
                                NavigationHelper.toP2PSessionActivity(activity, sessionId);
                            }
                        });
                builder.create().showNotification();
            }
        });
    }

    //跳转女神邀请
    private void toGoddessInvitation(IMMessage customInfoBean, GoddessInvitationAttachment goddessInvitationAttachment) {
        // Only the pop status opens the invitation screen; any other status does nothing.
        if (goddessInvitationAttachment.getInvite_status() == GoddessInvitationAttachment.INVITE_STATUS_POP) {
            Activity currentShowActivity = ActivityStatusHelper.getCurrentShowActivity();
            if (currentShowActivity == null) {
                return;
            }
            // The ext value is converted with AppStringUtil.changeChannelStr before being passed
            // on.
            NavigationHelper.toGoddessInvitationActivityIndex(currentShowActivity,
                    goddessInvitationAttachment.getAvchat_type(),
                    customInfoBean.getFromAccount(),
                    AppStringUtil.getInstance().changeChannelStr(goddessInvitationAttachment.getExt()));
        }
    }


    public void addOnMessageReceiveChangeListener(OnMessageReceiveChangeListener listener) {
        if (onMessageReceiveChangeListeners == null) {
            onMessageReceiveChangeListeners = new ArrayList<>();
        }
        onMessageReceiveChangeListeners.add(listener);
    }

    public void removeOnMessageReceiveChangeListener(OnMessageReceiveChangeListener listener) {
        if (onMessageReceiveChangeListeners != null) {
            onMessageReceiveChangeListeners.remove(listener);
        }
    }

    @Override
    public void onEvent(List<IMMessage> imMessageList) {
        // A null or empty batch is ignored, and listeners are not notified.
        if (imMessageList == null || imMessageList.isEmpty()) {
            return;
        }

        LogUtils.logInfo(StringHelper.decode(""));
        //当有新的消息来之时，需要刷新消息列表和消息数量
        if (onMessageReceiveChangeListeners != null) {
            // Listeners are notified once per batch, before any filtering, even if every message
            // is later skipped.
            for (OnMessageReceiveChangeListener listener : onMessageReceiveChangeListeners) {
                listener.onMessageReceiveChange();
            }
        }

        for (IMMessage message : imMessageList) {
            // Outgoing messages and messages already marked read are skipped.
            if (message == null || message.getDirect() != MsgDirectionEnum.In || message.getStatus() == MsgStatusEnum.read) {
                continue;
            }
            MsgAttachment msgAttachment = message.getAttachment();
            if (msgAttachment instanceof AVChatAttachment) {
                LogUtils.logInfo(MessageReceiveObserver.class.getSimpleName() + StringHelper.decode(""));
                // Only call records in the Success state are deleted and skipped. Call records in
                // other states go on to the notification checks below.
                if (((AVChatAttachment) message.getAttachment()).getState() == AVChatRecordState.Success) {
                    //通话记录不展示在这里
                    NIMClient.getService(MsgService.class).deleteChattingHistory(message);
                    continue;
                }
            }
            //其余的展示消息提醒
            String sessionId = message.getSessionId();
            //特殊处理“女神邀请”消息，在当前页面满足要求的情况下跳转到女神邀请对话框
            if (msgAttachment instanceof GoddessInvitationAttachment) {
                if (ActivityStatusHelper.currentActivityIfAllowCallVideoChat(sessionId)) {
                    toGoddessInvitation(message, (GoddessInvitationAttachment) message.getAttachment());
                    // Returning here ends the whole batch, so messages after the invitation get no
                    // banner or other handling.
                    return;
                }
            }
            // ActivityStatusHelper decides for the session whether the shown activity allows a
            // banner.
            if (ActivityStatusHelper.currentActivityIfAllowShowMsgNotification(sessionId)) {
                showNormalMsgNotification(message);
            }
        }
    }
}
