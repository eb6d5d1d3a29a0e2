/*
 * Renders a message as a single centred label whose text is the message's own content rather than
 * anything from an attachment. The label is looked up once in inflateContentView and filled on
 * each bind.
 */
package com.dallazo.messagecenter.session.attachment.tipmsg;

import android.text.TextUtils;
import android.widget.TextView;

import com.dallazo.messagecenter.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * 提示消息（居中的灰色小字，如“私密照片已销毁”），内容即消息文本
 */
public class MsgViewHolderTip extends MsgViewHolderBase {

    private TextView notificationTextView;

    public MsgViewHolderTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_tip;
    }

    @Override
    protected void inflateContentView() {
        notificationTextView = findViewById(R.id.message_item_notification_label);
    }

    @Override
    protected void bindContentView() {
        String content = message.getContent();
        // Null or empty content becomes an empty string, so a recycled view never keeps an earlier
        // message's text.
        notificationTextView.setText(TextUtils.isEmpty(content) ? "" : content);
    }

    @Override
    protected boolean isMiddleItem() {
        // Returns true to report this row as a middle item, and receipts are turned off below.
        return true;
    }

    @Override
    protected boolean shouldDisplayReceipt() {
        return false;
    }
}
