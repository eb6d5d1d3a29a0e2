/*
 * Builds the same rounded, center-cropped 4dp image view as BannerImageLoader. displayImage,
 * however, expects each carousel item to be a LiveItemBean.Float_iconEntity and loads its icon
 * with a placeholder; any other item type fails the cast.
 */
package com.dranonor.agora.dialog.liveuserinfo.liveroombanner;

import android.content.Context;
import android.widget.ImageView;

import com.dranonor.agora.bean.LiveItemBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evdedex.tool.DensityUtil;
import com.evdedex.tool.ImageLoader;
import com.youth.banner.loader.ImageLoaderInterface;

public class LiveItemImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        RoundedImageView imageView = new RoundedImageView(context);
        // The radius is converted from 4dp to pixels, so the rounding keeps the same physical size
        // on every screen density.
        imageView.setCornerRadius(DensityUtil.dpToPx(context, 4.0F));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        LiveItemBean.Float_iconEntity iconEntity = (LiveItemBean.Float_iconEntity) path;
        ImageLoader.loadWithPlaceholder(context, iconEntity.getIcon(), imageView);
    }
}
