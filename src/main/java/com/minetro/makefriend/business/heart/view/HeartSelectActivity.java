/*
 * Shows a swipeable stack of recommended users and plays the top card's video with sound on its
 * first run. initEventAndData creates the looping video player and wires the call button. It then
 * sets up the card list and finally asks the presenter to load data, which comes back through the
 * show and hide view callbacks. When the layout manager reports a new top card, onSelectViewShow
 * stores that card's bean and containers, which autoPlayVideo and the call button read. The
 * mIsOpenVideoPlayer flag, switched by onPause and onResume, decides whether autoPlayVideo may
 * start playback.
 */
package com.minetro.makefriend.business.heart.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.pop.BindPhonePop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minetro.makefriend.NavigationHelper;
import com.minetro.makefriend.R;
import com.minetro.makefriend.bean.GetRecommendUserListRespBean;
import com.minetro.makefriend.business.heart.HeartSelectContract;
import com.minetro.makefriend.business.heart.HeartSelectPresenter;
import com.minetro.makefriend.layout.CardConfig;
import com.minetro.makefriend.layout.OverLayCardLayoutManager;
import com.minetro.makefriend.layout.RenRenCallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.galvidor.player.controller.VideoPlayerWrapper;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.UserInfoManager;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.loading.LoadingView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import tracker.event.agent.EventAgent;
import tracker.event.agent.model.EventType;
import tracker.event.agent.model.PageEvent;

/**
 * 心动速配Activity
 */
public class HeartSelectActivity extends YRBaseActivity<HeartSelectContract.Presenter> implements HeartSelectContract.View {
    private RecyclerView mRvCardList;
    private LoadingView mLoadingInit;
    private SVGAImageView mSvgaCall;

    ItemTouchHelper mItemTouchHelper;
    /**
     * 第一次播放结束
     */
    private boolean mCurrentVideoIsFirstPlayEnd = true;
    /**
     * False while the page is paused; autoPlayVideo returns before playing anything unless
     * onResume has set this to true.
     */
    private boolean mIsOpenVideoPlayer = false;
    /**
     * The top card's video container, its background card and its bean are set together in
     * onSelectViewShow and stay null until the first card is shown.
     */
    private ViewGroup mCurrentPlayVideoParentView;
    private ViewGroup mCurrentPlayVideoParentViewBG;
    private GetRecommendUserListRespBean.ListsBean mCurrentBean;
    /**
     * 视频播放器Manager
     */
    private VideoPlayerWrapper mVideoPlayerManager;
    private HeartSelectAdapter mAdapter;
    /**
     * Replaced, along with mItemTouchHelper, on every showList call.
     */
    RenRenCallback mRenRenCallback;

