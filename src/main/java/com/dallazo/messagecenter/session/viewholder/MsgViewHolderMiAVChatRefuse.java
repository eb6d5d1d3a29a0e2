/*
 * Renders a chat row for an audio or video call record and lets a tap ask for a new call. The row
 * carries either the SDK's AVChatAttachment or the app's MiAvChatRefuseAttachment, and the two
 * encode the call type differently: the first uses the AVChatType enum, the second an int where 1
 * means video. bindContentView has layoutByDirection pick the icon and label color, then has
 * refreshContent fill the label. On tap, a user whose info reports isGoddess sends an invite
 * through MsgApi; anyone else is routed to another screen with the call type and a value read from
 * the peer's user-info extension map.
 */
package com.dallazo.messagecenter.session.viewholder;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.api.MsgApi;
import com.dallazo.messagecenter.session.attachment.MiAvChatRefuseAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.dranono.router.RouteBuilder;
import com.dranono.router.Router;
import com.pelvora.usermanager.UserInfoManager;
import com.evdedex.tool.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * 音视频通话
 */
public class MsgViewHolderMiAVChatRefuse extends MsgViewHolderBase {

    private TextView statusLabel;
    private ImageView typeImage;
    /**
     * Label color for received rows, parsed once when the holder is created; sent rows parse their
     * own color on every bind instead.
     */
    private int mTextColor = Color.parseColor(StringHelper.decode(""));
    /**
     * Subscription of the latest invite request, kept so the next tap can dispose it before
     * starting another.
     */
    private Disposable mDisInvitedAVChat;


    public MsgViewHolderMiAVChatRefuse(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_avchat;
    }

    @Override
    protected void inflateContentView() {
        typeImage = findViewById(R.id.message_item_avchat_type_img);
        statusLabel = findViewById(R.id.message_item_avchat_state);
    }

    @Override
    protected void bindContentView() {
        // Without an attachment, neither the icon nor the label is touched for this message.
        if (message.getAttachment() == null) {
            return;
        }
        layoutByDirection();
        refreshContent();
    }

    @Override
    protected boolean shouldDisplayReceipt() {
        return false;
    }

    private void layoutByDirection() {
        // Any attachment that is not an AVChatAttachment is cast to MiAvChatRefuseAttachment, so
        // this holder must only be used for these two kinds.
        final MsgAttachment attachment = (MsgAttachment) message.getAttachment();
        if (attachment instanceof AVChatAttachment) {
            final AVChatAttachment in = (AVChatAttachment) attachment;
            if (isReceivedMessage()) {
                // AUDIO gets the voice icon and every other AVChatType gets the video icon.
                if (in.getType() == AVChatType.AUDIO) {
                    typeImage.setImageResource(R.mipmap.msgcenter_chat_ic_msgvoice);
                } else {
                    typeImage.setImageResource(R.mipmap.msgcenter_chat_ic_msgvideo);
                }
                statusLabel.setTextColor(mTextColor);
            } else {
                if (in.getType() == AVChatType.AUDIO) {
                    typeImage.setImageResource(R.mipmap.msgcenter_chat_ic_msgvoice);
                } else {
                    typeImage.setImageResource(R.mipmap.msgcenter_chat_ic_msgvideo);
                }
                statusLabel.setTextColor(Color.parseColor(StringHelper.decode("")));
            }
        } else {
            final MiAvChatRefuseAttachment in = (MiAvChatRefuseAttachment) attachment;
            if (isReceivedMessage()) {
                // Here the default is reversed: only type 1 gets the video icon, so type 2 or any
                // other value shows the voice icon.
                if (in.getType() == 1) {
                    typeImage.setImageResource(R.mipmap.msgcenter_chat_ic_msgvideo);
                } else {
                    typeImage.setImageResource(R.mipmap.msgcenter_chat_ic_msgvoice);
                }
                statusLabel.setTextColor(mTextColor);
            } else {
                if (in.getType() ==1) {
                    typeImage.setImageResource(R.mipmap.msgcenter_chat_ic_msgvideo);
                } else {
                    typeImage.setImageResource(R.mipmap.msgcenter_chat_ic_msgvoice);
                }
                statusLabel.setTextColor(Color.parseColor(StringHelper.decode("")));
            }
        }

    }

