/*
 * Binds UserItem rows into a list layout and drives one shared video player that follows
 * scrolling. The constructor builds a looping player and registers a scroll listener. On each
 * scroll the listener picks a target row, and when it differs from mCurrentPlayVideoPosition it
 * calls autoPlayVideo, which stops the player, hides the previous row's video views, then attaches
 * the player to the target row's video container. resumePlayer and pausePlayer flip
 * mIsOpenVideoPlayer, which decides whether autoPlayVideo goes past stopping. Mute state is kept
 * as the row position in mCurrentVideoIsMutePlayPosition, with -1 meaning sound on.
 */
package com.minetro.makefriend.business.home.child;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetro.makefriend.R;
import com.galvidor.player.controller.VideoPlayerWrapper;
import com.evdedex.tool.DensityUtil;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.LiveStatusTagView;

public class UserListAdapter extends BaseQuickAdapter<UserItem, BaseViewHolder> {
    //视频圆角默认半径dp值
    private static final int DEFAULT_RADIUS = 5;
    //列表
    private RecyclerView mRecyclerView;
    //核心播放器
    private VideoPlayerWrapper mVideoPlayerManager;
    //视频的铺满控件
    private ViewGroup mCurrentPlayVideoParentView;
    //当前播放视频的位置
    private int mCurrentPlayVideoPosition = 0;
    //纪录是否开启播放，外露一个开关入口
    private boolean mIsOpenVideoPlayer = false;
    //记录视频静音的位置
    private int mCurrentVideoIsMutePlayPosition = -1;
    //绑定在当前视频的显示和隐藏声音按钮
    private ImageView mCurrentPlayVideoImageView;
    //是否第一次播放结束
    private boolean mCurrentVideoIsFirstPlayEnd = true;
    //视频控件高度，用于判断视频是否完整显示
    private int mVideoViewHeight;
    //视频控件顶部偏移，用于向上滚动时判断是否切换
    private int mVideoViewTop;


    /**
     * Pixel thresholds are computed once here. The 180dp value is the height a row's video needs
     * to count as fully on screen while scrolling down, and the 5dp value is the top offset used
     * while scrolling up.
     */
    public UserListAdapter(Context context, RecyclerView recyclerView) {
        super(R.layout.makefriend_layout_home_fragment_new_and_focus_user_item);
        mContext = context;
        mRecyclerView = recyclerView;
        mVideoPlayerManager = new VideoPlayerWrapper(mContext);
        mVideoPlayerManager.getVodPlayer().setLoop(true);
        mVideoViewHeight = DensityUtil.dp2px(mContext, 180.0F);
        mVideoViewTop = DensityUtil.dp2px(mContext, 5.0F);
        // setListener reads mRecyclerView, so it has to run after that field is assigned.
        setListener();
    }


    /**
     * 视频播放静音
     */
    private void muteCurrentVideoSound(int position) {
        // The muted row is recorded so that autoPlayVideo and playOrMuteCurrentVideoSound can tell
        // whether the playing row is muted. The icon is swapped only once a row's sound button has
        // been bound.
        mCurrentVideoIsMutePlayPosition = position;
        mVideoPlayerManager.getVodPlayer().setMute(true);
        if (mCurrentPlayVideoImageView != null) {
            ImageLoader.loadResource(mContext, R.mipmap.makefriend_ic_video_sound_pause, mCurrentPlayVideoImageView);
        }
    }

    /**
     * 视频播放开始
     */
    private void playCurrentVideoSound() {
        // -1 matches no adapter position, so it means the current video plays with sound.
        mCurrentVideoIsMutePlayPosition = -1;
        mVideoPlayerManager.getVodPlayer().setMute(false);
        if (mCurrentPlayVideoImageView != null) {
            ImageLoader.loadResource(mContext, R.mipmap.makefriend_ic_video_sound_play, mCurrentPlayVideoImageView);
        }
    }