    /**
     * 初始化卡片控件
     */
    private void initSwipeCardView() {
        mAdapter = new HeartSelectAdapter();
        //item 的跳转
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The null check skips navigation when the adapter has no item for the clicked
                // position.
                GetRecommendUserListRespBean.ListsBean item = (GetRecommendUserListRespBean.ListsBean) adapter.getItem(position);
                if (item != null) {
                    //个人主页
                    NavigationHelper.toPersonalCenter(mContext, item.getUser_id() + "");
                }
            }
        });

        //卡片布局管理器
        OverLayCardLayoutManager overLayCardLayoutManager = new OverLayCardLayoutManager(mContext);

        mRvCardList.setLayoutManager(overLayCardLayoutManager);

        //设置卡片的相关参数
        CardConfig.initConfig(mContext);

        //设置顶部卡片自动播放
        overLayCardLayoutManager.setOnSelectViewShow(new OverLayCardLayoutManager.OnSelectViewShow() {
            @Override
            public void onSelectViewShow(View view) {
                // The tag is the bean that HeartSelectAdapter.convert stored on the card's item
                // view.
                GetRecommendUserListRespBean.ListsBean tag = (GetRecommendUserListRespBean.ListsBean) view.getTag();
                //同一张卡片不重复处理
                if (mCurrentBean != null && mCurrentBean == tag) {
                    return;
                }
                mCurrentBean = (GetRecommendUserListRespBean.ListsBean) view.getTag();
                mCurrentPlayVideoParentView = view.findViewById(R.id.video_view_parent);
                mCurrentPlayVideoParentViewBG = view.findViewById(R.id.cardview_select);
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_background);
                // Placeholder and error both use the default background, so a failed load still
                // shows that image.
                RequestOptions requestOptions = new RequestOptions()//
                        .placeholder(R.drawable.makefriend_tyt_defaultbg)//
                        .error(R.drawable.makefriend_tyt_defaultbg);//
                ImageLoader.loadWithOptions(mContext, tag.getCall_images(), imageView, requestOptions);
                autoPlayVideo();
            }
        });
    }

    /**
     * 自动播放视频
     */
    public void autoPlayVideo() {
        // Reset on every call so the first event 2007 of the new video mutes it again.
        mCurrentVideoIsFirstPlayEnd = true;
        if (mVideoPlayerManager != null) {
            // Stopping happens before the early returns, so a card change while paused or to a
            // card without a video still ends the previous card's video.
            mVideoPlayerManager.stop();
        }
        //页面不可见时不播放视频
        if (!mIsOpenVideoPlayer) {
            return;
        }
        if (mCurrentBean == null) {
            return;
        }
        String videoUrl = mCurrentBean.getIVideoUrl();
        // A card without a video URL gets its video background hidden and plays nothing; a card
        // with one gets it shown again, because the view may be reused.
        if (TextUtils.isEmpty(videoUrl)) {
            mCurrentPlayVideoParentViewBG.setVisibility(View.INVISIBLE);
            return;
        } else {
            mCurrentPlayVideoParentViewBG.setVisibility(View.VISIBLE);
        }
        //打开声音
        mVideoPlayerManager.getVodPlayer().setMute(false);
        mVideoPlayerManager.setPlayListener(new VideoPlayerWrapper.PlayEventListener() {
            @Override
            public void onPlayEvent(int event, Bundle data) {
                // The first event 2007 after autoPlayVideo mutes the player and clears the flag,
                // so later 2007 events leave the volume as it is. For example, a video starts with
                // sound, goes silent at its first 2007 event, and keeps looping muted.
                if (2007 == event) {
                    if (mCurrentVideoIsFirstPlayEnd) {
                        mVideoPlayerManager.getVodPlayer().setMute(true);
                    }
                    mCurrentVideoIsFirstPlayEnd = false;
                }
            }
        });
        mVideoPlayerManager.attachAndPlay(mCurrentPlayVideoParentView, videoUrl);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.makefriend_activity_heart_select;
    }

    @Override
    public void hideInitLoadingView() {
        mLoadingInit.setVisibility(View.GONE);
        mLoadingInit.stopLoadingAnimation();
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Reports the page view once, when the page is set up.
        EventAgent.onEvent(EventType.Page, PageEvent.xy_ym);
        mVideoPlayerManager = new VideoPlayerWrapper(mContext);
        //设置循环播放
        mVideoPlayerManager.getVodPlayer().setLoop(true);
        mRvCardList = (RecyclerView) findViewById(R.id.rv_card_list);
        mLoadingInit = (LoadingView) findViewById(R.id.loading_init);
        mSvgaCall = (SVGAImageView) findViewById(R.id.svga_call);

        mSvgaCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventAgent.onEvent(EventType.Action, PageEvent.xy_ymspclick);
                // A user with no second phone number whose first-call value is 1 is shown the
                // bind-phone popup instead of the call. Otherwise the call route opens only when a
                // top card exists, so a tap before any card appears does nothing.
                if (TextUtils.isEmpty(UserInfoManager.getInstance(mContext).getPhoneNumber2())
                        && UserInfoManager.getInstance(mContext).getUserInfo().getIsFistCalls() == 1) {
                    //绑定手机号
                    BindPhonePop bindPhonePop = new BindPhonePop(mContext);
                    bindPhonePop.show();
                } else if (mCurrentBean != null) {
                    // The route gets two fixed int extras, the click event's page id and the top
                    // card's user id, each under a decoded key.
                    RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
                    builder.withInt(StringHelper.decode(""), 1);
                    builder.withInt(StringHelper.decode(""), 3);
                    builder.withString(StringHelper.decode(""), PageEvent.xy_ymspclick.getPageId());
                    builder.withInt(StringHelper.decode(""), mCurrentBean.getUser_id());
                    builder.navigate(mContext);
                }
            }
        });
        // The adapter and layout manager are prepared before the presenter starts loading, because
        // the presenter's result reaches showList, which attaches mAdapter.
        initSwipeCardView();
        mPresenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback so the player is not left running after the page is gone.
        if (mVideoPlayerManager != null) {
            mVideoPlayerManager.stop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseVideoPlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeVideoPlayer();
    }

    /**
     * 暂停视频播放
     */
    public void pauseVideoPlayer() {
        // Clearing the flag first means any card change while paused only stops the previous video
        // and starts nothing.
        mIsOpenVideoPlayer = false;
        if (mVideoPlayerManager != null) {
            mVideoPlayerManager.pause();
        }
    }

    /**
     * 恢复视频播放
     */
    public void resumeVideoPlayer() {
        //允许自动播放视频
        mIsOpenVideoPlayer = true;
        if (mVideoPlayerManager != null) {
            // A non-empty URL in the wrapper means a video was attached before, so it resumes.
            // Otherwise autoPlayVideo tries the current top card, for example on the first resume
            // or after a card appeared while paused.
            if (!TextUtils.isEmpty(mVideoPlayerManager.getVideoUrl())) {
                mVideoPlayerManager.resume();
            } else {
                autoPlayVideo();
            }
        }
    }

    @Override
    public void showDataEmpty() {
        mLoadingInit.setVisibility(View.VISIBLE);
        mLoadingInit.showEmpty();
    }

    @Override
    public void showInitFailedView(String error) {
        mLoadingInit.setVisibility(View.VISIBLE);
        // Retrying calls the presenter's init again, so loading restarts from the beginning.
        mLoadingInit.showFail(error, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.init();
            }
        });
    }

    @Override
    public void showInitLoadingView() {
        mLoadingInit.setVisibility(View.VISIBLE);
        mLoadingInit.showLoading();
        mLoadingInit.startLoadingAnimation();
    }

    @Override
    public void showList(List<GetRecommendUserListRespBean.ListsBean> data) {
        // The adapter is attached only once data arrives. The swipe callback receives the same
        // list that is given to the adapter.
        mRvCardList.setAdapter(mAdapter);
        mAdapter.setNewData(data);
        mRenRenCallback = new RenRenCallback(mRvCardList, mAdapter, data);
        mItemTouchHelper = new ItemTouchHelper(mRenRenCallback);
        mItemTouchHelper.attachToRecyclerView(mRvCardList);
    }

    @Override
    public void showSvgaImage(String svgaUrl) {
        // Clears any running view animation before the new file is parsed.
        mSvgaCall.clearAnimation();
        new SVGAParser(mContext).parse(svgaUrl, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                // The parse result arrives through a callback, so the view is checked before use.
                if (mSvgaCall != null) {
                    mSvgaCall.setVideoItem(videoItem);
                    // A loop count of 0 makes the SVGA player repeat the animation without end.
                    mSvgaCall.setLoops(0);
                    mSvgaCall.startAnimation();
                }
            }

            @Override
            public void onError() {
            }
        });
    }

    @Override
    protected HeartSelectContract.Presenter initPresenter() {
        return new HeartSelectPresenter(mContext, this);
    }
}
