package com.netease.nim.uikit.business.session.viewholder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;

/**
 * Stand-in for NIM UIKit's MsgViewHolderThumbBase (bubble of a picture or video with its
 * thumbnail and transfer progress): lets the app's code run; the stand-in UIKit has no chat list,
 * so it is never bound, and with no IM service nothing is downloaded. When bound it shows the
 * thumbnail file (or the file made into one by thumbFromSourceFile) and hides the progress.
 */
public abstract class MsgViewHolderThumbBase extends MsgViewHolderBase {

    protected MsgThumbImageView thumbnail;
    protected ProgressBar progressBar;
    protected View progressCover;
    protected TextView progressLabel;

    public MsgViewHolderThumbBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        String thumbPath = attachment.getThumbPath();
        if (thumbPath == null && attachment.getPath() != null) {
            thumbPath = thumbFromSourceFile(attachment.getPath());
        }
        if (thumbPath != null) {
            thumbnail.setImageURI(android.net.Uri.fromFile(new java.io.File(thumbPath)));
        } else {
            downloadAttachment();
        }
        progressBar.setVisibility(View.GONE);
        progressCover.setVisibility(View.GONE);
    }

    /** Fetches the attachment; with no IM service there is nothing to fetch. */
    protected void downloadAttachment() {
    }

    /** Makes a thumbnail from the attachment's file; answers its path, or null. */
    protected abstract String thumbFromSourceFile(String path);
}
