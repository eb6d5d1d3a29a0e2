/*
 * Supplies the banner widget's image views. Each slide is a rounded, center-cropped image loaded
 * with a placeholder from a recommend banner entry.
 */
package com.minetro.makefriend.business.home.child.recommend.view;

import android.content.Context;
import android.widget.ImageView;

import com.minetro.makefriend.bean.GetRecommendBannerListRespBean;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evdedex.tool.DensityUtil;
import com.evdedex.tool.ImageLoader;
import com.youth.banner.loader.ImageLoaderInterface;

public class BannerItemView implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        RoundedImageView imageView = new RoundedImageView(context);
        // 15dp is converted to pixels so the corner rounding looks the same across screen
        // densities.
        imageView.setCornerRadius(DensityUtil.dp2px(context,15.0F));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The banner's data items must be BannerListsBean objects; any other type fails this cast
        // with a ClassCastException.
        ImageLoader.loadWithPlaceholder(context,((GetRecommendBannerListRespBean.BannerListsBean)path).getImages(),imageView);
    }
}
