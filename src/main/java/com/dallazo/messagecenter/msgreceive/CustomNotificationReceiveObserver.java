/*
 * Handles custom notifications from the NIM SDK. It parses the content as JSON, reads an integer
 * type and a nested data object, and picks one branch by comparing the type with
 * CustomerNotificationMsgType values. Call-related types open an incoming-call, post-call summary
 * or auto-call screen over the activity that ActivityStatusHelper reports as currently shown.
 * Profile-related types write into the cached UserInfo held by UserInfoManager, and the remaining
 * types post an EventBus event, start a medal dialog activity or show an alert. An exception
 * thrown while parsing or dispatching is caught and logged, and the notification is dropped.
 */
package com.dallazo.messagecenter.msgreceive;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvirix.StringHelper;
import com.google.gson.Gson;
import com.dallazo.messagecenter.bean.AgoraCallInfoData;
import com.dallazo.messagecenter.bean.NormalTipDialogBean;
import com.dallazo.messagecenter.event.MyLivingInfo;
import com.dallazo.messagecenter.session.attachment.MiAvChatRefuseAttachment;
import com.dallazo.messagecenter.util.ActivityStatusHelper;
import com.dallazo.messagecenter.util.NavigationHelper;
import com.netease.nim.uikit.dict.CustomerNotificationMsgType;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.ChatFrameBean;
import com.pelvora.usermanager.model.CustomMedalListBean;
import com.pelvora.usermanager.model.UserInfo;
import com.evdedex.tool.LogUtils;
import com.quanevia.uikit.dialog.CommonAlertDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义通知消息监听
 */
public class CustomNotificationReceiveObserver implements Observer<CustomNotification> {
    /**
     * Context given at construction; it is used to reach UserInfoManager and to start the medal
     * dialog activity.
     */
    private Context mContext;

    public CustomNotificationReceiveObserver(Context context) {
        mContext = context;
    }


