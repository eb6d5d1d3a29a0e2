/*
 * Gift action whose click opens SendRequestGiftDialog for the session's account. The dialog
 * instance comes from SendRequestGiftDialog.getInstance keyed by that account. It is shown on the
 * activity's support fragment manager, tagged with the dialog class's simple name.
 */
package com.dallazo.messagecenter.session.action;

import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.bean.AvchatGiftData;
import com.dallazo.messagecenter.common.gift.send.SendRequestGiftDialog;
import com.netease.nim.uikit.business.session.actions.BaseAction;

import java.util.ArrayList;
import java.util.List;

public class ReceiveGiftAction extends BaseAction {

    List<AvchatGiftData> mListGiftData = new ArrayList<>();
    private boolean isGoddness = false;
    private boolean isshow = false;
    private String balance_text;

    private int mGift_id;

    public ReceiveGiftAction() {
        super(R.drawable.nim_message_plus_video_selector, R.string.input_panel_receivegift);
    }

    @Override
    public void onClick() {
        SendRequestGiftDialog.getInstance(getAccount())
                .show(getActivity().getSupportFragmentManager(), SendRequestGiftDialog.class.getSimpleName());
    }

}
