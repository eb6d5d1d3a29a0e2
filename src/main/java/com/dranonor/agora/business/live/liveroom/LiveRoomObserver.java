/*
 * Registers NIM listeners for chat room messages and custom system notifications and forwards what
 * they carry to a LiveRoomView. startObserving and stopObserving both go through setObserving,
 * which passes the same two observer objects with an on/off flag. Incoming chat room messages are
 * filtered and appended to the view one by one. Notifications are parsed as JSON and mapped to a
 * CustomerNotificationMsgType. Depending on that type, the code opens the PK arena or shows a
 * dialog on the most recent activity.
 */
package com.dranonor.agora.business.live.liveroom;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dranonor.agora.AppNavigator;
import com.dranonor.agora.bean.PKMessageBean;
import com.dranonor.agora.sticker.StickerSelectDialog;
import com.alibaba.fastjson.JSONObject;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.ActivityManage;
import com.google.gson.Gson;
import com.netease.nim.uikit.dict.CustomerNotificationMsgType;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.evdedex.tool.LogUtils;
import com.quanevia.uikit.dialog.MessageDialog;

import java.util.List;

/**
 * 直播间消息监听（聊天消息、通知消息、登录状态）
 */
public class LiveRoomObserver {

    /**
     * Receives every result produced by the observers below.
     */
    private LiveRoomView view;
    public LiveRoomObserver(LiveRoomView view, LiveRoomPresenter presenter) {
        this.view=view;
    }

    public void stopObserving() {
        setObserving(false);
    }

    public void startObserving() {
        setObserving(true);
    }

    /**
     * Unregistering with false only works on the same instance that registered, because the SDK
     * matches the observer objects held in these fields.
     */
    private void setObserving(boolean on) {
        NIMClient.getService(ChatRoomServiceObserver.class)
                .observeReceiveMessage(messageObserver, on);

        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(notificationObserver,
                on);
    }
    // 用户被踢掉或者其他端强制登录
    @SuppressWarnings("unused")
private Observer<StatusCode> userStatusObserver= new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            if (code.wontAutoLogin()) {
                view.closeCurrPage();
            }
        }
    };

    /**
     * 收到消息
     */
    private Observer<List<ChatRoomMessage>> messageObserver = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            // A null or empty batch is ignored, and a null entry inside a batch is skipped without
            // stopping the loop.
            if (messages != null && !messages.isEmpty()) {
                for (ChatRoomMessage message : messages) {

                    if (message == null) {
                        continue;
                    }

                    System.out.println(StringHelper.decode("")+message.getContent());
                    // Only inbound messages whose status is not already read are appended, so
                    // outgoing messages in a batch never reach the view.
                    if ((message.getDirect() == MsgDirectionEnum.In) && (message.getStatus() != MsgStatusEnum.read)) {
                       // 正常收到消息
                        view.appendMessage(message);
                    }
                }
            }
        }
    };

     //自定义系统通知
    private Observer<CustomNotification> notificationObserver=new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification notification) {
            // Any exception in the parsing below, such as malformed JSON, a missing nested object
            // or a failed cast, is caught and only printed, so a bad notification is dropped
            // without reaching the view.
            if (notification == null) {
                return;
            }

            // 通知内容
            String content = notification.getContent();


            try {
                com.alibaba.fastjson.JSONObject object = com.alibaba.fastjson.JSON.parseObject(content);
                // Fastjson's getIntValue yields 0 when the key is absent, and that value is then
                // mapped like any other type code.
                int type = object.getIntValue(StringHelper.decode(""));
                Gson gson = new Gson();
                // The data field is kept as a raw string so Gson can deserialize it into a bean
                // for the PK invite case.
                String data = object.getString(StringHelper.decode(""));

                // extJson may be null when the key is missing; only the mystery box case reads it.
                JSONObject extJson = object.getJSONObject(StringHelper.decode(""));
                CustomerNotificationMsgType msgType = CustomerNotificationMsgType.getInstance(type);
                LogUtils.logInfo(StringHelper.decode("")+type);
                switch (msgType) {

                    case AVCHAT_PK_INVITE:
                      // The invite payload is turned into a PKMessageBean and passed straight to
                      // the view to open the arena.
                      PKMessageBean  messageEntity = gson.fromJson(data, PKMessageBean.class);
                        view.openPkArena(messageEntity);
                        break;
                    case CHAT_LOTTERY_FINISH:
                        // The lottery result text comes from a nested object, and the dialog only
                        // reacts to its right button, which tells the view the lottery was
                        // confirmed.
                        JSONObject content1 = object.getJSONObject(StringHelper.decode(""));
                        String msg = content1.getString(StringHelper.decode(""));
                        // Dialogs attach to whichever activity ActivityManage reports as last, not
                        // to the view.
                        MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(ActivityManage.getLastActivity());
                        builder.setTitle(StringHelper.decode(""));
                        builder.setMessage(msg);
                        builder.setRightText(StringHelper.decode(""));
                        builder.setListener(new MessageDialog.SideClickListener() {

                            @Override
                            public void OnRightClickListener() {
                                view.onLotteryConfirmed();

                            }

                            @Override
                            public void OnLeftClickListener() {
                            }
                        });
                        builder.create().show();
                        break;
                    case CHAT_PK_MVP_STICKER:
                        // The sticker dialog is built from the whole raw notification content, not
                        // only the data field, and is shown through the last activity's fragment
                        // manager, which needs that activity to be a FragmentActivity.
                        StickerSelectDialog dialog = StickerSelectDialog.getInstance(content);
                        dialog.show(((FragmentActivity) ActivityManage.getLastActivity()).getSupportFragmentManager(), StickerSelectDialog.class.getSimpleName());
                        break;

                    case CHAT_PK_MVP_MYSTERY_BOX:
                        String weekMVPStr = extJson.getString(StringHelper.decode(""));
                        // The URL and title are final because the anonymous click listener below
                        // reads them after this method returns.
                        final String webUrl = extJson.getString(StringHelper.decode(""));
                        String weekMvpNick = extJson.getString(StringHelper.decode(""));
                        final String title = extJson.getString(StringHelper.decode(""));
                        // The nickname is HTML-escaped before being wrapped, so a nick such as "A
                        // & B" becomes "A &amp; B" inside the markup and cannot inject tags.
                        String nickHtml = StringHelper.decode("") + TextUtils.htmlEncode(weekMvpNick) + StringHelper.decode("");
                        // Every occurrence of the raw nickname in the text is replaced by the
                        // wrapped version, and setHtmlMessage(true) makes the dialog render it as
                        // markup.
                        msg = weekMVPStr.replace(weekMvpNick, nickHtml);
                        builder = new MessageDialog.MessageDialogBuilder(ActivityManage.getLastActivity());
                        builder.setTitle(StringHelper.decode(""));
                        builder.setMessage(msg);
                        builder.setHtmlMessage(true);
                        builder.setRightText(StringHelper.decode(""));
                        builder.setLeftText(StringHelper.decode(""));
                        builder.setListener(new MessageDialog.SideClickListener() {

                            @Override
                            public void OnRightClickListener() {
                                // 打开对应的网页
                                if (TextUtils.isEmpty(webUrl)) {
                                    return;
                                }
                                AppNavigator.openLiveRoomWebviewWithTitle(ActivityManage.getLastActivity(),
                                        webUrl, title);
                            }

                            @Override
                            public void OnLeftClickListener() {

                            }
                        });
                        builder.create().show();
                    default:
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

}
