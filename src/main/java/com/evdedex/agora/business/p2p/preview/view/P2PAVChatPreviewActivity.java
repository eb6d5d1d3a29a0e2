/*
 * Runs the pre-call check for a one-to-one audio or video call without a layout of its own. It
 * reads the call parameters from the intent and asks AvChatPresenter whether the call may go
 * ahead, then reacts to the presenter through the AvChatView callbacks. A payment request shows a
 * charger dialog and a list of other users shows AvChatTipsDialog; each dialog listener callback
 * here finishes the activity. The finish override drops the closing transition.
 */
package com.evdedex.agora.business.p2p.preview.view;

import android.content.Intent;
import android.os.Bundle;

import com.dranonor.agora.AppNavigator;
import com.dranonor.agora.bean.CheckCanAvChatResBean;
import com.dranonor.agora.business.p2p.avchat.AvChatPresenter;
import com.dranonor.agora.business.p2p.avchat.AvChatPresenterImpl;
import com.dranonor.agora.business.p2p.avchat.AvChatView;
import com.dranonor.agora.dialog.AnchorChargerDialogFragment;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.pelvora.usermanager.constant.OriginType;

import java.util.ArrayList;

public class P2PAVChatPreviewActivity extends YRBaseActivity<AvChatPresenter> implements AvChatView {

    public static final String EXTRA_CALL_MODE = StringHelper.decode("");
    public static final String EXTRA_PEER_ID = StringHelper.decode("");
    public static final String EXTRA_CALL_TYPE = StringHelper.decode("");
    public static final String EXTRA_ROOM_ID = StringHelper.decode("");
    public static final String EXTRA_SOURCE = StringHelper.decode("");
    public static final String EXTRA_CHANNEL_NAME = StringHelper.decode("");

    private int callMode;
    private int peerId;
    private int callType;
    private String roomId = "";
    private int source;
    private String channelName;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected AvChatPresenter initPresenter() {
        return new AvChatPresenterImpl(this, this);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Intent intentExtra = getIntent();
        // A missing call mode or call type falls back to 1, and a missing source falls back to 0.
        callMode = intentExtra.getIntExtra(EXTRA_CALL_MODE, 1);
        // -1 marks a missing peer id; the check below then closes the screen before the presenter
        // is asked.
        peerId = intentExtra.getIntExtra(EXTRA_PEER_ID, -1);
        callType = intentExtra.getIntExtra(EXTRA_CALL_TYPE, 1);
        // roomId and channelName become null when their extras are absent, and they are passed to
        // the presenter unchanged.
        roomId = intentExtra.getStringExtra(EXTRA_ROOM_ID);
        channelName = intentExtra.getStringExtra(EXTRA_CHANNEL_NAME);
        source = intentExtra.getIntExtra(EXTRA_SOURCE, 0);
        if (-1 == peerId) {
            toastMessage(StringHelper.decode(""));
            finish();
            return;
        }
        // The result comes back later through showRechargeDialog or showGoddessList. These are the
        // two callbacks implemented here, and each one finishes the screen through its dialog's
        // listener.
        mPresenter.checkCanAvChat(callMode, peerId, callType, source, roomId, channelName);
    }

    @Override
    public void showRechargeDialog(final OriginType originType, final int price) {
        AnchorChargerDialogFragment chargerDialogFragment = new AnchorChargerDialogFragment();
        chargerDialogFragment.setOnClickListener(new AnchorChargerDialogFragment.OnChargerActionListener() {
            @Override
            public void onConfirm() {
                // The route is opened first, with the origin type code and the price as its two
                // ints, and this screen closes afterwards so it does not stay behind the route.
                AppNavigator.openRouteWithTwoInts(mContext, originType.getType(), price);
                finish();
            }

            @Override
            public void onClose() {
                finish();
            }
        });
        // The dialog class's simple name serves as the fragment tag.
        chargerDialogFragment.show(getSupportFragmentManager(), AnchorChargerDialogFragment.class.getSimpleName());
    }

    @Override
    public void showGoddessList(final String tipText, final ArrayList<CheckCanAvChatResBean.GoddessInfo> list) {
        AvChatTipsDialog avChatTipsDialog = AvChatTipsDialog.newInstance(tipText, list);
        // AvChatTipsDialog calls onAction after dismissing itself, on both cancel and an avatar
        // tap, so either choice also closes this screen.
        avChatTipsDialog.setOnClickListener(new AvChatTipsDialog.OnTipActionListener() {
            @Override
            public void onAction() {
                finish();
            }
        });
        avChatTipsDialog.show(getSupportFragmentManager(), AvChatTipsDialog.class.getSimpleName());
    }

}
