/*
 * Binds recommended-user rows and drives one shared video player that follows scrolling. As the
 * list scrolls, the scroll listener picks which row should play and calls autoPlayVideo. That
 * method stops the player, hides the previous row's video views and attaches the player to the
 * chosen row's video container. pausePlayer turns auto-play off and resumePlayer turns it back on
 * and replays; while it is off, scrolling still updates the chosen position but playback never
 * starts.
 */
package com.minetro.makefriend.business.home.child.recommend.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetro.makefriend.R;
import com.galvidor.player.controller.VideoPlayerWrapper;
import com.evdedex.tool.DensityUtil;
import com.evdedex.tool.ImageLoader;
import com.evdedex.tool.LogUtils;
import com.quanevia.uikit.FullMarginLayout;
import com.quanevia.uikit.LiveStatusTagView;

/**
 * 推荐用户列表适配器
 */
public class RecommendUserListAdapter extends BaseQuickAdapter<RecommendUserItem, BaseViewHolder> {

    private static final int DEFAULT_RADIUS = 5;

    /**
     * The list this adapter serves: used for scroll events and for finding the view holder to play
     * into.
     */
    private RecyclerView mRecyclerView;
    /**
     * Video container and sound icon of the row last bound to the player, kept so the next
     * autoPlayVideo can hide them.
     */
    private ViewGroup mCurrentPlayVideoParentView;
    private ImageView mCurrentPlayVideoImageView;
    private VideoPlayerWrapper mVideoPlayerManager;

    /**
     * Pixel sizes computed once in the constructor from 180dp and 5dp; at density 2.0 these are
     * 360 and 10.
     */
    private int mVideoViewHeight;
    private int mVideoViewTop;
    /**
     * Adapter position, header rows included, of the row chosen to play.
     */
    private int mCurrentPlayVideoPosition = 0;
    private boolean mIsOpenVideoPlayer = true;
    /**
     * Adapter position of the muted row, or -1 when none is muted.
     */
    private int mCurrentVideoIsMutePlayPosition = -1;
    /**
     * True from each play start until the first event 2007 arrives.
     */
    private boolean mCurrentVideoIsFirstPlayEnd = true;

    public RecommendUserListAdapter(Context context, RecyclerView rv) {
        super(R.layout.makefriend_layout_home_fragment_recommend_user_item);
        mContext = context;
        mRecyclerView = rv;
        mVideoPlayerManager = new VideoPlayerWrapper(mContext);
        // Looping is set once on the shared player, so every row's video repeats.
        mVideoPlayerManager.getVodPlayer().setLoop(true);
        mVideoViewHeight = DensityUtil.dp2px(mContext, 180.0F);
        mVideoViewTop = DensityUtil.dp2px(mContext, 5.0F);
        setListener();
    }

    private void muteCurrentVideoSound(int position) {
        // Stores an adapter position by adding the header count; data index 3 with one header
        // becomes 4.
        mCurrentVideoIsMutePlayPosition = position + getHeaderLayoutCount();
        mVideoPlayerManager.getVodPlayer().setMute(true);
        if (mCurrentPlayVideoImageView != null) {
            // The icon is swapped only when a row is currently bound.
            ImageLoader.loadResource(mContext, R.mipmap.makefriend_ic_video_sound_pause, mCurrentPlayVideoImageView);
        }
    }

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
                // The cast requires a LinearLayoutManager; any other manager throws
                // ClassCastException here.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (null == layoutManager) return;
                int startIndex = layoutManager.findFirstVisibleItemPosition();
                int endIndex = layoutManager.findLastVisibleItemPosition();
                int currentPlayVideoPosition = mCurrentPlayVideoPosition;
                // Screen Y range of the list; its midpoint is the target that rows are measured
                // against.
                int minStartY = getViewScreenLocation(mRecyclerView)[1];
                int maxEndY = minStartY + mRecyclerView.getHeight();
                int screenCenterY = (minStartY + maxEndY) / 2;
                // Scrolling down picks the row whose center is nearest the list's center, among
                // visible rows whose video area (top plus 180dp) ends above the list bottom. With
                // the list spanning 200 to 1400 (center 800), rows centered at 650 and 1100 give
                // 150 and 300, so the first wins. If no row qualifies, the choice is unchanged.
                if (dy > 0) {
                    int minDifference = Integer.MAX_VALUE;
                    for (int i = startIndex; i <= endIndex; i++) {
                        View itemView = layoutManager.findViewByPosition(i);
                        if (null == itemView) continue;
                        int[] location = getViewScreenLocation(itemView);
                        int itemViewScreenCenterY = location[1] + itemView.getHeight() / 2;
                        int currentPlayVideo = Math.abs(screenCenterY - itemViewScreenCenterY);
                        if (location[1] + mVideoViewHeight < maxEndY) {
                            if (minDifference > currentPlayVideo) {
                                minDifference = currentPlayVideo;
                                currentPlayVideoPosition = i;
                            }
                        }
                    }
                } else if (dy < 0) {
                    View itemView = layoutManager.findViewByPosition(startIndex);
                    if (itemView instanceof FullMarginLayout
                            && getViewScreenLocation(itemView)[1] + mVideoViewTop >= minStartY) {
                        currentPlayVideoPosition = startIndex;
                    } else {
                        currentPlayVideoPosition = startIndex + 1;
                    }
                }

