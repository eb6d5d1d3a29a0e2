/*
 * Input-panel action that starts an audio or video call with the session peer or, if the current
 * user's own profile is flagged as goddess, asks the server to send a call invitation instead.
 * onClick reads that flag again on every click and picks one of the two paths. The call path logs
 * a tracking event. It then opens a routed call screen whose extras come from the call type and
 * the peer's cached NIM extension map.
 */
package com.dallazo.messagecenter.session.action;

import com.pelvirix.StringHelper;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.api.MsgApi;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.evdedex.tool.ToastUtils;

import com.dranono.router.RouteBuilder;
import com.dranono.router.Router;
import com.pelvora.usermanager.UserInfoManager;
import tracking.event.core.Tracker;
import tracking.event.core.constant.PageId;
import tracking.event.core.constant.TrackSource;

public class AVChatAction extends BaseAction {

    private AVChatType avChatType;
    private boolean isGoddess;//是否是女神

    public AVChatAction(AVChatType avChatType) {

        // The same type check picks both the icon and the label. AUDIO gets the audio pair and
        // every other type, VIDEO included, gets the video pair.
        super(avChatType == AVChatType.AUDIO ? R.drawable.msgcenter_plus_audio_chat_selector : R.drawable.msgcenter_plus_video_chat_selector,
                avChatType == AVChatType.AUDIO ? R.string.msgcenter_input_panel_audio_call : R.string.msgcenter_input_panel_video_call);
        this.avChatType = avChatType;
    }

    private void sendInviteAVChatMsg() {

        // The invite type is inverted from the SDK value: a value of 1 is sent as 2 and any other
        // value as 1. The second argument is the peer's extension value under a decoded key, cast
        // to int and sent as text.
        MsgApi.sendInviteAVChatMsg(avChatType.getValue()==1?2:1, String.valueOf((int) NIMClient.getService(UserService.class).getUserInfo(getAccount()).getExtensionMap().get(StringHelper.decode(""))))
                .map(RxUtil.handleResponseEx())
                .safeSubscribe(new CommObservableSubscriber<Void>(null) {
                    // A failure only shows the server message as a toast; success needs no action
                    // here.
                    @Override
                    public void handleException(Throwable th, String msg_code, String msg) {
                        ToastUtils.showToast(AVChatAction.this.getActivity(), msg);
                    }

                    @Override
                    public void handleResult(Void v) {

                    }
                });

    }

    @Override
    public void onClick() {
        // The flag is read on each click rather than cached, so a change to the user's flag
        // applies at the next tap.
        isGoddess = UserInfoManager.getInstance(getActivity()).getUserInfo().isGoddess();
        if (isGoddess) {
            sendInviteAVChatMsg();
            return;
        }

        if (avChatType == AVChatType.VIDEO) {
            Tracker.track(TrackSource.Action, PageId.xx_xx_ltyspclick);
            startAudioVideoCall(avChatType, PageId.xx_xx_ltyspclick.getPageId());
        } else {
            Tracker.track(TrackSource.Action, PageId.xx_x_ltyyyclick);
            startAudioVideoCall(avChatType, PageId.xx_x_ltyyyclick.getPageId());
        }

    }

    public void startAudioVideoCall(AVChatType avChatType, String pageId) {

        // VIDEO becomes 1 and every other type 2; both branches overwrite the initial value.
        int callType = 1;

        if (avChatType == AVChatType.VIDEO) {
            callType = 1;
        } else {
            callType = 2;
        }

        int from = 1;

        // This stays 0 unless the peer info, its extension map and the decoded key's value are all
        // present. A peer not yet cached by NIM still gets a call screen.
        int gender = 0;
        NimUserInfo peer = NIMClient.getService(UserService.class).getUserInfo(getAccount());
        if (peer != null && peer.getExtensionMap() != null && peer.getExtensionMap().get(StringHelper.decode("")) != null) {
            gender = (int) peer.getExtensionMap().get(StringHelper.decode(""));
        }

        // All four extras go onto one route under decoded keys before start, so the call screen
        // receives them together.
        RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
        routeBuilder.with(StringHelper.decode(""), callType);
        routeBuilder.with(StringHelper.decode(""), from);
        routeBuilder.with(StringHelper.decode(""), pageId);
        routeBuilder.with(StringHelper.decode(""), gender);
        routeBuilder.start(getActivity());
    }

}
