/*
 * Binds a recommendation list with two item types (user cards and a banner header) and drives one
 * shared video player that follows scrolling. A scroll listener picks which adapter position
 * should play, and autoPlayVideo stops the previous playback, finds the view holder at that
 * position and attaches the player to that card's video container. Mute state is kept by position:
 * mCurrentVideoIsMutePlayPosition holds the muted position or -1, and the sound icon is swapped to
 * match. pausePlayer and resumePlayer switch autoplay off and on through mIsOpenVideoPlayer, and
 * resuming replays the current position.
 */
package com.minetro.makefriend.business.home.child.recommend.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetro.makefriend.R;
import com.galvidor.player.controller.VideoPlayerWrapper;
import com.evdedex.tool.DensityUtil;
import com.evdedex.tool.ImageLoader;
import com.evdedex.tool.LogUtils;
import com.quanevia.uikit.FullMarginLayout;
import com.quanevia.uikit.LiveStatusTagView;
import com.youth.banner.Banner;

public class MultiRecommendUserListAdapter extends BaseMultiItemQuickAdapter<RecommendUserItem, BaseViewHolder> {

    /**
     * Supplies the context in the constructor and fills the banner header in convert.
     */
    private RecommendFragment recommendFragment;

    private static final int DEFAULT_RADIUS = 5;

    /**
     * 180dp converted to pixels; scrolling down skips any card whose top plus this height reaches
     * the list bottom.
     */
    private int mVideoViewHeight;
    /**
     * 5dp in pixels, added to the first card's top when scrolling up to decide whether that card
     * still counts as visible.
     */
    private int mVideoViewTop;

    private RecyclerView mRecyclerView;

    /**
     * 当前播放视频的位置
     */
    private int mCurrentPlayVideoPosition = 0;
    /**
     * 是否开启视频播放
     */
    private boolean mIsOpenVideoPlayer = true;
    /**
     * 当前静音播放视频的位置
     */
    private int mCurrentVideoIsMutePlayPosition = -1;
    /**
     * 当前视频是否第一次播放
     */
    private boolean mCurrentVideoIsFirstPlayEnd = true;
    /**
     * 当前播放播放视频的控件
     */
    private ImageView mCurrentPlayVideoImageView;
    /**
     * Together with mCurrentPlayVideoImageView, points at the views of the card now playing; both
     * are hidden on every autoPlayVideo call before switching cards.
     */
    private ViewGroup mCurrentPlayVideoParentView;
    /**
     * One player is created here and reused for every card, with looping enabled in the
     * constructor.
     */
    private VideoPlayerWrapper mVideoPlayerManager;


    public MultiRecommendUserListAdapter(RecommendFragment recommendFragment, RecyclerView recyclerView) {
        // Starts with no data; item type 0 maps to the user card layout and type 1 to the banner
        // header.
        super(null);
        addItemType(0, R.layout.makefriend_layout_home_fragment_recommend_user_item);
        addItemType(1, R.layout.makefriend_layout_recommend_header);
        this.recommendFragment=recommendFragment;
        // The context must be set before the player is built and before the dp conversions below
        // use it.
        mContext=recommendFragment.getContext();
        this.mRecyclerView = recyclerView;
        mVideoPlayerManager = new VideoPlayerWrapper(mContext);
        mVideoPlayerManager.getVodPlayer().setLoop(true);
        mVideoViewHeight = DensityUtil.dp2px(mContext, 180);
        mVideoViewTop = DensityUtil.dp2px(mContext, 5);
        // Needs mRecyclerView assigned first, because the listener is added to it.
        setListener();
    }

    /**
     * Stores position plus the header count as the muted position, mutes the player and shows the
     * pause sound icon.
     */
    private void muteCurrentVideoSound(int position) {
        mCurrentVideoIsMutePlayPosition = position + getHeaderLayoutCount();
        mVideoPlayerManager.getVodPlayer().setMute(true);
        if (mCurrentPlayVideoImageView != null) {
            ImageLoader.loadResource(mContext, R.mipmap.makefriend_ic_video_sound_pause, mCurrentPlayVideoImageView);
        }
    }

    /**
     * Clears the muted position to -1, unmutes and shows the play sound icon.
     */
    private void playCurrentVideoSound() {
        mCurrentVideoIsMutePlayPosition = -1;
        mVideoPlayerManager.getVodPlayer().setMute(false);
        if (mCurrentPlayVideoImageView != null) {
            ImageLoader.loadResource(mContext, R.mipmap.makefriend_ic_video_sound_play, mCurrentPlayVideoImageView);
        }
    }


