/*
 * Works as a screen with no layout. It reads an incoming call's info from the launching intent,
 * hands it to the video or voice chat screen, and then finishes at once. Every exit path calls
 * finish, and the override of finish turns off the closing transition.
 */
package com.evdedex.agora.business.p2p.preview.receive;

import android.os.Bundle;

import com.dranonor.agora.business.p2p.video.view.P2PVideoChatActivity;
import com.dranonor.agora.business.p2p.voice.view.P2PVoiceChatActivity;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.dallazo.messagecenter.bean.AgoraCallInfoData;

public class ReceiveP2PAVChatPreviewActivity extends YRBaseActivity {

    public static final String EXTRA_CHAT_TYPE = StringHelper.decode("");
    public static final String EXTRA_CALL_INFO = StringHelper.decode("");

    private int chatType;

    /**
     * Set from the intent; when it is null, the activity shows a toast and ends without opening
     * any chat screen.
     */
    public AgoraCallInfoData callInfo;

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both the enter and exit animations removes the transition when this screen
        // closes.
        overridePendingTransition(0, 0);
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // A missing chat type defaults to 1, so an intent without it opens the video chat.
        chatType = getIntent().getIntExtra(EXTRA_CHAT_TYPE, 1);
        // getSerializableExtra returns null when the extra is absent, and the check below handles
        // that case.
        callInfo = (AgoraCallInfoData) getIntent().getSerializableExtra(EXTRA_CALL_INFO);
        if (null == callInfo) {
            toastMessage(StringHelper.decode(""));
            finish();
            return;
        }
        // 1 opens the video chat, anything else the voice chat
        if (1 == chatType) {
            P2PVideoChatActivity.startAcceptCall(mContext, callInfo);
        } else {
            P2PVoiceChatActivity.startAccept(mContext, callInfo);
        }
        finish();
    }

}
