/*
 * Listens to NetEase NIM events during a one-to-one call and turns them into calls on the P2pView
 * and P2pPresenter it is given. registerObservers and unregisterObservers hand the same three
 * observer instances to the SDK with true or false; these cover online status, received messages
 * and custom notifications. Received messages that have an attachment are routed by a type field
 * to gift animation or one-to-one gift handling. Custom notifications are mapped to a
 * CustomerNotificationMsgType and drive call acceptance, call ending, camera warnings, game
 * screens and balance prompts.
 */
package com.dranonor.agora.business.p2p;

import android.app.Activity;
import android.text.TextUtils;

import com.dranonor.agora.bean.GiftAnimationBean;
import com.dranonor.agora.bean.GiftAnimationParamBean;
import com.dranonor.agora.business.p2p.game.GameLotteryActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.ActivityManage;
import com.mivatia.base.util.AppStringUtil;
import com.google.gson.Gson;
import com.dallazo.messagecenter.bean.OneGiftData;
import com.netease.nim.uikit.dict.CustomerNotificationMsgType;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.evdedex.tool.LogUtils;

import java.util.List;

/**
 * p2p 监听消息
 */

public class P2pMessageHandler {

    /**
     * Set once in the constructor and used by all three observers.
     */
    private P2pView view;
    private P2pPresenter presenter;