    private void refreshContent() {
        final MsgAttachment attachment = (MsgAttachment) message.getAttachment();
        if (attachment instanceof AVChatAttachment) {
            final AVChatAttachment in = (AVChatAttachment) attachment;
            String text = "";
            // Missed, Rejected and Canceled share one label, and Success shows the call length.
            // Any other state keeps the empty string, which clears text left from a previous bind.
            switch (in.getState()) {
                case Missed: // 未接听
                case Rejected: // 已拒绝
                case Canceled: // 已取消
                    text = StringHelper.decode("");
                    break;
                case Success: // 通话时长
                    // getDuration is taken as a count of seconds and formatted by
                    // TimeUtil.secToTime.
                    text = TimeUtil.secToTime(in.getDuration());
                    break;
            }
            statusLabel.setText(text);
        } else {
            // MiAvChatRefuseAttachment rows always show the same fixed label, whatever the
            // attachment holds.
            statusLabel.setText(StringHelper.decode(""));
        }

    }

    @Override
    protected void onItemClick() {
        // When the network is down, only a toast is shown and no request or navigation happens.
        if (NetworkUtil.isNetAvailable(context)) {
            final MsgAttachment attachment = (MsgAttachment) message.getAttachment();
            if (attachment instanceof AVChatAttachment) {
                AVChatAttachment avChatAttachment = (AVChatAttachment) attachment;
                // Converts the enum to the int convention of sendInviteAVChatMsg: VIDEO becomes 1
                // and audio becomes 2.
                int type = avChatAttachment.getType() == AVChatType.VIDEO ? 1 : 2;
                if (UserInfoManager.getInstance(context).getUserInfo().isGoddess()) { //女神角色，直接请求邀请视频or音频聊天
                    sendInviteAVChatMsg(type, message.getSessionId());
                } else { //男神角色或者无角色信息
                    // Looks up the peer's user info by session id. The cast to int unboxes the
                    // extension entry, so that entry must be present and hold an Integer.
                    final NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(message.getSessionId());
                    int extensionValue = (int) userInfo.getExtensionMap().get(StringHelper.decode(""));
                    RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
                    routeBuilder.withInt(StringHelper.decode(""), avChatAttachment.getType() == AVChatType.VIDEO ? 1 : 2);
                    routeBuilder.withInt(StringHelper.decode(""), extensionValue);
                    routeBuilder.navigate(context);
                }
            } else {
                MiAvChatRefuseAttachment avChatAttachment = (MiAvChatRefuseAttachment) attachment;
                if (UserInfoManager.getInstance(context).getUserInfo().isGoddess()) { //女神角色，直接请求邀请视频or音频聊天
                    // getType is passed through unchanged here, while the routing branch below
                    // folds every value other than 1 into 2.
                    sendInviteAVChatMsg(avChatAttachment.getType(), message.getSessionId());
                } else { //男神角色或者无角色信息
                    final NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(message.getSessionId());
                    int extensionValue = (int) userInfo.getExtensionMap().get(StringHelper.decode(""));
                    RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
                    routeBuilder.withInt(StringHelper.decode(""), avChatAttachment.getType() == 1 ? 1 : 2);
                    routeBuilder.withInt(StringHelper.decode(""), extensionValue);
                    routeBuilder.navigate(context);
                }
            }
        } else {
            ToastHelper.showToast(context, R.string.network_is_not_available);
        }
    }

    /**
     * 发送视频or音频邀请聊天信息
     *
     * @param type       1 视频 2 非视频
     * @param friendYxId 会话 ID
     */
    private void sendInviteAVChatMsg(int type, String friendYxId) {
        // Disposes a still-running earlier invite, so only the latest tap's request can show an
        // error toast.
        if (mDisInvitedAVChat != null && !mDisInvitedAVChat.isDisposed()) {
            mDisInvitedAVChat.dispose();
        }
        final NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(message.getSessionId());
        // The request targets the peer by this extension value as a string, for example 12345
        // becomes "12345".
        int extensionValue = (int) userInfo.getExtensionMap().get(StringHelper.decode(""));
        // Errors show the server's message as a toast, and a successful result is ignored.
        CommObservableSubscriber<Void> subscriber = new CommObservableSubscriber<Void>(null) {
            @Override
            public void handleException(Throwable e, String code, String msg) {
                ToastUtils.showToast(MsgViewHolderMiAVChatRefuse.this.context, msg);
            }

            @Override
            public void handleResult(Void result) {
            }
        };
        // handleResponseEx maps the raw response to a result or an error before the subscriber
        // sees it.
        MsgApi.sendInviteAVChatMsg(type, String.valueOf(extensionValue))
                .map(RxUtil.handleResponseEx())
                .subscribe(subscriber);
        // The cast relies on CommObservableSubscriber being a Disposable, so it can be cancelled
        // on the next tap.
        mDisInvitedAVChat = (Disposable) subscriber;
    }
}