                // Playback restarts only when the chosen row changes, so repeated scroll events
                // within one row do not restart the video.
                if (currentPlayVideoPosition != mCurrentPlayVideoPosition) {
                    mCurrentPlayVideoPosition = currentPlayVideoPosition;
                    LogUtils.logInfo(StringHelper.decode("") + mCurrentPlayVideoPosition);
                    autoPlayVideo();
                }
            }
        });
    }

    /**
     * 播放视频
     */
    public void autoPlayVideo() {
        // Resets the sound and first-end state for the new play.
        mCurrentVideoIsMutePlayPosition = -1;
        mCurrentVideoIsFirstPlayEnd = true;

        if (null != mVideoPlayerManager) {
            // The old video is stopped and its views hidden before a new row is chosen, so a row
            // that cannot play shows no stale video.
            mVideoPlayerManager.stop();

            if (null != mCurrentPlayVideoImageView) {
                mCurrentPlayVideoImageView.setVisibility(View.INVISIBLE);
            }
            if (null != mCurrentPlayVideoParentView) {
                mCurrentPlayVideoParentView.setVisibility(View.INVISIBLE);
            }
        }
        // After pausePlayer, this path ends here with the player stopped.
        if (!mIsOpenVideoPlayer) return;
        // Position 0 is mapped to the first data row after the headers; with one header it becomes
        // 1.
        if (0 == mCurrentPlayVideoPosition) {
            mCurrentPlayVideoPosition = 0 + getHeaderLayoutCount();
        }
        // Converts the adapter position to a data index and returns when there is no item there.
        RecommendUserItem recommendUserItem = getItem(mCurrentPlayVideoPosition - getHeaderLayoutCount());
        if (null == recommendUserItem) return;

        // Returns when the row is not currently laid out.
        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurrentPlayVideoPosition);
        if (null == viewHolder) return;
        View currentFocusView = viewHolder.itemView;
        // Only FullMarginLayout rows host video; other rows, such as headers, are skipped.
        if (!(currentFocusView instanceof FullMarginLayout))
            return;
        String videoUrl = recommendUserItem.getIVideoUrl();
        mCurrentPlayVideoImageView = currentFocusView.findViewById(R.id.iv_sound_play);
        mCurrentPlayVideoParentView = currentFocusView.findViewById(R.id.video_view_parent);
        // The container stays transparent until event 2003 sets its drawable.
        mCurrentPlayVideoParentView.setBackgroundResource(android.R.color.transparent);

        // A row without a URL keeps its video views hidden and the player stopped.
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

        // The listener is replaced on every call and reads the fields, so it always acts on the
        // currently bound row.
        mVideoPlayerManager.setPlayListener(new VideoPlayerWrapper.PlayEventListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                if (2003 == event) {
                    mCurrentPlayVideoParentView.setBackgroundResource(R.drawable.makefriend_bg_video_player_view);
                }
                if (2007 == event) {
                    // Only the first event 2007 after a play start mutes; later ones just keep the
                    // flag false, so the looping video stays muted.
                    if (mCurrentVideoIsFirstPlayEnd) {
                        muteCurrentVideoSound(mCurrentPlayVideoPosition);
                    }
                    mCurrentVideoIsFirstPlayEnd = false;
                }
            }
        });
        mVideoPlayerManager.attachAndPlay(mCurrentPlayVideoParentView, videoUrl);
    }


    /**
     * 获取指定View指定屏幕中的位置
     *
     * @param view View
     * @return int数组 0对应x坐标 1对应y坐标
     */
    public int[] getViewScreenLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /**
     * 暂停播放视频
     */
    public void pausePlayer() {
        // The flag is set first, so later scroll-triggered autoPlayVideo calls stop without
        // starting playback.
        mIsOpenVideoPlayer = false;
        if (null != mVideoPlayerManager) {
            mVideoPlayerManager.pause();
        }
    }

    /**
     * 播放或禁音/静音指定视频
     *
     * @param currentItemPosition 当前Item下表
     */
    public void playOrMuteCurrentVideoSound(int currentItemPosition) {
        // Toggles sound: unmutes when the muted position equals the playing position, otherwise
        // mutes and records the given position plus the header count.
        if (mCurrentVideoIsMutePlayPosition == mCurrentPlayVideoPosition) {
            playCurrentVideoSound();
        } else {
            muteCurrentVideoSound(currentItemPosition);
        }
    }

    /**
     * 继续播放视频
     */
    public void resumePlayer() {
        mIsOpenVideoPlayer = true;
        // Re-runs the full play path for the current position instead of continuing the paused
        // stream.
        autoPlayVideo();
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendUserItem item) {
        // A status of 1 shows the star image; ratings 1 to 6 map to drawables, and any other
        // rating leaves whatever image the recycled view already had.
        if (item.getGoddessStatus() == 1) {
            helper.setGone(R.id.iv_star, true);
            switch (item.getStarRating()) {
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
        LiveStatusTagView status = helper.getView(R.id.live_status);
        status.setLiveStatus(item.getLiveStatus());
        ImageView imageView = helper.getView(R.id.iv_background);
        String backImageUrl = item.getIBackgroundImage();
        // A null URL skips loading, leaving the recycled view's previous image.
        if (null != backImageUrl) {
            ImageLoader.loadWithPlaceholder(mContext, backImageUrl, imageView);
        }
        ImageView imageView1 = helper.getView(R.id.iv_avatar);
        ImageLoader.loadWithPlaceholder(mContext, item.getIUserAvatar(), imageView1);

        helper.setText(R.id.tv_name, item.getIUserName());
        helper.setText(R.id.tv_signature, item.getIUserSign());
        helper.setText(R.id.tv_video_price, item.getIVideoPrice());
        helper.setText(R.id.tx_mz_price, item.getRicePrice());
        // Registers these child views so clicks reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.iv_sound_play);
        helper.addOnClickListener(R.id.rl_content);
        helper.addOnClickListener(R.id.rl_mizu_price_dialog);
    }
}
