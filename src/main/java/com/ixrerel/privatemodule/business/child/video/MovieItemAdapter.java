/*
 * Binds one movie entry to a list row. It picks a star badge from the rating and hides the top
 * spacer on the first row only. It fills two text views and loads the cover and the avatar. It
 * shows at most one status badge, chosen by priority. The cover request options are built once in
 * the constructor and reused for every row, while the avatar gets fresh options on each bind.
 */
package com.ixrerel.privatemodule.business.child.video;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrerel.privatemodule.R;
import com.ixrerel.privatemodule.bean.VideoListResp;
import com.evdedex.tool.DeviceUtils;
import com.evdedex.tool.ImageLoader;

public class MovieItemAdapter extends BaseQuickAdapter<VideoListResp.MovieListItemData, BaseViewHolder> {

    /**
     * Built once per adapter so every cover load shares the same crop, corner and placeholder
     * settings instead of rebuilding them per row.
     */
    RequestOptions mRequestOptions;

    public MovieItemAdapter(Context mContext) {
        super(R.layout.private_item_private_movie);
        this.mContext = mContext;
        // Corner radius of 5dp converted to pixels for the current screen, so corners look the
        // same size across densities.
        int raidus = DeviceUtils.dpToPx(this.mContext, 5.0F);
        // With this two-argument form of the library transformation the radius applies to all
        // corners and the margin is 0.
        jp.wasabeef.glide.transformations.RoundedCornersTransformation topTransformation = new jp.wasabeef.glide.transformations.RoundedCornersTransformation(raidus, 0);
        // CenterCrop runs before the corner rounding so corners are cut from the cropped bitmap;
        // the same drawable serves as placeholder and error image.
        mRequestOptions = RequestOptions
                .bitmapTransform(new MultiTransformation<>(new CenterCrop(), topTransformation))
                .placeholder(R.drawable.private_loading_logo01)
                .error(R.drawable.private_loading_logo01);
    }

    @Override
    protected void convert(BaseViewHolder helper,final VideoListResp.MovieListItemData item) {
        // Ratings 1 to 6 each map to a star drawable; any other value sets nothing, so a recycled
        // row keeps whatever star image it showed before.
        switch (item.getStar_rating()){
            case 1:
                helper.setImageResource(R.id.iv_star,R.drawable.base_one_star);
                break;
            case 2:
                helper.setImageResource(R.id.iv_star,R.drawable.base_two_star);
                break;
            case 3:
                helper.setImageResource(R.id.iv_star,R.drawable.base_three_star);
                break;
            case 4:
                helper.setImageResource(R.id.iv_star,R.drawable.base_four_star);
                break;
            case 5:
                helper.setImageResource(R.id.iv_star,R.drawable.base_five_star);
                break;
            case 6:
                helper.setImageResource(R.id.iv_star,R.drawable.base_six_star);
                break;
        }
        // setGone(id, false) hides the view, so the spacer is gone only on adapter position 0 and
        // visible on every later row.
        if (helper.getAdapterPosition()==0){
            helper.setGone(R.id.v_space,false);
        }else {
            helper.setGone(R.id.v_space,true);
        }
        // The description view receives the title and the title view receives the user nickname.
        helper.setText(R.id.tv_des,item.getTitle());
        helper.setText(R.id.tv_title,item.getUser_nickname());
        String imageUrl = item.getCover();
        ImageLoader.loadWithOptions(this.mContext, imageUrl, (ImageView) helper.getView(R.id.riv_image1), mRequestOptions);
        String iconUrl = item.getUser_avatar();
        // Avatars fall back to the default user header while loading or on failure, without the
        // cover's crop or rounding.
        ImageLoader.loadWithOptions(this.mContext, iconUrl, (ImageView) helper.getView(R.id.iv_icon),
                new RequestOptions()
                        .placeholder(R.mipmap.uikit_ic_default_user_header_01)
                        .error(R.mipmap.uikit_ic_default_user_header_01));
        // Badge hidden first so a recycled row with none of the three flags does not keep a
        // previous row's badge.
        helper.setGone(R.id.iv_video_state,false);

        // Priority order: try-watch beats recommend, which beats hot; each flag counts only when
        // exactly 1, and only the first match is shown.
        if (item.getHas_try()  == 1){//试看
            helper.setGone(R.id.iv_video_state,true);
            helper.setImageResource(R.id.iv_video_state,R.mipmap.private_ic_sf_list_item_shikan);
        }else if (item.getIs_recommend()  == 1){//推荐
            helper.setGone(R.id.iv_video_state,true);
            helper.setImageResource(R.id.iv_video_state,R.mipmap.private_ic_sf_list_item_tuijian);
        }else if (item.getIs_hot()  == 1){//热门
            helper.setGone(R.id.iv_video_state,true);
            helper.setImageResource(R.id.iv_video_state,R.mipmap.private_ic_sf_list_item_hot);
        }


    }


}
