/*
 * Supplies views and images for a youth banner carousel. createImageView builds a RoundedImageView
 * with 4dp corners that center-crops. displayImage treats each carousel item as a
 * LiveRoomBannerBean and loads its small image with a placeholder.
 */
package com.dranonor.agora.dialog.liveuserinfo.liveroombanner;

import android.content.Context;
import android.widget.ImageView;

import com.dranonor.agora.bean.LiveRoomBannerBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evdedex.tool.DensityUtil;
import com.evdedex.tool.ImageLoader;
import com.youth.banner.loader.ImageLoaderInterface;

public class BannerImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        RoundedImageView imageView = new RoundedImageView(context);
        imageView.setCornerRadius(DensityUtil.dpToPx(context, 4.0F));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Items given to the carousel must be LiveRoomBannerBean, otherwise this cast throws
        // ClassCastException.
        LiveRoomBannerBean recommendBean = (LiveRoomBannerBean) path;
        ImageLoader.loadWithPlaceholder(context, recommendBean.getImages_small(), imageView);
    }
}
