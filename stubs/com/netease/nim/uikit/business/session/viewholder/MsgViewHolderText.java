package com.netease.nim.uikit.business.session.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * Stand-in for NIM UIKit's MsgViewHolderText (a text bubble): lets the app's code run; the
 * stand-in UIKit has no chat list, so it is never bound. When bound it shows getDisplayText()
 * (the message's content by default) in a plain TextView that is the whole content.
 */
public class MsgViewHolderText extends MsgViewHolderBase {

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        // 0 here; the UIKit gives its text bubble layout.
        return 0;
    }

    @Override
    protected void inflateContentView() {
    }

    @Override
    protected void bindContentView() {
        if (view instanceof TextView) {
            ((TextView) view).setText(getDisplayText());
        }
    }

    protected String getDisplayText() {
        return message.getContent();
    }
}
