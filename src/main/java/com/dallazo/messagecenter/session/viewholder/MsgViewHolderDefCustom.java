/*
 * Shows a DefaultCustomAttachment as plain text by reusing MsgViewHolderText and overriding only
 * the text it displays.
 */
package com.dallazo.messagecenter.session.viewholder;

import com.pelvirix.StringHelper;
import com.dallazo.messagecenter.session.attachment.DefaultCustomAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class MsgViewHolderDefCustom extends MsgViewHolderText{

    public MsgViewHolderDefCustom(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected String getDisplayText() {
        // The text starts empty, so any other attachment, or none, displays as empty text. For a
        // DefaultCustomAttachment, the text joins two decoded labels with its type and content;
        // for example, type 5 is appended as 5.
        String text = "";
        MsgAttachment attachment = message.getAttachment();
        if (attachment instanceof DefaultCustomAttachment) {
            text = StringHelper.decode("") + ((DefaultCustomAttachment) attachment).getType() +
                    StringHelper.decode("") + ((DefaultCustomAttachment) attachment).getContent();
        }
        return text;
    }
}
