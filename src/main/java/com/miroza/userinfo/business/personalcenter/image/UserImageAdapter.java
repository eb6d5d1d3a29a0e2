/*
 * Binds each ImageInfo of a photo grid to its cell by hiding the status badge and loading the
 * item's source URL with a placeholder image; the owning fragment keeps the list and refreshes it
 * through setNewData.
 */
package com.miroza.userinfo.business.personalcenter.image;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.evdedex.tool.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miroza.userinfo.R;
import com.miroza.userinfo.bean.ImageInfo;

import java.util.List;

/**
 * 個人相册列表
 */
public class UserImageAdapter extends BaseQuickAdapter<ImageInfo, BaseViewHolder> {

    public UserImageAdapter(Context context, List<ImageInfo> list) {
        super(R.layout.userinfo_item_image_user, list);
        // The Context is kept in the inherited mContext field, which convert hands to ImageLoader
        // for every cell.
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ImageInfo item) {
        helper.setVisible(R.id.state,false);
        String images=item.getSource_url();
        // An empty or null URL skips loading altogether and leaves the ImageView as it already
        // was.
        if(!TextUtils.isEmpty(images)) {
            ImageLoader.loadWithPlaceholder(mContext,images,   (ImageView) helper.getView(R.id.my_img_a));

        }
    }
}
