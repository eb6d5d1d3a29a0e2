/*
 * Binds each RecommendVideo to a grid cell. The status badge reflects whether the video has a
 * price name. The owner viewing their own page also sees the price. The cover is blurred for
 * priced videos that are not marked paid. On every bind, the owner id given by the fragment is
 * compared with the logged-in user's id from UserInfoManager.
 */
package com.miroza.userinfo.business.personalcenter.video;

import android.text.TextUtils;
import android.widget.ImageView;

import com.pelvirix.StringHelper;
import jp.wasabeef.glide.transformations.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.evdedex.tool.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.RecommendVideo;
import com.miroza.userinfo.R;

import java.util.List;

/**
 * 個人视频列表
 */
public class UserVideoAdapter extends BaseQuickAdapter<RecommendVideo, BaseViewHolder> {
    /**
     * Id of the user whose page lists these videos, set once by the fragment.
     */
    private String ownerId;

    public UserVideoAdapter(List<RecommendVideo> list, String userId) {
        super(R.layout.userinfo_item_video_user, list);
        this.ownerId = userId;
    }


    @Override
    protected void convert(BaseViewHolder helper, RecommendVideo item) {
        // This first badge choice depends only on the price name; whenever the cover URL is
        // non-empty, the branch below sets the badge again.
        if (StringHelper.decode("").equals(item.getPrice_name()))
            helper.setVisible(R.id.state, false);
        else
            helper.setVisible(R.id.state, true);
        //我自己的个人主页显示视频的价格
        String localUser = UserInfoManager.getInstance(mContext).getUserId();
        // The price label is shown only when the logged-in user owns the page and the video has a
        // price name.
        if (localUser.equals(ownerId) && !item.getPrice_name().equals(StringHelper.decode("")))  {
                helper.setVisible(R.id.my_video_price, true);
                helper.setText(R.id.price, item.getPrice_name());
        }
        String images = item.getImages();
        if (!TextUtils.isEmpty(images)) {
            // Pay status 1 counts as paid. For example, pay_status 0 with a price name gets the
            // badge and a radius-30 blur, while pay_status 1 hides the badge and loads the plain
            // cover.
            if (item.getPay_status()!=1 && !StringHelper.decode("").equals(item.getPrice_name())) {
                helper.setVisible(R.id.state, true);
                BitmapTransformation transformation = new jp.wasabeef.glide.transformations.BlurTransformation(30);
                RequestOptions options = new RequestOptions()//Glide图片请求参数工具类
                        .transform(transformation)//位图转换
                        .placeholder(R.mipmap.userinfo_icon_img_place)//加载图片时显示图片
                        .error(R.mipmap.userinfo_icon_img_place);//加载错误时显示图片
                ImageLoader.loadWithOptions(mContext, images, (ImageView) helper.getView(R.id.my_img_a), options);

            } else {
                helper.setVisible(R.id.state, false);
                ImageLoader.loadWithPlaceholder(mContext, images, (ImageView) helper.getView(R.id.my_img_a));

            }
        }
    }
}