    /**
     * 在线状态监听
     */
    Observer<StatusCode> statusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            // wontAutoLogin marks statuses the SDK will not recover from by logging in again, and
            // the call page is then closed. Every other status change is ignored.
            if (code.wontAutoLogin()) {
                view.closeCurrPage();
            }
        }
    };

    public P2pMessageHandler(P2pView view, P2pPresenter presenter) {
        this.view = view;
        this.presenter = presenter;
    }

    /**
     * 注销监听
     */
    public void unregisterObservers() {
        setObserversEnabled(false);
    }

    /**
     * 开启监听
     */
    public void registerObservers() {
        setObserversEnabled(true);
    }

    /**
     * 注册/注销观察者
     */
    private void setObserversEnabled(boolean enabled) {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, enabled);
        //监听消息
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, enabled);
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, enabled);
    }

    /**
     * 礼物消息 接收
     */
    private Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            // Each message is handled on its own. Null messages, messages without an attachment
            // and attachments with empty JSON are skipped, and a failure on one message is printed
            // before the loop moves on to the next.
            if (messages == null || messages.isEmpty()) {
                return;
            }
            for (IMMessage msg : messages) {
                if (msg == null) {
                    continue;
                }

                if (msg.getAttachment() == null) {
                    continue;
                }
                String contentJson = msg.getAttachment().toJson(true);
                if (TextUtils.isEmpty(contentJson)) {
                    continue;
                }
                try {
                    JSONObject contentObject = JSON.parseObject(contentJson);
                    // The type field decides the handler: 13 goes to handleGiftAnimation, 12 goes
                    // to handleOneGift, and any other value is ignored.
                    int type = contentObject.getIntValue(StringHelper.decode(""));
                    if (type == 13) {
                        //送礼物
                        handleGiftAnimation(msg);
                    } else if (type == 12) {
                        //点对点 送礼物
                        handleOneGift(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Reads the attachment string after AppStringUtil.changeChannelStr, requires a nested gift
     * object under one key, and converts that object with Gson into OneGiftData for the view. A
     * missing key or a null object ends the method silently, and parse errors propagate to the
     * catch in messageObserver.
     */
    private void handleOneGift(IMMessage msg) {
        String sFrom = msg.getFromAccount();
        String title = AppStringUtil.getInstance().changeChannelStr(msg.getAttachStr());

        JSONObject object = JSON.parseObject(title);
        if (!object.containsKey(StringHelper.decode(""))) {
            return;
        }
        JSON giftJson = object.getJSONObject(StringHelper.decode(""));
        if (giftJson == null) {
            return;
        }
        Gson gson = new Gson();
        OneGiftData oneGiftData = gson.fromJson(giftJson.toString(), OneGiftData.class);
        view.showOneGift(sFrom, oneGiftData);

    }
    /**
     * Custom notification 自定义系统通知
     */
    private Observer<CustomNotification> customNotificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification customNotification) {
            if (customNotification == null) {
                return;
            }
            String content = customNotification.getContent();
            // Parsing and dispatch run inside one try, so an exception anywhere, such as from a
            // missing nested object, is printed and only that notification is lost. Types without
            // a case leave the switch with nothing done.
            try {

                JSONObject jsonObj = JSON.parseObject(content);
                int notifyType = jsonObj.getIntValue(StringHelper.decode(""));
                CustomerNotificationMsgType msgType = CustomerNotificationMsgType.getInstance(notifyType);
                LogUtils.logInfo(StringHelper.decode("") + notifyType);
                switch (msgType) {
                    case AVCHAT_ACCEPT:
                    case AVCHAT_ACCEPT_BY_API:
                        // Acceptance is reported even when the nested object is absent; in that
                        // case the accid passed on is an empty string.
                        JSONObject acceptObject = jsonObj.getJSONObject(StringHelper.decode(""));
                        String acceptAccid = acceptObject != null ? acceptObject.getString(StringHelper.decode("")) : "";
                        presenter.onCallAccepted(acceptAccid);
                        break;
                    case AVCHAT_REFUSE:
                        JSONObject refuseObj = jsonObj.getJSONObject(StringHelper.decode(""));
                        String fromAccid = refuseObj.getString(StringHelper.decode(""));
                        // A refusal without a sender accid returns early, and the call is not
                        // finished.
                        if (TextUtils.isEmpty(fromAccid)) {
                            return;
                        }
                        presenter.finishCall(StringHelper.decode(""), fromAccid, true);
                        break;
                    case AVCHAT_HAND_UP_BY_API:
                    case AVCHAT_SETTLEMENT_MONEY_BY_API:
                        // A GameLotteryActivity on top is finished before the reason is checked,
                        // so it closes even when the reason is empty and finishCall is skipped.
                        Activity activity = ActivityManage.getLastActivity();
                        if (activity instanceof GameLotteryActivity) {
                            activity.finish();
                        }
                        JSONObject object11 = jsonObj.getJSONObject(StringHelper.decode(""));
                        String reasonString = object11.getString(StringHelper.decode(""));
                        if (TextUtils.isEmpty(reasonString)) {
                            return;
                        }
                        // Unlike the refusal case, the first argument is empty, the reason text
                        // goes in the uid position, and no tip is shown.
                        presenter.finishCall("", reasonString, false);
                        break;
                    case AVCHAT_CLOSE_CAMERA_BY_WARN:
                        JSONObject closeCameraObj = jsonObj.getJSONObject(StringHelper.decode(""));
                        String code = closeCameraObj.getString(StringHelper.decode(""));
                        // Two codes are distinguished. The first shows a warning and turns the
                        // camera off, the second only shows the camera-closed tip, and any other
                        // code does nothing.
                        if (StringHelper.decode("").equals(code)) {
                            presenter.showCameraWarning(true, StringHelper.decode(""));
                            presenter.setCameraEnabled(false);
                        } else if (StringHelper.decode("").equals(code)) {
                            presenter.showCameraClosedTip(true, StringHelper.decode(""));
                        }
                        break;
                    case AVCHAT_REWARD_RESULT:
                        // The tip text is read from the top level of the notification rather than
                        // from a nested object.
                        String tipString = jsonObj.getString(StringHelper.decode(""));
                        view.showRewardResult(tipString);
                        break;
                    case AVCHAT_GAME_BOX:
                        view.showGameBox();
                        break;
                    case AVCHAT_GAME:
                        view.showGameView();
                        break;
                    case AVCHAT_NO_MONEY_BY_API:
                        JSONObject akObject = jsonObj.getJSONObject(StringHelper.decode(""));
                        String triggerUid = akObject.getString(StringHelper.decode(""));
                        String triggerIcon = akObject.getString(StringHelper.decode(""));
                        String triggerName = akObject.getString(StringHelper.decode(""));
                        // When the nested data carries no trigger uid, a fixed fallback string is
                        // passed in its place.
                        if (TextUtils.isEmpty(triggerUid)) {
                            view.showNoMoney(StringHelper.decode(""), triggerName);
                        } else {
                            view.showNoMoney(triggerUid, triggerName);
                        }
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 处理礼物动画
     */
    private void handleGiftAnimation(IMMessage msg) {
        // Takes the sender account and nick from the message itself. The gift details come from a
        // JSON string nested in the attachment, which Gson decodes into GiftAnimationBean.
        String sFrom = msg.getFromAccount();
        String title = AppStringUtil.getInstance().changeChannelStr(msg.getAttachStr());
        String fromNick = msg.getFromNick();
        try {
            JSONObject object = JSON.parseObject(title);
            Gson gson = new Gson();
            GiftAnimationBean bean = gson.fromJson(object.getString(StringHelper.decode("")), GiftAnimationBean.class);
            GiftAnimationParamBean animParamBean = new GiftAnimationParamBean();
            animParamBean.setsVagUrl(bean.getGift_animation()); //礼物动画
            animParamBean.setImgUrl(bean.getGift_images());  //礼物图片Url
            // The tip is the price text inserted into a format string. The sender's nick becomes
            // the top line, and the recipient's nick, count, lucky amount and sender images are
            // copied unchanged.
            animParamBean.setTip(String.format(StringHelper.decode(""), bean.getGift_price_text())); //礼物价格
            //操作人名称
            animParamBean.setTopContent(fromNick); //fromName
            animParamBean.setToname(bean.getTo_nickname());
            animParamBean.setNumber(bean.getGift_num());    //数量
            animParamBean.setLucky_get(bean.getLucky_get());
            animParamBean.setFromImages(bean.getFrom_gift_images());
            view.showGiftAnimation(sFrom, animParamBean);

        } catch (Exception e) {
            // This method has its own catch, so a malformed gift payload is printed here rather
            // than in messageObserver.
            e.printStackTrace();
        }

    }
}
