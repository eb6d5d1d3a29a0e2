/*
 * Binds each young-people video item to a row showing its cover image, title and a start button.
 * The adapter owns one VideoPlayerWrapper, made in the constructor and set to loop, and every row
 * shares it. Pressing a row's start button hands that player the row's container and the item's
 * video URL. The host screen pauses or frees this single player through pausePlayer and release.
 */
package com.miroza.userinfo.business.youngpeople;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvidor.player.controller.VideoPlayerWrapper;
import com.evdedex.tool.ImageLoader;
import com.miroza.userinfo.R;
import com.miroza.userinfo.bean.GetYoungVideoListRespBean;

public class YoungPeopleVideoAdapter extends BaseQuickAdapter<GetYoungVideoListRespBean.VideoList, BaseViewHolder> {

    /**
     * Single player for the whole list; every row's button passes it a different container and
     * URL.
     */
    private VideoPlayerWrapper player;

    public YoungPeopleVideoAdapter(Context mContext, RecyclerView mRecycleView) {
        super(R.layout.userinfo_item_youngpeople_video);
        // mContext is the field inherited from BaseQuickAdapter; convert uses it to load images,
        // and the player is built from it here.
        this.mContext = mContext;
        player = new VideoPlayerWrapper(mContext);
        // 设置循环播放
        player.getVodPlayer().setLoop(true);
        // 设置渲染模式
        player.setRenderMode(0);
    }

    /**
     * Frees the one shared player, so playback stops for all rows at once.
     */
    public void release() {
        if (player != null) {
            player.release();
        }
    }

    public void pausePlayer() {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, GetYoungVideoListRespBean.VideoList item) {
        ImageView iv_image = helper.getView(R.id.riv_image1);
        ImageView start_btn = helper.getView(R.id.start_btn);
        RelativeLayout videoBg = helper.getView(R.id.video_bg);
        String picUrl = item.getPic_url();
        // With no cover URL the image load is skipped entirely.
        if (picUrl != null) {
            ImageLoader.loadWithPlaceholder(mContext,picUrl,iv_image);
        }
        helper.setText(R.id.tv_title, item.getVideo_name());

        // A fresh listener is set on every bind, replacing the previous one, so a recycled row
        // always plays the item it now shows.
        start_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.attachAndPlay(videoBg, item.getVideo_url());
            }
        });

    }
}
