package com.netease.nim.uikit.business.session.module.list;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Stand-in for NIM UIKit's MsgAdapter (the chat list's adapter): lets the app's code run; no
 * attachment is ever transferred, so every message's transfer progress is 0.
 */
public class MsgAdapter extends BaseMultiItemFetchLoadAdapter {

    public float getProgress(IMMessage message) {
        return 0f;
    }
}
