/*
 * Shows each picked LocalMedia in the list as an image, loading its compressed file path with a
 * placeholder, and sends taps on that image to the adapter's child-click listener.
 */
package com.miroza.userinfo.business.authentication;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.entity.LocalMedia;
import com.evdedex.tool.ImageLoader;
import com.miroza.userinfo.R;

public class UpdateImagesAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    public UpdateImagesAdapter() {
        super(R.layout.userinfo_item_images_update);
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        ImageLoader.loadWithPlaceholder(mContext, item.getCompressPath(), (ImageView) helper.getView(R.id.iv_image));
        helper.addOnClickListener(R.id.iv_image);
    }
}