    private void setListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null)
                    return;

                // Starting from the current position means a scroll with dy of 0 leaves the choice
                // unchanged, so nothing restarts.
                int newPlayPosition = mCurrentPlayVideoPosition;

                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // Both the list and the items are measured in screen coordinates so their tops can
                // be compared directly.
                int recyclerViewTop = getViewScreenLocation(mRecyclerView)[1];
                int recyclerViewBottom = recyclerViewTop + mRecyclerView.getHeight();
                // Example: list top 200 and height 1000 give bottom 1200 and middle 700.
                int recyclerViewVerticalMiddle = (recyclerViewTop + recyclerViewBottom) / 2;

                //向下滑动
                if (dy > 0) {
                    // Picks the visible card whose centre is nearest the list middle; a card with
                    // top 500 and height 400 has centre 700, distance 0, and wins.
                    int shortDistance = Integer.MAX_VALUE;
                    for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                        View view = layoutManager.findViewByPosition(i);
                        if (view == null) {
                            continue;
                        }
                        int itemViewTop = getViewScreenLocation(view)[1];

                        //找到比较居中的view
                        int verticalMiddle = itemViewTop + view.getHeight() / 2;
                        int screenVerticalMiddle = Math.abs(recyclerViewVerticalMiddle - verticalMiddle);

                        //跳过视频区域超出列表底部的控件
                        if (itemViewTop + mVideoViewHeight >= recyclerViewBottom)
                            continue;

                        if (shortDistance > screenVerticalMiddle) {
                            shortDistance = screenVerticalMiddle;
                            newPlayPosition = i;
                        }
                    }

                }
                //向上滑动
                else if (dy < 0) {
                    // When scrolling up only the first visible item is checked: a user card whose
                    // top plus 5dp is still at or below the list top plays, for example top 190
                    // plus 15 gives 205 >= 200; otherwise, or if it is not a user card, the next
                    // position is chosen.
                    View view = layoutManager.findViewByPosition(firstVisibleItemPosition);
                    if (view instanceof FullMarginLayout) {
                        int videoViewBottom = getViewScreenLocation(view)[1] + mVideoViewTop;
                        if (videoViewBottom >= recyclerViewTop) {
                            newPlayPosition = firstVisibleItemPosition;
                        } else {
                            newPlayPosition = firstVisibleItemPosition + 1;
                        }
                    } else {
                        newPlayPosition = firstVisibleItemPosition + 1;
                    }
                }

                // Replaying only on a change keeps repeated scroll events from restarting the same
                // video.
                if (newPlayPosition != mCurrentPlayVideoPosition) {
                    mCurrentPlayVideoPosition = newPlayPosition;
                    LogUtils.logInfo(StringHelper.decode("") + mCurrentPlayVideoPosition);
                    autoPlayVideo();
                }

            }
        });
    }

    public void autoPlayVideo() {
        // Each newly chosen video starts unmuted, and the first-play flag lets the player listener
        // mute it once.
        mCurrentVideoIsMutePlayPosition = -1;
        mCurrentVideoIsFirstPlayEnd = true;

        if (mVideoPlayerManager != null) {
            // Stopping and hiding happens before the enabled check, so while paused a scroll still
            // stops the old video but starts none.
            mVideoPlayerManager.stop();
            if (mCurrentPlayVideoImageView != null)
                mCurrentPlayVideoImageView.setVisibility(View.INVISIBLE);
            if (mCurrentPlayVideoParentView != null)
                mCurrentPlayVideoParentView.setVisibility(View.INVISIBLE);
        }

        if (!mIsOpenVideoPlayer)
            return;

        //最上面的广告位不参与播放
        if (mCurrentPlayVideoPosition == 0) {
            mCurrentPlayVideoPosition += getHeaderLayoutCount();
        }

        // getItem takes a data index, so the header count is subtracted from the adapter position.
        RecommendUserItem user = getItem(mCurrentPlayVideoPosition - getHeaderLayoutCount());
        if (user == null) {
            return;
        }
        // A position that is not laid out has no holder, and nothing is played.
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurrentPlayVideoPosition);
        if (viewHolder == null) {
            return;
        }

        View itemView = viewHolder.itemView;
        //只处理用户条目的布局
        if (!(itemView instanceof FullMarginLayout)) {
            return;
        }

        String videoUrl = user.getIVideoUrl();


        mCurrentPlayVideoImageView = itemView.findViewById(R.id.iv_sound_play);
        mCurrentPlayVideoParentView = itemView.findViewById(R.id.video_view_parent);
        // The container stays transparent until the player reports event 2003.
        mCurrentPlayVideoParentView.setBackgroundResource(android.R.color.transparent);

        // A card without a video URL keeps its controls hidden and the player stays stopped.
        if (TextUtils.isEmpty(videoUrl)) {
            mCurrentPlayVideoImageView.setVisibility(View.INVISIBLE);
            mCurrentPlayVideoParentView.setVisibility(View.INVISIBLE);
        } else {
            mCurrentPlayVideoImageView.setVisibility(View.VISIBLE);
            mCurrentPlayVideoParentView.setVisibility(View.VISIBLE);

            // The mute state and sound icon follow whether the muted position matches the current
            // one.
            if (mCurrentVideoIsMutePlayPosition == mCurrentPlayVideoPosition) {
                mVideoPlayerManager.getVodPlayer().setMute(true);
                ImageLoader.loadResource(mContext, R.mipmap.makefriend_ic_video_sound_pause, mCurrentPlayVideoImageView);
            } else {
                mVideoPlayerManager.getVodPlayer().setMute(false);
                ImageLoader.loadResource(mContext, R.mipmap.makefriend_ic_video_sound_play, mCurrentPlayVideoImageView);
            }

            // The listener is replaced on each call, so events always act on the current card's
            // views.
            mVideoPlayerManager.setPlayListener(new VideoPlayerWrapper.PlayEventListener() {
                @Override
                public void onPlayEvent(int event, Bundle param) {
                    if (2003 == event) {
                        mCurrentPlayVideoParentView.setBackgroundResource(R.drawable.makefriend_bg_video_player_view);
                    }

                    if (2007 == event) {
                        //仅在第一次收到该事件时将声音调整为静音
                        if (mCurrentVideoIsFirstPlayEnd) {
                            muteCurrentVideoSound(mCurrentPlayVideoPosition);
                        }
                        mCurrentVideoIsFirstPlayEnd = false;
                    }
                }
            });

            mVideoPlayerManager.attachAndPlay(mCurrentPlayVideoParentView, videoUrl);
        }

    }

    /**
     * Index 0 holds x and index 1 holds y; callers use index 1 as the view's top.
     */
    public int[] getViewScreenLocation(View view) {
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        return loc;
    }


    public void pausePlayer() {
        // With the flag off, scroll-driven autoPlayVideo calls only stop and hide.
        mIsOpenVideoPlayer = false;
        if (mVideoPlayerManager != null)
            mVideoPlayerManager.pause();
    }

    public void playOrMuteCurrentVideoSound(int position) {
        // Toggles: if the current position is the muted one, sound is turned on, otherwise it is
        // muted.
        if (mCurrentVideoIsMutePlayPosition == mCurrentPlayVideoPosition) {
            playCurrentVideoSound();
        } else {
            muteCurrentVideoSound(position);
        }

    }

    public void resumePlayer() {
        mIsOpenVideoPlayer = true;

        // autoPlayVideo stops the player and attaches it again, so the current video plays from a
        // fresh start.
        autoPlayVideo();
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendUserItem item) {
        // Type 1 is the banner header, which the fragment fills.
        if (item.getItemType() == 1){
            Banner advertisementBanner = helper.getView(R.id.banner_advertisement);
            recommendFragment.showBanner(advertisementBanner);
        }else {
            // The star view is shown with true here and hidden with false in the else branch; a
            // rating outside 1 to 6 sets no image, so the view keeps the image it already had.
            if (item.getGoddessStatus() == 1){   //女神达人列表显示等级
                helper.setGone(R.id.iv_star , true);
                switch (item.getStarRating()){
                    case 1:
                        helper.setImageResource(R.id.iv_star ,  R.drawable.base_one_star);
                        break;
                    case 2:
                        helper.setImageResource(R.id.iv_star ,  R.drawable.base_two_star);
                        break;
                    case 3:
                        helper.setImageResource(R.id.iv_star ,  R.drawable.base_three_star);
                        break;
                    case 4:
                        helper.setImageResource(R.id.iv_star ,  R.drawable.base_four_star);
                        break;
                    case 5:
                        helper.setImageResource(R.id.iv_star ,  R.drawable.base_five_star);
                        break;
                    case 6:
                        helper.setImageResource(R.id.iv_star ,  R.drawable.base_six_star);
                        break;
                }
            } else {
                helper.setGone(R.id.iv_star , false);
            }

            LiveStatusTagView mLiveStatus = helper.getView(R.id.live_status);
            mLiveStatus.setLiveStatus(item.getLiveStatus());

            ImageView ivBackground=helper.getView(R.id.iv_background);
            String backgroundImg=item.getIBackgroundImage();
            // A null background skips loading, leaving whatever image the reused view already
            // shows.
            if(backgroundImg!=null){
                ImageLoader.loadWithPlaceholder(mContext,backgroundImg,ivBackground);
            }
            ImageView ivAvatar=helper.getView(R.id.iv_avatar);
            ImageLoader.loadWithPlaceholder(mContext,item.getIUserAvatar(),ivAvatar);
            helper.setText(R.id.tv_name,item.getIUserName());
            helper.setText(R.id.tv_signature,item.getIUserSign());
            helper.setText(R.id.tv_video_price,item.getIVideoPrice());
            helper.setText(R.id.tx_mz_price,item.getRicePrice());

            // These child clicks are dispatched through the adapter's item-child click callback
            // rather than handled here.
            helper.addOnClickListener(R.id.iv_sound_play);
            helper.addOnClickListener(R.id.rl_content);
            helper.addOnClickListener(R.id.rl_mizu_price_dialog);
        }


    }



}