    /**
     * 设置列表的监听操作
     */
    private void setListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast needs a LinearLayoutManager or a subclass. With no manager set, the
                // scroll is ignored.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (null == layoutManager) {
                    return;
                }
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                //列表在屏幕里面的Y坐标
                int rvStartLocationInWindow = getViewScreenLocation(mRecyclerView)[1];
                //bottom
                int rvEndLocationInWindow = rvStartLocationInWindow + mRecyclerView.getHeight();
                // Screen-space midpoint of the list, which rows are ranked against. Example: a
                // list top at 200px and a height of 1000px give an end of 1200 and a centre of
                // 700.
                int rvLocationCenter = (rvStartLocationInWindow + rvEndLocationInWindow) / 2;
                int targetCenterSub = Integer.MAX_VALUE;
                int targetPlayPosition = 0;
                //向下滚动
                if (dy > 0) {
                    // Starting from the current position means that if no visible row shows its
                    // whole video, the target equals the current row and nothing restarts.
                    targetPlayPosition = mCurrentPlayVideoPosition;
                    //列表里看到的中心距离列表中心点的相差最小值
                    for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                        View view = layoutManager.findViewByPosition(i);
                        if (null == view) {
                            continue;
                        }
                        //v的y坐标值
                        int locationY = getViewScreenLocation(view)[1];
                        int targetCenter = locationY + view.getHeight() / 2;

                        //item 的Y坐标值加上视频控件高度在列表底部以上,代表视频完整显示
                        if ((locationY + mVideoViewHeight) < rvEndLocationInWindow) {

                            int compare = Math.abs(rvLocationCenter - targetCenter);
                            // The strict comparison keeps the earlier row when two rows are
                            // equally close to the centre.
                            if (targetCenterSub > compare) {
                                targetCenterSub = compare;
                                targetPlayPosition = i;
                            }
                        }
                    }
                    //向上滚动
                } else if (dy < 0) {
                    View firstView = layoutManager.findViewByPosition(firstVisibleItemPosition);
                    //itemY 坐标加上顶部偏移仍在列表顶部以上,使用下一个
                    int itemY = getViewScreenLocation(firstView)[1];
                    // Example: with a list top of 200 and a 15px offset, a first row at 180 gives
                    // 195 < 200, so the next row is chosen. A first row at 190 gives 205, so it
                    // stays the target.
                    if ((itemY + mVideoViewTop) < rvStartLocationInWindow) {
                        targetPlayPosition = firstVisibleItemPosition + 1;
                    } else {
                        targetPlayPosition = firstVisibleItemPosition;
                    }
                } else {
                    //沿Y轴的位移 = 0,说明不滚动,直接加载当前的位置的
                    targetPlayPosition = mCurrentPlayVideoPosition;
                }

                //不是同一个目标
                if (targetPlayPosition != mCurrentPlayVideoPosition) {
                    // Playback restarts only when the target changes, so scrolling within one row
                    // does not reload its video.
                    mCurrentPlayVideoPosition = targetPlayPosition;
                    autoPlayVideo();
                }
            }
        });
    }

    /**
     * 自动开始播放视频
     */
    public void autoPlayVideo() {
        // Every start resets the mute record and the first-end flag, so each newly chosen row
        // begins fresh.
        mCurrentVideoIsMutePlayPosition = -1;
        mCurrentVideoIsFirstPlayEnd = true;
        if (null != mVideoPlayerManager) {
            // The previous row's views are hidden before the open check. With the player closed, a
            // call here still stops and clears the last video.
            mVideoPlayerManager.stop();
            if (null != mCurrentPlayVideoImageView) {
                mCurrentPlayVideoImageView.setVisibility(View.INVISIBLE);
            }
            if (null != mCurrentPlayVideoParentView) {
                mCurrentPlayVideoParentView.setVisibility(View.INVISIBLE);
            }
        }

        if (!mIsOpenVideoPlayer) {
            return;
        }

        // A missing item, or a row whose holder is not laid out, ends the call with the player
        // stopped and the views hidden.
        UserItem userInfoEntity = getItem(mCurrentPlayVideoPosition);
        if (null == userInfoEntity) {
            return;
        }

        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(mCurrentPlayVideoPosition);
        if (null == holder) {
            return;
        }

        String videoUrl = userInfoEntity.getIVideoUrl();
        View itemRootView = holder.itemView;
        // These fields now point into the target row, so later mute toggles and the play listener
        // update this row's views.
        mCurrentPlayVideoImageView = itemRootView.findViewById(R.id.iv_sound_play);
        mCurrentPlayVideoParentView = itemRootView.findViewById(R.id.video_view_parent);

        if (null == mCurrentPlayVideoParentView)
            return;

        //默认背景色
        mCurrentPlayVideoParentView.setBackgroundResource(android.R.color.transparent);

        if (TextUtils.isEmpty(videoUrl)) {
            mCurrentPlayVideoImageView.setVisibility(View.INVISIBLE);
            mCurrentPlayVideoParentView.setVisibility(View.INVISIBLE);
            return;
        }
        mCurrentPlayVideoImageView.setVisibility(View.VISIBLE);
        mCurrentPlayVideoParentView.setVisibility(View.VISIBLE);

        if (mCurrentVideoIsMutePlayPosition == mCurrentPlayVideoPosition) {
            mVideoPlayerManager.getVodPlayer().setMute(true);
            ImageLoader.loadResource(mContext, R.mipmap.makefriend_ic_video_sound_pause, mCurrentPlayVideoImageView);
        } else {
            mVideoPlayerManager.getVodPlayer().setMute(false);
            ImageLoader.loadResource(mContext, R.mipmap.makefriend_ic_video_sound_play, mCurrentPlayVideoImageView);

        }

        // A listener is set on each start. It reads the shared fields when an event fires, so it
        // acts on whichever row is current at that time. The first 2007 event after a start mutes
        // the video, and later 2007 events leave the mute state alone.
        mVideoPlayerManager.setPlayListener(new VideoPlayerWrapper.PlayEventListener() {
            @Override
            public void onPlayEvent(int id, Bundle bundle) {
                if (2003 == id) {
                    mCurrentPlayVideoParentView.setBackgroundResource(R.drawable.makefriend_bg_video_player_view);
                }
                if (2007 == id) {
                    //第一次播放结束,设置静音
                    if (mCurrentVideoIsFirstPlayEnd) {
                        muteCurrentVideoSound(mCurrentPlayVideoPosition);
                    }
                    mCurrentVideoIsFirstPlayEnd = false;
                }
            }
        });
        // The player's view goes into the target row's container and starts on that row's URL.
        mVideoPlayerManager.attachAndPlay(mCurrentPlayVideoParentView, videoUrl);
    }

    /**
     * 视图在屏幕上的位置
     */
    public int[] getViewScreenLocation(View v) {
        // Index 0 holds x and index 1 holds y, both in screen pixels. Callers here use only y.
        int locations[] = new int[2];
        v.getLocationOnScreen(locations);
        return locations;
    }

    /**
     * The player is paused, not stopped. While the flag is false, scroll-driven switches only stop
     * playback and hide the video views.
     */
    public void pausePlayer() {
        mIsOpenVideoPlayer = false;
        if (null != mVideoPlayerManager) {
            mVideoPlayerManager.pause();
        }
    }


    /**
     * The toggle compares the stored mute position with the playing row, not with the argument.
     * The argument is only recorded when muting.
     */
    public void playOrMuteCurrentVideoSound(int position) {

        if (mCurrentVideoIsMutePlayPosition == mCurrentPlayVideoPosition) {
            playCurrentVideoSound();
        } else {
            muteCurrentVideoSound(position);
        }
    }

    /**
     * Opens the flag and restarts the current row from the beginning through autoPlayVideo.
     */
    public void resumePlayer() {
        mIsOpenVideoPlayer = true;
        autoPlayVideo();
    }

    /**
     * Fills one row from its UserItem. The three click targets registered at the end are reported
     * through the adapter's child-click handling.
     */
    @Override
    protected void convert(BaseViewHolder helper, UserItem item) {

        // The star view is shown only for status 1 and hidden otherwise. Ratings outside 1 to 6
        // leave the old image in place.
        if(item.getGoddessStatus() == 1){
            helper.setGone(R.id.iv_star, true);
            switch (item.getStarRating()){
                case 1:
                    helper.setImageResource(R.id.iv_star, R.drawable.base_one_star);
                    break;
                case 2:
                    helper.setImageResource(R.id.iv_star, R.drawable.base_two_star);
                    break;
                case 3:
                    helper.setImageResource(R.id.iv_star, R.drawable.base_three_star);
                    break;
                case 4:
                    helper.setImageResource(R.id.iv_star, R.drawable.base_four_star);
                    break;
                case 5:
                    helper.setImageResource(R.id.iv_star, R.drawable.base_five_star);
                    break;
                case 6:
                    helper.setImageResource(R.id.iv_star, R.drawable.base_six_star);
                    break;
            }
        } else {
            helper.setGone(R.id.iv_star, false);
        }

        LiveStatusTagView liveStatus = helper.getView(R.id.live_status);
        liveStatus.setLiveStatus(item.getLiveStatus());//用户状态

        ImageView ivBackground = helper.getView(R.id.iv_background);
        String iBackgroundImage = item.getIBackgroundImage();
        // A null background leaves whatever image the recycled view last showed, while the avatar
        // is loaded with no such check.
        if (iBackgroundImage != null) {
            ImageLoader.loadWithPlaceholder(mContext, iBackgroundImage, ivBackground);
        }

        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        ImageLoader.loadWithPlaceholder(mContext, item.getIUserAvatar(), ivAvatar);
        helper.setText(R.id.tv_name, item.getIUserName());
        helper.setText(R.id.tv_signature, item.getIUserSign());

        //右边米汁按钮
        helper.setText(R.id.tv_video_price,item.getIVideoPrice());
        helper.setText(R.id.tx_mz_price, item.getRicePrice());

        // The video container is hidden on every bind, so a recycled row never shows another row's
        // video until autoPlayVideo makes it visible again.
        helper.setVisible(R.id.video_view_parent, false);
        //点击静音按钮
        helper.addOnClickListener(R.id.iv_sound_play);
        //点击用户整个布局
        helper.addOnClickListener(R.id.rl_content);
        //左边米汁价格
        helper.addOnClickListener(R.id.rl_mizu_price_dialog);
    }
}
