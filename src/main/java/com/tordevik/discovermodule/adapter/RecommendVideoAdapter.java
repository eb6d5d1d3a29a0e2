/*
 * Binds each RecommendVideo to a recommended-video card: title, name, price label, avatar,
 * presence dots, a live overlay, like state and a cover image. convert applies its visibility
 * rules in sequence, so later checks override earlier ones. The cover is blurred unless the item
 * is paid for.
 */
package com.tordevik.discovermodule.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tordevik.discovermodule.R;
import com.pelvora.usermanager.model.RecommendVideo;
import com.evdedex.tool.ImageLoader;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class RecommendVideoAdapter extends BaseQuickAdapter<RecommendVideo, BaseViewHolder> {


    /**
     * Used only for the blurred load through loadWithOptions; the other loads use the base class's
     * mContext.
     */
    private Context context;
    public RecommendVideoAdapter(Context context, RecyclerView recyclerView) {
        super(R.layout.discover_item_recommendvideo);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendVideo item) {
        helper.setText(R.id.video_title,item.getTitle());
        helper.setText(R.id.godness_name,item.getNickname());
        helper.setText(R.id.state,item.getPrice_name());
        ImageView head = helper.getView(R.id.rim_user_portrait);
        ImageLoader.loadWithPlaceholder(mContext, item.getAvatar(),head);
        FrameLayout liveLayout = helper.getView(R.id.fl_live_layout);
        ImageView liveState = helper.getView(R.id.iv_live_status);
        // Online status 4 shows the live overlay and hides both dots; every other status hides the
        // overlay.
        if (item.getOnline_status() == 4) {
            helper.getView(R.id.dt_red_point).setVisibility(View.GONE);
            helper.getView(R.id.dt_green_point).setVisibility(View.GONE);

            ImageLoader.loadResource(mContext, R.mipmap.discover_recommend_video_play, liveState);
            liveLayout.setVisibility(View.VISIBLE);
        } else {
            liveLayout.setVisibility(View.GONE);
        }
        // Status 1 shows the green dot, 3 the red dot, and any other value shows neither, so
        // status 4 keeps both hidden.
        if (item.getOnline_status() == 1) {
            helper.getView(R.id.dt_red_point).setVisibility(View.GONE);
            helper.getView(R.id.dt_green_point).setVisibility(View.VISIBLE);
        } else if (item.getOnline_status() == 3) {
            helper.getView(R.id.dt_red_point).setVisibility(View.VISIBLE);
            helper.getView(R.id.dt_green_point).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.dt_red_point).setVisibility(View.GONE);
            helper.getView(R.id.dt_green_point).setVisibility(View.GONE);
        }
        // When both audio and video status are 2, the dots are hidden whatever the online status.
        if (item.getAudio_status() == 2 && item.getVideo_status() == 2) {
            helper.getView(R.id.dt_red_point).setVisibility(View.GONE);
            helper.getView(R.id.dt_green_point).setVisibility(View.GONE);
        }

        // Live status 2 hides the overlay even when online status is 4.
        if (item.getLive_status()==2){
            liveLayout.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.ll_like);
        ImageView like = helper.getView(R.id.iv_like);
        if (item.getIs_praise()==1){
            like.setSelected(true);
        }else {
            like.setSelected(false);
        }
        helper.setText(R.id.tv_like_num,item.getPraise_num());

        // Pay status 1 hides the price label and loads the plain cover. Otherwise the label shows
        // and the cover is blurred at radius 30, with one placeholder for loading and for errors.
        if (item.getPay_status()==1){
            helper.setVisible(R.id.state,false);
            ImageView picBeautifyView = helper.getView(R.id.my_img_a);
            ImageLoader.loadWithPlaceholder(mContext, item.getImages(),picBeautifyView);
        }else {
            helper.setVisible(R.id.state,true);
            ImageView picBlurView = helper.getView(R.id.my_img_a);
            RequestOptions options=new RequestOptions().transform(new BlurTransformation(30))
                    .placeholder(R.mipmap.discover_icon_img_place).error(R.mipmap.discover_icon_img_place);
            ImageLoader.loadWithOptions(context,item.getImages(),picBlurView,options);

        }
    }
}
