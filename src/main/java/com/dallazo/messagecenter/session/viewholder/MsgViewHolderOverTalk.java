/*
 * Shows a row for a finished call as a single video or voice icon chosen from the
 * OverTalkAttachment type. It has no text, no read receipt and no tap action.
 */
package com.dallazo.messagecenter.session.viewholder;

import android.widget.ImageView;

import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.session.attachment.OverTalkAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class MsgViewHolderOverTalk extends MsgViewHolderBase {

    private ImageView typeImage;

    public MsgViewHolderOverTalk(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_over_talk;
    }

    @Override
    protected void inflateContentView() {
        typeImage = findViewById(R.id.message_item_avchat_type_img);
    }

    @Override
    protected void bindContentView() {
        // A message without an attachment leaves the icon as it was.
        if (message.getAttachment() == null) {
            return;
        }
        final MsgAttachment attachment = (MsgAttachment) message.getAttachment();
        // Attachments of any other kind are ignored and the icon stays unchanged.
        if (attachment instanceof OverTalkAttachment) {
            final OverTalkAttachment in = (OverTalkAttachment) attachment;
            // Type 1 shows the video icon, and any other value, such as 2, shows the voice icon.
            if (in.getType() == 1) {
                typeImage.setImageResource(R.mipmap.msgcenter_chat_ic_msgvideo);
            } else {
                typeImage.setImageResource(R.mipmap.msgcenter_chat_ic_msgvoice);
            }
        }

    }

    @Override
    protected boolean shouldDisplayReceipt() {
        return false;
    }


    /**
     * Empty override, so tapping this row does nothing here.
     */
    @Override
    protected void onItemClick() {

    }
}
