/*
 * Shows a file message as its display name plus a status line that embeds the formatted size.
 * inflateContentView finds both labels once, and bindContentView reads the attachment and the
 * message's transfer status on every bind. bindContentView therefore relies on inflation having
 * run first.
 */
package com.dallazo.messagecenter.session.viewholder;

import android.text.TextUtils;
import android.text.format.Formatter;
import android.widget.TextView;

import com.dallazo.messagecenter.R;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;

/**
 * 文件消息：文件名、大小与传输状态
 */
public class MsgViewHolderFile extends MsgViewHolderBase {

    private TextView fileNameLabel;
    private TextView fileStatusLabel;

    public MsgViewHolderFile(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_file;
    }

    @Override
    protected void inflateContentView() {
        fileNameLabel = findViewById(R.id.message_item_file_name_label);
        fileStatusLabel = findViewById(R.id.message_item_file_status_label);
    }

    @Override
    protected void bindContentView() {
        // The cast assumes only messages with a FileAttachment reach this holder. A null
        // attachment returns early and leaves both labels as they were.
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        if (attachment == null) {
            return;
        }
        fileNameLabel.setText(attachment.getDisplayName());
        // Formatter turns the byte count into a short, localised size string, which each status
        // text below takes as its format argument.
        String size = Formatter.formatFileSize(context, attachment.getSize());
        AttachStatusEnum status = message.getAttachStatus();
        // The order matters. An ongoing or failed transfer is reported first, and only otherwise
        // does a non-empty local path count as downloaded. An empty or null path means not
        // downloaded.
        if (status == AttachStatusEnum.transferring) {
            fileStatusLabel.setText(context.getString(R.string.msgcenter_file_transferring, size));
        } else if (status == AttachStatusEnum.fail) {
            fileStatusLabel.setText(context.getString(R.string.msgcenter_file_transfer_failed, size));
        } else if (!TextUtils.isEmpty(attachment.getPath())) {
            fileStatusLabel.setText(context.getString(R.string.msgcenter_file_downloaded, size));
        } else {
            fileStatusLabel.setText(context.getString(R.string.msgcenter_file_not_downloaded, size));
        }
    }

    @Override
    protected int leftBackground() {
        // Both sides return 0 instead of a bubble drawable resource id.
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }
}
