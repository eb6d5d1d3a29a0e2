package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.View;

import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Stand-in for NIM UIKit's MsgViewHolderBase (one message bubble of the chat list): lets the app's
 * code run; the stand-in UIKit has no chat list, so no holder is ever bound: context, message and
 * view stay null. It keeps the template the app's holders fill in (layout id, inflate, bind,
 * click and the layout switches with the UIKit's defaults).
 */
public abstract class MsgViewHolderBase {

    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected IMMessage message;
    protected View view;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    /** The layout of the bubble's content. */
    protected abstract int getContentResId();

    /** Looks up the content's views (after the layout is inflated into view). */
    protected abstract void inflateContentView();

    /** Shows message in the content's views. */
    protected abstract void bindContentView();

    protected void onItemClick() {
    }

    /** A middle item has no avatar and no bubble (tips, notices). */
    protected boolean isMiddleItem() {
        return false;
    }

    protected boolean shouldDisplayReceipt() {
        return true;
    }

    /** Bubble background of a received message; 0 keeps none. */
    protected int leftBackground() {
        return 0;
    }

    /** Bubble background of a sent message; 0 keeps none. */
    protected int rightBackground() {
        return 0;
    }

    public boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    public MsgAdapter getMsgAdapter() {
        return (MsgAdapter) adapter;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findViewById(int id) {
        return (T) view.findViewById(id);
    }
}
