/*
 * Call action that checks the network and then opens a routed call screen. The route carries the
 * call type and a per-peer value read from the peer's NIM extension map. No server request is
 * made, and the route extras hold all the state.
 */
package com.dallazo.messagecenter.session.action;

import com.pelvirix.StringHelper;
import com.dallazo.messagecenter.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.dranono.router.RouteBuilder;
import com.dranono.router.Router;

public class NewCallAVChatAction extends BaseAction {

    private AVChatType avChatType;

    public NewCallAVChatAction(AVChatType avChatType) {

        super(avChatType == AVChatType.AUDIO ? R.drawable.msgcenter_plus_audio_chat_selector : R.drawable.msgcenter_plus_video_chat_selector,
                avChatType == AVChatType.AUDIO ? R.string.msgcenter_input_panel_audio_call : R.string.msgcenter_input_panel_video_call);
        this.avChatType = avChatType;
    }

    /**
     * Both values go onto one route under decoded keys, and the route starts from the hosting
     * activity.
     */
    private void get_avchat_call_info(int callType, int audio_not_call_miz_gift) {

        RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
        routeBuilder.with(StringHelper.decode(""), callType);
        routeBuilder.with(StringHelper.decode(""), audio_not_call_miz_gift);
        routeBuilder.start(getActivity());
    }

    @Override
    public void onClick() {
        // Without network only a toast is shown and no route starts.
        if (NetworkUtil.isNetAvailable(getActivity())) {
            startAudioVideoCall(avChatType);
        } else {
            ToastHelper.showToast(getActivity(), R.string.network_is_not_available);
        }
    }

    public void startAudioVideoCall(AVChatType avChatType) {

        int callType = 1;

        // VIDEO maps to 1 and every other type to 2; for example, AUDIO sends callType 2.
        if (avChatType == AVChatType.VIDEO) {
            callType = 1;
        } else {
            callType = 2;
        }

        // This defaults to 1 when the peer info, its extension map or the decoded key's value is
        // missing. Otherwise the stored value is cast to int.
        int audio_not_call_miz_gift = 1;
        NimUserInfo peer = NIMClient.getService(UserService.class).getUserInfo(getAccount());
        if (peer != null && peer.getExtensionMap() != null && peer.getExtensionMap().get(StringHelper.decode("")) != null) {
            audio_not_call_miz_gift = (int) peer.getExtensionMap().get(StringHelper.decode(""));
        }
        get_avchat_call_info(callType, audio_not_call_miz_gift);
    }

}
