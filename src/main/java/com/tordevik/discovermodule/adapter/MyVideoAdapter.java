/*
 * Binds each RecommendVideo to a row of discover_item_myvideo_list: title, nickname, price name,
 * and the avatar and cover loaded with placeholders. Only the lock view registers a child click,
 * so only taps on it reach the owner's item-child-click callback.
 */
package com.tordevik.discovermodule.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tordevik.discovermodule.R;
import com.pelvora.usermanager.model.RecommendVideo;
import com.evdedex.tool.ImageLoader;

public class MyVideoAdapter extends BaseQuickAdapter<RecommendVideo, BaseViewHolder> {

    public MyVideoAdapter(Context context, RecyclerView recyclerView) {
        super(R.layout.discover_item_myvideo_list);
    }


    @Override
    protected void convert(BaseViewHolder helper, RecommendVideo item) {

        helper.setText(R.id.video_title,item.getTitle());
        helper.setText(R.id.tv_nickname,item.getNickname());
        helper.setText(R.id.state,item.getPrice_name());

        ImageView head = helper.getView(R.id.rim_user_portrait);
        ImageLoader.loadWithPlaceholder(mContext, item.getAvatar(),head);

        ImageView picBlurView = helper.getView(R.id.my_img_a);
        ImageLoader.loadWithPlaceholder(mContext, item.getImages(),picBlurView);

        helper.addOnClickListener(R.id.small_videoitem_lock);
    }

}