    /**
     * Called once per custom notification; a null notification is ignored before any parsing.
     */
    @Override
    public void onEvent(CustomNotification message) {
        if (message == null) {
            return;
        }
        final String content = message.getContent();
        String sessionId = message.getSessionId();  //content值是json，取出约定的字段后按类型分别处理
        try {
            // Content that fails to parse throws, and the catch at the end logs it and drops the
            // notification.
            JSONObject jsonObj = JSON.parseObject(content);
            // Without the type key the notification belongs to none of the handled kinds and is
            // ignored.
            if (!jsonObj.containsKey(StringHelper.decode(""))) {
                return;
            }
            // The type selects the branch below. Most branches read from the nested data object,
            // but some read straight from jsonObj.
            int id = jsonObj.getIntValue(StringHelper.decode(""));
            final JSONObject data = jsonObj.getJSONObject(StringHelper.decode(""));
            // Logs the whole parsed object before dispatching.
            LogUtils.logInfo(StringHelper.decode("") + jsonObj);
            // Branches are tried in order, and a type that matches none of them does nothing.
            if (id == CustomerNotificationMsgType.AVCHAT_INVITED_BY_API.getType()) {
                //有人邀请视频聊天的消息
                if (data.containsKey(StringHelper.decode(""))) {
                    // The call info arrives as a nested JSON string and is deserialized with Gson.
                    // If its key is absent the value stays null and the invitation is dropped.
                    AgoraCallInfoData agoraCallInfoData = null;
                    if (data.containsKey(StringHelper.decode(""))) {
                        String callInfo = data.getString(StringHelper.decode(""));
                        agoraCallInfoData = new Gson().fromJson(callInfo, AgoraCallInfoData.class);
                    }
                    if (agoraCallInfoData == null) {
                        return;
                    }
                    //判断当前Activity是否属于允许打电话的范畴
                    if (!ActivityStatusHelper.currentActivityIfAllowCallVideoChat(agoraCallInfoData.getYunxin_accid())) {
                        return;
                    }
                    // The call screen is started from the shown activity, so with no activity
                    // shown the invitation is not presented.
                    Activity currentShowActivity = ActivityStatusHelper.getCurrentShowActivity();
                    if (currentShowActivity == null) {
                        return;
                    }
                    // Only the video constant opens the video screen; any other value opens the
                    // voice screen.
                    if (data.getIntValue(StringHelper.decode("")) == MiAvChatRefuseAttachment.AV_CHAT_TYPE_VIDEO) {
                        NavigationHelper.toReceiveP2PVideoChatActivity(currentShowActivity, agoraCallInfoData);
                    } else {
                        NavigationHelper.toReceiveP2PVoiceChatActivity(currentShowActivity, agoraCallInfoData);
                    }

                }
            } else if (id == CustomerNotificationMsgType.AVCHAT_SETTLEMENT_MONEY_BY_API.getType()) {
                //挂断后的结算的相关数据
                if (data.containsKey(StringHelper.decode(""))) {
                    // The summary is passed on as a raw JSON string for the target screen to
                    // parse.
                    final String infoJson = data.getString(StringHelper.decode(""));
                    // The shown activity is looked up when the runnable runs, one second after
                    // receipt, not at receipt. The Handler is bound to the thread that calls
                    // onEvent.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Activity currentShowActivity = ActivityStatusHelper.getCurrentShowActivity();
                            if (currentShowActivity == null) {
                                return;
                            }
                            // A flag of 1 selects the outgoing-call summary; any other value,
                            // including 0 when the key is missing, selects the incoming-call
                            // summary.
                            if (data.getIntValue(StringHelper.decode("")) == 1) {
                                NavigationHelper.toHangUpCallOutInfoActivity(currentShowActivity, infoJson);
                            } else {
                                NavigationHelper.toHangUpCallInInfoActivity(currentShowActivity, infoJson);
                            }

                        }
                    }, 1000);
                }
            } else if (id == CustomerNotificationMsgType.AVCHAT_AUTO_CALL.getType()) {
                //自动拨打
                if (data.containsKey(StringHelper.decode(""))) {
                    Activity currentShowActivity = ActivityStatusHelper.getCurrentShowActivity();
                    if (currentShowActivity == null) {
                        return;
                    }
                    // This check uses the notification's session id, not an id taken from data as
                    // in the invitation branch.
                    if (!ActivityStatusHelper.currentActivityIfAllowCallVideoChat(sessionId)) {
                        return;
                    }
                    // The type is carried as a string and parsed with Integer.parseInt. A
                    // non-numeric value throws here, before navigate runs, and the catch below
                    // drops the notification.
                    String type = data.getString(StringHelper.decode(""));
                    // The matched route gets three int extras: 1, the parsed type and 2. It is
                    // then started from the shown activity.
                    RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
                    routeBuilder.putInt(StringHelper.decode(""), 1);
                    routeBuilder.putInt(StringHelper.decode(""), Integer.parseInt(type));
                    routeBuilder.putInt(StringHelper.decode(""), 2);
                    routeBuilder.navigate(currentShowActivity);
                    LogUtils.logInfo(data.toString() + StringHelper.decode(""));
                }

            } else if (id == CustomerNotificationMsgType.CHAT_FRAME.getType()) {
                // The chat frame is read from the top-level object, not from data, and replaces
                // the frame on the cached user info.
                if (jsonObj.containsKey(StringHelper.decode(""))) {
                    String chatFrame = jsonObj.getString(StringHelper.decode(""));
                    ChatFrameBean chatFrameBean = new Gson().fromJson(chatFrame, ChatFrameBean.class);
                    UserInfoManager.getInstance(mContext).getUserInfo().setChat_frame(chatFrameBean);
                }
            }
            //勋章
            else if (id == CustomerNotificationMsgType.CHAT_MEDAL_STATUS.getType()) {
                // A status of 1 together with a medal string stores that string. Any other status,
                // or a missing string, clears the medal to an empty string.
                if (data.containsKey(StringHelper.decode(""))) {
                    if (data.getIntValue(StringHelper.decode("")) == 1 && data.containsKey(StringHelper.decode(""))) {
                        String medalStr = data.getString(StringHelper.decode(""));
                        UserInfoManager.getInstance(mContext).getUserInfo().setUser_medal(medalStr);
                    } else {
                        UserInfoManager.getInstance(mContext).getUserInfo().setUser_medal("");
                    }
                }
            } else if (id == CustomerNotificationMsgType.USER_LEVEL_UPDATE.getType()) {
                // Level data is read from the top-level object.
                if (jsonObj.containsKey(StringHelper.decode(""))) {
                    String userLevelStr = jsonObj.getString(StringHelper.decode(""));
                    UserInfo userInfo = new Gson().fromJson(userLevelStr, UserInfo.class);
                    // Only non-empty grades overwrite the cache, so a notification carrying only
                    // the user grade leaves the anchor grade unchanged, and the reverse.
                    if (!TextUtils.isEmpty(userInfo.getAnchor_grade())) {
                        UserInfoManager.getInstance(mContext).getUserInfo().setAnchor_grade(userInfo.getAnchor_grade());
                    }
                    if (!TextUtils.isEmpty(userInfo.getUser_grade())) {
                        UserInfoManager.getInstance(mContext).getUserInfo().setUser_grade(userInfo.getUser_grade());
                    }
                }
            } else if (id == CustomerNotificationMsgType.CHAT_GET_MEDAL.getType()) {
                // Unlike the other branches there is no key check here. The dialog activity is
                // started from mContext, not from the shown activity.
                String strCustomMedalListBean = jsonObj.getString(StringHelper.decode(""));
                CustomMedalListBean customMedalListBean = new Gson().fromJson(strCustomMedalListBean, CustomMedalListBean.class);
                NavigationHelper.toGlobalMedalDialogActivity(mContext, customMedalListBean);

            } else if (id == CustomerNotificationMsgType.MAIN_LIVING_TOP.getType()) {
                //主页面展示正在直播的UI
                if (jsonObj.containsKey(StringHelper.decode(""))) {
                    String jsonStr = jsonObj.getString(StringHelper.decode(""));
                    MyLivingInfo myLivingInfo = new Gson().fromJson(jsonStr, MyLivingInfo.class);
                    // The event is posted only when the anchor list is present and holds at least
                    // one entry, so subscribers never receive an empty list.
                    if (myLivingInfo != null && myLivingInfo.getAnchor() != null && myLivingInfo.getAnchor().size() > 0) {
                        EventBus.getDefault().post(myLivingInfo);
                    }
                }
            } else if (id == CustomerNotificationMsgType.APP_NORMAL_POP_DIALOG.getType()) {
                if (jsonObj.containsKey(StringHelper.decode(""))) {
                    String jsonStr = jsonObj.getString(StringHelper.decode(""));
                    NormalTipDialogBean normalTipDialogBean = new Gson().fromJson(jsonStr, NormalTipDialogBean.class);
                    // The dialog is built on whichever activity is currently shown; its message
                    // comes from the bean's content.
                    CommonAlertDialog.AlertDialogBuilder builder = new CommonAlertDialog.AlertDialogBuilder(ActivityStatusHelper.getCurrentShowActivity());
                    builder.setTitle(StringHelper.decode(""));
                    builder.setMessage(normalTipDialogBean.getContent());
                    builder.setPositiveText(StringHelper.decode(""));
                    builder.setGravity(Gravity.CENTER);
                    // Neither button runs any extra action here.
                    builder.setListener(new CommonAlertDialog.OnDialogButtonClickListener() {
                        @Override
                        public void onNegClick() {
                        }

                        @Override
                        public void onPosClick() {
                        }
                    });
                    // Touching outside the dialog does not dismiss it.
                    builder.setCanceledOnTouchOutside(false);
                    CommonAlertDialog dialog = builder.create();
                    dialog.show();
                }
            }

        } catch (Exception e) {
            // Every exception from the branches above ends up here and is logged at debug level
            // with the class name.
            LogUtils.logDebug(CustomNotificationReceiveObserver.class.getSimpleName(), e.toString());
        }
    }
}
