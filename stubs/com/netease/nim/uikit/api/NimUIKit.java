package com.netease.nim.uikit.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.api.model.robot.RobotInfoProvider;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.api.model.user.IUserInfoProvider;
import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.robot.model.NimRobotInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * Stand-in for the app's fork of NIM UIKit's NimUIKit facade: lets the app's code run; no IM
 * service and no chat screens. What the app registers (filters, view holders, the session listener)
 * is taken and dropped, since no chat screen would use it, but for the P2P chats' customization,
 * which it keeps; opening a P2P chat only notes its account (the last one asked for), and the other
 * ways of opening a chat and entering/leaving a live-room chat room do nothing; the user and robot
 * providers know nobody
 * (the async user query answers onResult(false, null, ResponseCode.RES_NO_SERVICE) on the main
 * thread, never a fake success). loginroom and exitChatRoom are the fork's additions.
 */
public final class NimUIKit {

    private static final IUserInfoProvider<UserInfo> USER_INFO_PROVIDER = new IUserInfoProvider<UserInfo>() {
        @Override
        public UserInfo getUserInfo(String account) {
            return null;
        }

        @Override
        public void getUserInfoAsync(String account, final SimpleCallback<UserInfo> callback) {
            if (callback == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(false, null, ResponseCode.RES_NO_SERVICE);
                }
            });
        }
    };

    private static final RobotInfoProvider ROBOT_INFO_PROVIDER = new RobotInfoProvider() {
        @Override
        public NimRobotInfo getRobotByAccount(String account) {
            return null;
        }
    };

    private static SessionCustomization commonP2PSessionCustomization;
    private static String lastP2PSession;

    private NimUIKit() {
    }

    /** Sets up the UIKit; the stand-in has nothing to set up. */
    public static void init(Context context) {
    }

    public static IUserInfoProvider<UserInfo> getUserInfoProvider() {
        return USER_INFO_PROVIDER;
    }

    public static RobotInfoProvider getRobotInfoProvider() {
        return ROBOT_INFO_PROVIDER;
    }

    public static void loginroom(String roomId) {
    }

    public static void exitChatRoom(String roomId) {
    }

    public static void setCommonP2PSessionCustomization(SessionCustomization customization) {
        commonP2PSessionCustomization = customization;
    }

    /** The customization a P2P chat is set up with: its "more" panel, say-hello phrases, checks. */
    public static SessionCustomization getCommonP2PSessionCustomization() {
        return commonP2PSessionCustomization;
    }

    public static void setCommonTeamSessionCustomization(SessionCustomization customization) {
    }

    public static void setMsgForwardFilter(MsgForwardFilter filter) {
    }

    public static void setMsgRevokeFilter(MsgRevokeFilter filter) {
    }

    public static void setSessionListener(SessionEventListener listener) {
    }

    public static <T extends MsgAttachment> void registerMsgItemViewHolder(Class<T> attach,
                                                                           Class<? extends MsgViewHolderBase> viewHolder) {
    }

    public static void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
    }

    /**
     * This only notes the account. The UIKit's own call opens the P2P chat screen for it; here
     * nothing is shown.
     */
    public static void startP2PSession(Context context, String account, IMMessage anchor) {
        lastP2PSession = account;
    }

    /** The account of the last P2P chat asked to open (no chat screen shows it). */
    public static String getLastP2PSession() {
        return lastP2PSession;
    }

    public static void startTeamSession(Context context, String tid, SessionCustomization customization,
                                        IMMessage anchor) {
    }

    public static void startChatting(Context context, String id, SessionTypeEnum sessionType,
                                     SessionCustomization customization, IMMessage anchor) {
    }

    public static void startChatting(Context context, String id, SessionTypeEnum sessionType,
                                     SessionCustomization customization, Class<? extends Activity> backToClass,
                                     IMMessage anchor) {
    }
}
