/*
 * Shows one movie's detail screen: a player at the top, a header with uploader info and an
 * optional banner ad, a list of related movies, a comment list and an optional floating bottom ad.
 * initEventAndData binds views and listeners, reads the movie id from the launching intent and
 * asks the presenter for the movie details and the anchor recommendations. The presenter answers
 * through showData(MovieInfoData) and showRecommendation, which fill the lists and choose between
 * playing the video and showing a locked cover. Orientation flows through the player's full-screen
 * callback, onBackPressed and onConfigurationChanged, which resize the player box and swap the
 * recommendation overlay between its portrait and landscape layouts. Comments, follows and ad
 * clicks go straight to ContentRepository, InteractionManager and Router.
 */
package com.ixrerel.privatemodule.business.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.evdedex.tool.DeviceUtils;
import com.evdedex.tool.ImageLoader;
import com.mivatia.base.interfaces.IAllowCallVideoChat;
import com.mivatia.base.interfaces.IAllowShowBayWindow;
import com.mivatia.base.interfaces.IAllowShowLiveInviteWindow;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.mivatia.base.util.RouterUtil;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galvidor.player.controller.ControllerPlayer;
import com.galvidor.player.listener.SimplePlayerCallback;
import com.galvidor.player.listener.VideoControlListener;
import com.galvidor.player.util.OrientationHelper;
import com.ixrerel.privatemodule.ActivityRouter;
import com.ixrerel.privatemodule.InteractionManager;
import com.ixrerel.privatemodule.R;
import com.ixrerel.privatemodule.api.ContentRepository;
import com.ixrerel.privatemodule.bean.AnchorRecommendationData;
import com.ixrerel.privatemodule.bean.CommentInfo;
import com.ixrerel.privatemodule.bean.ImageInfoData;
import com.ixrerel.privatemodule.bean.MovieInfoData;
import com.ixrerel.privatemodule.bean.VideoDetailInfo;
import com.ixrerel.privatemodule.business.activity.adapter.PrivateVideoAnchorRecommendAdapter;
import com.ixrerel.privatemodule.dialog.GoddessDialog;
import com.mivatia.base.pop.InputTextMsgDialog;
import com.ixrerel.privatemodule.utils.GalleryItemTransformer;
import com.ixrerel.privatemodule.utils.UserPreferences;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.BaseRespBean;
import com.pelvora.usermanager.model.GetAnchorStatusRespBean;
import com.quanevia.uikit.GalleryLayoutManager;
import com.quanevia.uikit.loading.LoadingView;
import stats.event.report.EventTracker;
import stats.event.report.constant.Category;
import stats.event.report.constant.EventName;
import stats.event.report.constant.Module;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.jetbrains.annotations.NotNull;

/**
 * 视频详情页
 *
 * @apiNote 视频详情页
 */
public class VideoDetailActivity extends YRBaseActivity<DetailContract.Presenter> implements
        DetailContract.View, IAllowCallVideoChat, IAllowShowBayWindow,
        IAllowShowLiveInviteWindow {

    /**
     * Created lazily on the first tap of the input field and reused afterwards; its send callback
     * posts the text through sendComment for the current movie_id.
     */
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Read from the intent near the end of initEventAndData, after the listeners are installed;
     * the lambdas read the field when clicked, so they see the loaded value. It defaults to 1 when
     * the extra is absent.
     */
    private int movie_id;
    /**
     * Null until the presenter calls showData; click handlers, onStart and isTodayFirstBack check
     * for null before using it.
     */
    private MovieInfoData mMovieInfoData;
    /**
     * 评论列表
     */
    private RecyclerView rcy_comment;
    /**
     * Locked-cover overlay. It is shown when the movie cannot be played, or after playback ends
     * with play status 2. onStart hides it only when has_try is 1.
     */
    private View rl_cover;
    private ImageView iv_bg;
    private TextView tv_tips;
    private RecyclerView rcy_video;
    private TextView tv_comment_num;
    /**
     * Rebuilt on each showData call; initBanner adds the uploader header to it, so it must exist
     * before initBanner runs.
     */
    private MovieItemAdapter movieItemAdapter;
    /**
     * Comment list adapter with one header view, so a data position p is adapter position p + 1.
     */
    private CommentAdapter adapter;

    /**
     * Center-crop followed by 5dp rounded corners, built in initEventAndData. It is shared by the
     * uploader avatar and the related-movie covers, so it must be set before either is bound.
     */
    MultiTransformation<Bitmap> mation;
    /**
     * Bound in initBanner from the freshly inflated header each time details arrive.
     */
    private ImageView iv_follow;
    RoundedCornersTransformation transformation;
    /**
     * 悬浮广告
     */
    private RelativeLayout mRlFloatAdvertising;
    /**
     * 广告内容
     */
    private ImageView mImAdvertisingContent;

    /**
     * 关闭按钮
     */
    private ImageView mImPrivateVideoCloseBt;

    /**
     * 加载中
     */
    private LoadingView mLoadingInit;
    /**
     * Makes the first-frame play event tracked at most once; nothing resets it during the
     * activity's life.
     */
    private boolean isReady = false;

    /**
     * Starts a detail page for the given movie; the extra key here must match the key
     * initEventAndData reads back, or the page falls back to movie 1.
     */
    public static void actionStart(Context context, int movie_id) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra(StringHelper.decode(""), movie_id);
        context.startActivity(intent);
    }

    @Override
    protected DetailContract.Presenter initPresenter() {
        // The activity is passed as both the context and the view the presenter reports back to.
        return new DetailPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.private_activity_video_detail;
    }

    @Override
    public boolean isAllowCallVideoChat(HashMap<String, String> source) {
        // Answers false for any source map; the same holds for the two checks below.
        return false;
    }

    @Override
    public boolean isAllowShowBayWindow(HashMap<String, String> source) {
        return false;
    }

    @Override
    public boolean isAllowShowLiveInvite(HashMap<String, String> source) {
        return false;
    }

    /**
     * 弹出等待
     */
    @Override
    public void showInitLoadingView() {
        // Order matters: the view is made visible, switched to its loading state, then animated.
        mLoadingInit.setVisibility(View.VISIBLE);
        mLoadingInit.showLoading();
        mLoadingInit.startLoadingAnimation();
    }

    private RecyclerView mRvRecommend;

    private PrivateVideoAnchorRecommendAdapter mRecommendAdapter;
    private List<AnchorRecommendationData.ListBean> mAnchorList;
    private int mScrollWidth;

    @Override
    public void showRecommendation(List<AnchorRecommendationData.ListBean> anchorList) {
        // Rotates the list one step right by moving the last element to the front. For example,
        // [A, B, C] becomes [C, A, B, C] after the insert and [C, A, B] after the removal. The
        // list needs at least one element, because get(size - 1) on an empty list throws. The
        // caller's list is changed in place.
        anchorList.add(
                0, anchorList.get(anchorList.size() - 1));
        anchorList.remove(anchorList.size() - 1);
        mAnchorList = anchorList;
        // A new adapter replaces any earlier one; the item width is the screen width minus 74dp,
        // the same width setPortraitAnchorRecommendUI gives the list.
        mRecommendAdapter = new PrivateVideoAnchorRecommendAdapter(mContext, mAnchorList);
        mRecommendAdapter.setType(0);
        mRecommendAdapter.setWidth(DeviceUtils.getScreenWidth(
                mContext) - DeviceUtils.dpToPx(
                mContext, 74));
        mRvRecommend.setAdapter(mRecommendAdapter);
        // Each arrow tap scrolls by a third of the list width. On a 1080px-wide screen at 3x
        // density, 74dp is 222px, so the step is (1080 - 222) / 3 = 286px, with integer division.
        mScrollWidth = (DeviceUtils.getScreenWidth(
                mContext) - DeviceUtils.dpToPx(
                mContext, 74)) / 3;
        // The item's user id is parsed as an int, so a non-numeric id throws NumberFormatException
        // on click.
        mRecommendAdapter.setmOnItemClickListener((view, data) -> {
            if (data != null) {
                ActivityRouter.openPageWithPageId(
                        mContext, 1, Integer.parseInt(
                                data.getUser_id()), EventName.sf_spbdclick);
            }
        });
        // The arrows get their listeners only here, so until recommendations arrive, tapping them
        // does nothing.
        mIvArrowLeft.setOnClickListener(v -> mRvRecommend.smoothScrollBy(-mScrollWidth, 0));
        mIvArrowRight.setOnClickListener(v -> mRvRecommend.smoothScrollBy(mScrollWidth, 0));
    }

    /**
     * 设置竖屏推荐主播UI
     */
    private void setPortraitAnchorRecommendUI() {
        //左箭头
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mIvArrowLeft.getLayoutParams();
        // Portrait sizing uses 20dp arrows inset 12dp from their sides, smaller than the 30dp used
        // in landscape.
        int width = DeviceUtils.dpToPx(mContext, 20);
        int height = DeviceUtils.dpToPx(mContext, 20);
        int margin = DeviceUtils.dpToPx(mContext, 12);
        params.width = width;
        params.height = height;
        params.setMarginStart(margin);
        mIvArrowLeft.setLayoutParams(params);
        //右箭头
        params = (ConstraintLayout.LayoutParams) mIvArrowRight.getLayoutParams();
        params.width = width;
        params.height = height;
        params.setMarginEnd(margin);
        mIvArrowRight.setLayoutParams(params);
        //底部文字
        mTvRecommendFoot.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        params = (ConstraintLayout.LayoutParams) mTvRecommendFoot.getLayoutParams();
        // The footer width scales with screen width at 330/375. For 1080px that is 1080 * 330 /
        // 375 = 950px; multiplying before dividing keeps the integer result close to the exact
        // 950.4.
        width = DeviceUtils.getScreenWidth(mContext) * 330 / 375;
        height = DeviceUtils.dpToPx(mContext, 20);
        params.width = width;
        params.height = height;
        mTvRecommendFoot.setLayoutParams(params);
        //关闭按钮
        params = (ConstraintLayout.LayoutParams) mIvRecommendClose.getLayoutParams();
        int top = DeviceUtils.dpToPx(mContext, 15);
        int marginEnd = DeviceUtils.dpToPx(mContext, 14);
        // setMargins fills the left and right margins. setMarginEnd also records the relative end
        // margin, which layout resolves ahead of the plain right margin, so both carry the same
        // value.
        params.setMargins(0, top, marginEnd, 0);
        params.setMarginEnd(marginEnd);
        mIvRecommendClose.setLayoutParams(params);
        //列表
        params = (ConstraintLayout.LayoutParams) mRvRecommend.getLayoutParams();
        top = DeviceUtils.dpToPx(mContext, 20);
        params.setMargins(0, top, 0, 0);
        // Same width as the one computed in showRecommendation, so the portrait scroll step
        // matches the first layout.
        width = DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dpToPx(mContext, 74);
        params.width = width;
        mRvRecommend.setLayoutParams(params);
        // The adapter is null when recommendations have not loaded yet; then only the layout
        // params and the scroll step change.
        if (mRecommendAdapter != null) {
            mRecommendAdapter.setType(0);
            mRecommendAdapter.setWidth(width);
            mRecommendAdapter.notifyDataSetChanged();
        }
        // The arrow step is recomputed from the new width so each tap still moves about one item
        // in three.
        mScrollWidth = width / 3;
    }

    /**
     * 设置横屏推荐界面UI
     */
    private void setLandscapeAnchorRecommendUI() {
        //左箭头
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mIvArrowLeft.getLayoutParams();
        // Landscape arrows are 30dp square with 30dp side margins.
        int width = DeviceUtils.dpToPx(mContext, 30);
        int height = DeviceUtils.dpToPx(mContext, 30);
        int margin = DeviceUtils.dpToPx(mContext, 30);
        params.width = width;
        params.height = height;
        params.setMarginStart(margin);
        mIvArrowLeft.setLayoutParams(params);
        //右箭头
        params = (ConstraintLayout.LayoutParams) mIvArrowRight.getLayoutParams();
        params.width = width;
        params.height = height;
        params.setMarginEnd(margin);
        mIvArrowRight.setLayoutParams(params);
        //底部文字
        mTvRecommendFoot.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        params = (ConstraintLayout.LayoutParams) mTvRecommendFoot.getLayoutParams();
        // In landscape the widths scale from the screen height by 420/667. For a 1920px height
        // that gives 1920 * 420 / 667 = 1208px with integer division.
        width = DeviceUtils.getScreenHeight(mContext) * 420 / 667;
        height = DeviceUtils.dpToPx(mContext, 28);
        params.width = width;
        params.height = height;
        mTvRecommendFoot.setLayoutParams(params);
        //关闭按钮
        params = (ConstraintLayout.LayoutParams) mIvRecommendClose.getLayoutParams();
        int top = DeviceUtils.dpToPx(mContext, 25);
        int marginEnd = DeviceUtils.dpToPx(mContext, 39);
        params.setMargins(0, top, marginEnd, 0);
        params.setMarginEnd(marginEnd);
        mIvRecommendClose.setLayoutParams(params);
        //列表
        params = (ConstraintLayout.LayoutParams) mRvRecommend.getLayoutParams();
        top = DeviceUtils.dpToPx(mContext, 55);
        params.setMargins(0, top, 0, 0);
        // The list width scales as 470/667 of the screen height. For 1920px that is 1352px, so the
        // arrow step becomes 450px.
        width = DeviceUtils.getScreenHeight(mContext) * 470 / 667;
        params.width = width;
        mRvRecommend.setLayoutParams(params);
        if (mRecommendAdapter != null) {
            // Type 1 marks the landscape item style, against type 0 in portrait;
            // notifyDataSetChanged rebinds the visible items at the new width.
            mRecommendAdapter.setType(1);
            mRecommendAdapter.setWidth(width);
            mRecommendAdapter.notifyDataSetChanged();
        }
        mScrollWidth = width / 3;
    }

    /**
     * 显示推荐界面
     */
    private void setRecommendShow() {
        // The background image and the overlay container always change visibility together.
        mIvRecommendBg.setVisibility(View.VISIBLE);
        mClRecommend.setVisibility(View.VISIBLE);
    }

    /**
     * 关闭推荐界面
     */
    private void setRecommendHide() {
        mIvRecommendBg.setVisibility(View.GONE);
        mClRecommend.setVisibility(View.GONE);
    }

    /**
     * 弹出隐藏
     */
    @Override
    public void hideInitLoadingView() {
        // Hides the loading view and stops its animation; showData calls this first.
        mLoadingInit.setVisibility(View.GONE);
        mLoadingInit.stopLoadingAnimation();
    }

    /**
     * 空布局
     */
    @Override
    public void showDataEmpty() {
        // Keeps the loading view visible but switches it from the spinner to its empty state.
        mLoadingInit.setVisibility(View.VISIBLE);
        mLoadingInit.stopLoadingAnimation();
        mLoadingInit.showEmpty();
    }

    public void handleError(String msg) {
        // The message is only tested for emptiness; the toast text comes from StringHelper, not
        // from msg. The empty state is shown either way.
        if (!TextUtils.isEmpty(msg)) {
            toastMessage(StringHelper.decode(""));
        }
        mLoadingInit.setVisibility(View.VISIBLE);
        mLoadingInit.stopLoadingAnimation();
        mLoadingInit.showEmpty();
    }

    /**
     * The recommendation overlay views below are bound in initEventAndData before any of the
     * layout helpers above can run.
     */
    private ImageView mIvRecommendBg;//背景
    private ConstraintLayout mClRecommend;
    private ImageView mIvArrowLeft;
    private ImageView mIvArrowRight;
    private TextView mTvRecommendFoot;
    private ImageView mIvRecommendClose;

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        //限制截屏录屏
        isBanScreenShots(true);
        // A 5dp radius with a 0 margin for the rounded-corner step of the shared transformation.
        int radius = DeviceUtils.dpToPx(this, 5);
        transformation = new RoundedCornersTransformation(radius, 0);
        mation = new MultiTransformation<>(
                new CenterCrop(),
                transformation);
        // Every view used by later listeners and presenter callbacks is bound here, before the
        // data requests at the end of this method.
        mLoadingInit = findViewById(R.id.loading_init);
        rcy_comment = findViewById(R.id.rcy_comment);
        iv_bg = findViewById(R.id.iv_bg);
        rcy_video = findViewById(R.id.rcy_video);
        tv_comment_num = findViewById(R.id.tv_comment_num);
        tv_tips = findViewById(R.id.tv_tips);
        rl_cover = findViewById(R.id.rl_cover);

        mRlFloatAdvertising = findViewById(R.id.rl_float_advertising);
        mImPrivateVideoCloseBt = findViewById(R.id.im_private_video_close_bt);
        mRlFloatAdvertising = findViewById(R.id.rl_float_advertising);
        mImAdvertisingContent = findViewById(R.id.im_advertising_content);
        mImPrivateVideoCloseBt = findViewById(R.id.im_private_video_close_bt);

        mIvRecommendBg = findViewById(R.id.iv_recommend_bg);
        mClRecommend = findViewById(R.id.cl_recommend);
        mRvRecommend = findViewById(R.id.rv_recommend);
        mIvArrowLeft = findViewById(R.id.iv_recommend_arrow_left);
        mIvArrowRight = findViewById(R.id.iv_recommend_arrow_right);
        mTvRecommendFoot = findViewById(R.id.tv_recommend_foot);
        mIvRecommendClose = findViewById(R.id.iv_recommend_close);

        //垫底，防止透到下边去
        mIvRecommendBg.setOnClickListener(v -> {
        });
        // Closing hides both the overlay and its background.
        mIvRecommendClose.setOnClickListener(v -> setRecommendHide());

        // The recommendation list uses the gallery layout manager, with GalleryItemTransformer
        // applied to each item as it scrolls.
        GalleryLayoutManager layoutManager = new GalleryLayoutManager(0);
        layoutManager.attach(mRvRecommend, 600001);
        layoutManager.setItemTransformer(new GalleryItemTransformer());

        mImPrivateVideoCloseBt.setOnClickListener(view -> mRlFloatAdvertising.setVisibility(View.GONE));
        // Closing the floating ad stores 0 as the saved time. showData returns early whenever the
        // stored value is 0, so the ad stays hidden on later visits.
        mImPrivateVideoCloseBt.setOnClickListener(v -> {
            UserPreferences.setLong(mContext, 0L);
            mRlFloatAdvertising.setVisibility(View.GONE);
        });
        // canScrollVertically returns false, so neither list scrolls on its own. Two separate
        // instances are needed because a RecyclerView layout manager can be attached to only one
        // RecyclerView.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager manager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcy_comment.setLayoutManager(manager);
        rcy_video.setLayoutManager(manager1);
        // Tapping the cover opens page type 3 for this movie.
        findViewById(R.id.iv_cover).setOnClickListener(v -> ActivityRouter.openPageWithArgs(this, 3, movie_id));
        // The full comment page opens only after details have loaded, and receives the comment
        // list as it stands at that moment.
        findViewById(R.id.rl_bottom).setOnClickListener(v -> {
            if (mMovieInfoData != null) {
                AllCommentActivity.startAllCommentActivity(this, movie_id, mMovieInfoData.getComment_lists(), 1);
            }
        });
        findViewById(R.id.video_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.et_input_message).setOnClickListener(v -> {
            if (inputTextMsgDialog == null) {
                inputTextMsgDialog = new InputTextMsgDialog(this, R.style.UikitAlertDialogStyle_FromBottom);
                inputTextMsgDialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                    @Override
                    public void onTextSend(String msg) {
                        sendComment(movie_id, msg);
                    }

                    @Override
                    public void dismiss() {

                    }
                });
            }
            inputTextMsgDialog.show();
        });
        //初始化视频播放器
        mVideoPlayerManager = new ControllerPlayer(this);
        container = findViewById(R.id.container);
        rl_super_content = findViewById(R.id.rl_super_content);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rl_super_content.getLayoutParams();
        // The player box is sized to a 211:375 aspect over the screen width. For 1080px that is
        // 1080 * 211 / 375 = 607px. The value is kept in height so onConfigurationChanged can
        // restore it in portrait.
        height = DeviceUtils.getScreenWidth(mContext) * 211 / 375;
        params.height = height;
        rl_super_content.setLayoutParams(params);
        mVideoPlayerManager.controllerView.videoControl.setOnVideoControlListener(new VideoControlListener() {
            @Override
            public void onRetry(int currentState) {
            }

            @Override
            public void onFullScreen() {
                // Entering full screen rotates the activity and switches the overlay to its
                // landscape layout; onBackPressed does the reverse.
                OrientationHelper.switchOrientation(VideoDetailActivity.this);
                setLandscapeAnchorRecommendUI();
            }

            @Override
            public void onBack() {
                onBackPressed();
            }
        });
        mVideoPlayerManager.controllerView.setOnSimplePlayerCallback(new SimplePlayerCallback() {

            @Override
            public void onFirstView() {
                // Tracks the first rendered frame once per activity instance, tagged with the
                // movie id.
                if (!isReady) {
                    isReady = true;
                    EventTracker.track(Category.Action, StringHelper.decode(""), EventName.sf_spbf_play, Module.Video, String.valueOf(movie_id));

                }
            }

            @Override
            public void onCompletion() {
                // When playback ends, play status 2 brings back the locked cover. Any other status
                // shows the recommendation overlay with the movie cover as its background.
                if (mMovieInfoData.getPlay_status() == 2) {
                    rl_cover.setVisibility(View.VISIBLE);
                } else {
                    setRecommendShow();
                    if (mMovieInfoData != null) {
                        ImageLoader.loadWithPlaceholder(mContext, mMovieInfoData.getCover(), mIvRecommendBg);
                    }
                }
            }
        });
        // Read after the listeners are set; the requests below use this id.
        movie_id = getIntent().getIntExtra(StringHelper.decode(""), 1);
        // The loading view stays up until showData hides it, or an empty or error state replaces
        // it.
        showInitLoadingView();
        mPresenter.getVideoDes(movie_id);
        mPresenter.getAnchorRecommendation();
        EventTracker.track(Category.Page, EventName.sf_spbf, Module.Video, String.valueOf(movie_id));
    }

    private ControllerPlayer mVideoPlayerManager;
    private RelativeLayout container;
    private RelativeLayout rl_super_content;
    private int height;

    /**
     * Image detail data is not used on this page.
     */
    @Override
    public void showData(ImageInfoData data) {
    }

    /**
     * Expects non-null data. It fills every section, then decides whether to show the floating
     * bottom ad.
     */
    @Override
    public void showData(MovieInfoData infoData) {
        hideInitLoadingView();
        mMovieInfoData = infoData;
        // The video plays when has_try is 1 or play_status is 1. Otherwise the locked cover shows
        // the tip text over the movie cover.
        if (mMovieInfoData.getHas_try() == 1 || mMovieInfoData.getPlay_status() == 1) {
            VideoDetailInfo info = new VideoDetailInfo();
            info.setTitle(mMovieInfoData.getTitle());
            info.setVideoPath(mMovieInfoData.getPlay_url());
            mVideoPlayerManager.attachAndPlay(container, info);
        } else {
            rl_cover.setVisibility(View.VISIBLE);
            tv_tips.setText(StringHelper.decode(""));
            ImageLoader.loadWithPlaceholder(this, mMovieInfoData.getCover(), iv_bg);
        }
        // Appending to a string turns the count into text, so setText never takes the number as a
        // resource id.
        tv_comment_num.setText(infoData.getComment_num() + "");
        adapter = new CommentAdapter(mMovieInfoData.getComment_lists());
        View headerView = LayoutInflater.from(this).inflate(R.layout.private_video_comment_header, null);
        // This header is why later position updates in this adapter add 1.
        adapter.addHeaderView(headerView);
        adapter.setType(1);
        // The empty layout shows when the movie has no comments.
        adapter.setEmptyView(R.layout.private_empty_item_fix, rcy_comment);
        rcy_comment.setAdapter(adapter);
        movieItemAdapter = new MovieItemAdapter(mMovieInfoData.getLists());
        rcy_video.setAdapter(movieItemAdapter);

        // Must run after movieItemAdapter is created, because initBanner adds its header to that
        // adapter.
        initBanner(mMovieInfoData);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The child-click position indexes the data list, so getItem needs no header
                // offset.
                CommentInfo commentInfo = (CommentInfo) adapter.getItem(position);
                if (view.getId() == R.id.iv_delete) {
                    // Deletion is handed to InteractionManager along with the position and the
                    // adapter.
                    InteractionManager.getInstance(mContext).removeItem(commentInfo.id, position, adapter);
                } else if (view.getId() == R.id.iv_follow) {
                    // Liking one's own comment is refused with a toast, by comparing the current
                    // user id with the comment's uid as strings.
                    if (UserInfoManager.getInstance(VideoDetailActivity.this).getUserId().equals(commentInfo.uid + "")) {
                        toastMessage(StringHelper.decode(""));
                        return;
                    }
                    // An unparsable praise count is treated as 0.
                    int likeCount = 0;
                    try {
                        likeCount = Integer.parseInt(commentInfo.praise_num);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // When is_praise is 1, the code sets it to 2, lowers the count and calls
                    // follow. Otherwise it sets it to 1, raises the count and calls cancelFollow.
                    // A count of -1 is left unchanged.
                    if (commentInfo.is_praise == 1) {
                        commentInfo.is_praise = 2;
                        if (likeCount != -1) {
                            likeCount--;
                        }
                        InteractionManager.getInstance(mContext).follow(commentInfo.id);
                    } else {
                        commentInfo.is_praise = 1;
                        if (likeCount != -1) {
                            likeCount++;
                        }
                        InteractionManager.getInstance(mContext).cancelFollow(commentInfo.id);
                    }
                    // Only non-negative counts are written back. For example, "0" with is_praise 1
                    // gives -1, so the text stays "0".
                    if (likeCount >= 0) {
                        commentInfo.praise_num = String.valueOf(likeCount);
                    }
                    // Adds 1 to the position to skip the header, and passes a payload so only part
                    // of the item rebinds.
                    adapter.notifyItemChanged(position + 1, StringHelper.decode(""));
                }
            }
        });


        // Without bottom ad data, the floating ad stays hidden.
        if (infoData.getBottom_ad() == null || infoData.getBottom_ad() == null) {
            return;
        }
        // A showtime of -1 means the ad is never shown.
        if (infoData.getBottom_ad().getShowtime() == -1) {
            return;
        }
        // A stored time of 0, written by the close button, suppresses the ad.
        if (UserPreferences.getLong(mContext) == 0) {
            return;
        }
        // A positive showtime is a wait in minutes since the stored time. For example, if the time
        // was stored 30 minutes ago and showtime is 60, then 30 < 60 and the ad stays hidden. A
        // showtime of 0 skips the wait.
        if (infoData.getBottom_ad().getShowtime() != 0) {
            if ((System.currentTimeMillis() - UserPreferences.getLong(mContext)) / 60000 < infoData.getBottom_ad().getShowtime()) {
                return;
            }
        }
        mRlFloatAdvertising.setVisibility(View.VISIBLE);
        EventTracker.track(Category.Page, EventName.st_sp_gg_show);
        ImageLoader.loadWithPlaceholder(mContext, infoData.getBottom_ad().getImages(), mImAdvertisingContent);
        mImAdvertisingContent.setOnClickListener(v -> {
            EventTracker.track(Category.Action, EventName.st_sp_gg_click);
            MovieInfoData.Bottom_adEntity ad = infoData.getBottom_ad();
            // Type 2 ads count the click but navigate nowhere.
            if (ad.getType() == 2) {
                return;
            }

            // Jump types 1 to 8 each pick a destination; any other value does nothing. Types 4 and
            // 5 parse jump_id from a string, so a non-numeric id throws. Type 8 looks up the
            // anchor's status first.
            switch (ad.getJump_type()) {
                case 1:
                    RouterUtil.clickMenuLink(mContext, ad.getUrl());
                    break;
                case 2:
                    RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
                    builder.withInt(StringHelper.decode(""), 3);
                    builder.withInt(StringHelper.decode(""), movie_id);
                    builder.navigate(mContext);
                    break;
                case 3:
                    RouteBuilder builder1 = Router.getInstance().match(StringHelper.decode(""));
                    builder1.withInt(StringHelper.decode(""), 3);
                    builder1.withInt(StringHelper.decode(""), movie_id);
                    builder1.navigate(mContext);
                    break;
                case 4:
                    RouteBuilder builder4 = Router.getInstance().match(StringHelper.decode(""));
                    builder4.withInt(StringHelper.decode(""), Integer.parseInt(ad.getJump_id()));
                    builder4.navigate(mContext);
                    break;
                case 5:
                    RouteBuilder builder5 = Router.getInstance().match(StringHelper.decode(""));
                    builder5.withInt(StringHelper.decode(""), Integer.parseInt(ad.getJump_id()));
                    builder5.navigate(mContext);
                    break;
                case 6:
                    RouteBuilder builder6 = Router.getInstance().match(StringHelper.decode(""));

                    builder6.withString(StringHelper.decode(""), StringHelper.decode(""));
                    builder6.navigate(mContext);
                    break;
                case 7:
                    RouteBuilder builder7 = Router.getInstance().match(StringHelper.decode(""));
                    builder7.withString(StringHelper.decode(""), StringHelper.decode(""));
                    builder7.navigate(mContext);
                    break;
                case 8:
                    getAnchorRecommend(ad.getJump_id());
                    break;
            }
        });


    }

    /**
     * Builds the uploader header for the related-movie list: title, fan text, avatar, nickname,
     * star badge, follow button and an optional banner ad.
     */
    private void initBanner(MovieInfoData movieInfoData) {
        View headerView = LayoutInflater.from(VideoDetailActivity.this).inflate(R.layout.private_video_detail_header, null);
        TextView video_title = headerView.findViewById(R.id.video_title);
        ImageView video_avatar = headerView.findViewById(R.id.video_avatar);
        iv_follow = headerView.findViewById(R.id.iv_follow);
        ImageView iv_star = headerView.findViewById(R.id.iv_star);
        RoundedImageView video_ad_image = headerView.findViewById(R.id.video_ad_image);
        TextView video_nicakname = headerView.findViewById(R.id.video_nicakname);
        TextView tv_fun_num = headerView.findViewById(R.id.tv_fun_num);
        video_title.setText(movieInfoData.getTitle());
        tv_fun_num.setText(movieInfoData.getFans_number_text() + StringHelper.decode(""));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) video_ad_image.getLayoutParams();
        // The banner uses a 345:88 aspect over the screen width minus 30dp. At 1080px and 3x
        // density that is 990 by 990 * 88 / 345 = 252px.
        params.width = DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dpToPx(mContext, 30);
        params.height = (DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dpToPx(mContext, 30)) * 88 / 345;
        video_ad_image.setLayoutParams(params);
        video_ad_image.setCornerRadius(DeviceUtils.dpToPx(mContext, 8));
        // Follow status 1 shows the selected state; any other value shows the unselected state.
        if (movieInfoData.getFollow_status() == 1) {
            iv_follow.setSelected(true);
        } else {
            iv_follow.setSelected(false);
        }
        iv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // is_show_tip stops the action with a toast when the current user may not follow
                // this uploader.
                if (is_show_tip(StringHelper.decode(""))) {
                    return;
                }
                // Only status 2 sends a follow request. The button's selected state is not changed
                // here; userFollow only toasts the server reply.
                if (movieInfoData.getFollow_status() == 2) {
                    userFollow(movieInfoData.getUser_id());
                }
            }
        });
        // Ratings 1 to 6 map to star images; any other value keeps the layout's default image.
        switch (movieInfoData.getStar_rating()) {
            case 1:
                iv_star.setImageResource(R.drawable.base_one_star);
                break;
            case 2:
                iv_star.setImageResource(R.drawable.base_two_star);
                break;
            case 3:
                iv_star.setImageResource(R.drawable.base_three_star);
                break;
            case 4:
                iv_star.setImageResource(R.drawable.base_four_star);
                break;
            case 5:
                iv_star.setImageResource(R.drawable.base_five_star);
                break;
            case 6:
                iv_star.setImageResource(R.drawable.base_six_star);
                break;
        }
        // The avatar uses the shared center-crop and rounded-corner transformation.
        ImageLoader.loadWithOptions(mContext, movieInfoData.getAvatar(), video_avatar,
                RequestOptions.bitmapTransform(mation));

        video_nicakname.setText(movieInfoData.getNickname());
        // The banner is hidden when there is no ad or its image is empty.
        if (movieInfoData.getAd() == null || TextUtils.isEmpty(movieInfoData.getAd().getImages())) {
            video_ad_image.setVisibility(View.GONE);
        } else {
            ImageLoader.loadWithPlaceholder(mContext, movieInfoData.getAd().getImages(), video_ad_image);
            video_ad_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventTracker.track(Category.Action, EventName.spbf_clikcbanner);
                    if (movieInfoData.getAd().getType() == 2) {
                        return;
                    }

                    // Same jump scheme as the bottom ad, except that jump_id is passed as an int
                    // without parsing, and types 2 and 3 pass 0 instead of the movie id.
                    switch (movieInfoData.getAd().getJump_type()) {
                        case 1:
                            RouterUtil.clickMenuLink(VideoDetailActivity.this, movieInfoData.getAd().getUrl());
                            break;
                        case 2:
                            RouteBuilder builder2 = Router.getInstance().match(StringHelper.decode(""));
                            builder2.withInt(StringHelper.decode(""), 3);
                            builder2.withInt(StringHelper.decode(""), 0);
                            builder2.navigate(VideoDetailActivity.this);
                            break;
                        case 3:
                            RouteBuilder builder3 = Router.getInstance().match(StringHelper.decode(""));
                            builder3.withInt(StringHelper.decode(""), 3);
                            builder3.withInt(StringHelper.decode(""), 0);
                            builder3.navigate(VideoDetailActivity.this);
                            break;
                        case 4:
                            RouteBuilder builder4 = Router.getInstance().match(StringHelper.decode(""));
                            builder4.withInt(StringHelper.decode(""), movieInfoData.getAd().getJump_id());
                            builder4.navigate(VideoDetailActivity.this);
                            break;
                        case 5:
                            RouteBuilder builder5 = Router.getInstance().match(StringHelper.decode(""));
                            builder5.withInt(StringHelper.decode(""), movieInfoData.getAd().getJump_id());
                            builder5.navigate(VideoDetailActivity.this);
                            break;
                        case 6:
                            RouteBuilder builder8 = Router.getInstance().match(StringHelper.decode(""));

                            builder8.withString(StringHelper.decode(""), StringHelper.decode(""));
                            builder8.navigate(VideoDetailActivity.this);
                            break;
                        case 7:
                            RouteBuilder builder9 = Router.getInstance().match(StringHelper.decode(""));
                            builder9.withString(StringHelper.decode(""), StringHelper.decode(""));
                            builder9.navigate(VideoDetailActivity.this);
                            break;
                        case 8:
                            getAnchorRecommend(String.valueOf(movieInfoData.getAd().getJump_id()));
                            break;
                    }
                }
            });
        }

        // The header goes into the related-movie adapter, so it scrolls with that list.
        movieItemAdapter.addHeaderView(headerView);
    }

    /**
     * 关注用户
     *
     * @param id 人员id
     */
    private void userFollow(int id) {
        // No schedulers are set here, and only onNext acts, toasting the server message; errors
        // are silently dropped.
        ContentRepository.followUser(String.valueOf(id)).subscribe(new Observer<BaseRespBean>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }

            @Override
            public void onNext(@NotNull BaseRespBean baseRespBean) {
                toastMessage(baseRespBean.getMessage());
            }

            @Override
            public void onError(@NotNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * A non-static inner class, so it can use the activity's shared transformation and finish this
     * page.
     */
    public class MovieItemAdapter extends BaseQuickAdapter<MovieInfoData.MovieListItemData, BaseViewHolder> {
        public MovieItemAdapter(List<MovieInfoData.MovieListItemData> data) {
            super(R.layout.private_movie_vip_recy_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MovieInfoData.MovieListItemData item) {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the chosen movie in a new detail page and finishes this one, so only
                    // one detail page stays on the back stack.
                    VideoDetailActivity.actionStart(MovieItemAdapter.this.mContext, item.getMovie_id());
                    VideoDetailActivity.this.finish();
                }
            });

            // The first true flag, in the order try, recommended, hot, picks the badge image; only
            // one badge shows.
            if (item.getHas_try() == 1) {
                helper.setGone(R.id.rim_tip, true);
                helper.setImageResource(R.id.rim_tip, R.mipmap.private_ic_sf_list_item_shikan);
            } else if (item.getIs_recommend() == 1) {
                helper.setGone(R.id.rim_tip, true);
                helper.setImageResource(R.id.rim_tip, R.mipmap.private_ic_sf_list_item_tuijian);
            } else if (item.getIs_hot() == 1) {
                helper.setGone(R.id.rim_tip, true);
                helper.setImageResource(R.id.rim_tip, R.mipmap.private_ic_sf_list_item_hot);
            } else {
                helper.setGone(R.id.rim_tip, false);
            }
            helper.setText(R.id.movie_title, item.getTitle());
            helper.setText(R.id.tv_name, item.getUser_nickname());
            helper.setText(R.id.tv_num_view, item.getView_num() + StringHelper.decode(""));
            RequestOptions options1 = new RequestOptions();
            // Covers use the shared rounded transformation with the logo as both placeholder and
            // error image; avatars fall back to the default user header.
            options1 = RequestOptions.bitmapTransform(mation)
                    .error(R.drawable.private_loading_logo01)
                    .placeholder(R.drawable.private_loading_logo01);
            ImageView imageView = (ImageView) helper.getView(R.id.my_img_a);
            ImageLoader.loadWithOptions(mContext, item.getCover(), imageView, options1);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.uikit_ic_default_user_header_01)
                    .error(R.mipmap.uikit_ic_default_user_header_01);
            ImageView img = (ImageView) helper.getView(R.id.rim_user_portrait);
            ImageLoader.loadWithOptions(mContext, item.getUser_avatar(),
                    img, options);

        }
    }


    /**
     * Returns true at most once per formatted date string. It requires loaded details, a non-empty
     * goddess list and a VIP user. A true result stores today's string, so each call that returns
     * true uses up that day's chance. Days are compared by string equality.
     */
    public boolean isTodayFirstBack() {
        boolean isCanBack = false;
        if (mMovieInfoData == null || mMovieInfoData.getGoddess_lists() == null || mMovieInfoData.getGoddess_lists().size() < 1) {
            return false;
        }
        if (!UserInfoManager.getInstance(VideoDetailActivity.this).getUserInfo().getIsVip()) {
            return false;
        }
        String saveTime = UserPreferences.getString(mContext);
        String today = new SimpleDateFormat(StringHelper.decode("")).format(new Date());
        if (!saveTime.equals(today)) {
            //如果不相等可以推荐
            UserPreferences.setString(mContext, today);
            isCanBack = true;
        }
        return isCanBack;
    }

    @Override
    public void onBackPressed() {
        // In full screen, back only hides a visible recommendation overlay and leaves the
        // orientation as it is.
        if (mVideoPlayerManager.controllerView.isFullScreen()) {
            if (mRvRecommend.getVisibility() == View.VISIBLE) {
                setRecommendHide();
            }
        } else if (!OrientationHelper.isLandscape(this) && isTodayFirstBack()) {
            new GoddessDialog(this, mMovieInfoData.getGoddess_lists()).show();
        } else if (OrientationHelper.isLandscape(this)) {
            OrientationHelper.switchOrientation(this);
            setRecommendShow();
            setPortraitAnchorRecommendUI();
        } else {
            // The page closes only when none of the cases above applies.
            super.onBackPressed();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait restores the 211:375 height computed in initEventAndData; landscape lets the
        // player fill its parent. Width always matches the parent.
        ViewGroup.LayoutParams params = this.rl_super_content.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏下
            params.height = height;
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏下
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        this.rl_super_content.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player once the base class has finished its own teardown.
        mVideoPlayerManager.destroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A movie with a trial clears the locked cover when the page becomes visible again.
        if (mMovieInfoData != null) {
            if (mMovieInfoData.getHas_try() == 1) {
                rl_cover.setVisibility(View.GONE);
            }
        }
        mVideoPlayerManager.pauseIfPlaying();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Playback is paused whenever the page is no longer visible.
        mVideoPlayerManager.pause();
    }


    private void sendComment(int id, String content) {
        // The request runs on the IO scheduler and its result arrives on the main thread. Code 200
        // gives a success toast, and any other code toasts the server message. The comment list is
        // not refreshed here.
        ContentRepository.sendComment2(id, content, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseNewRespBean>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NotNull BaseNewRespBean respBean) {
                        if (respBean.getCode() == 200) {
                            toastMessage(StringHelper.decode(""));
                        } else {
                            toastMessage(respBean.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                        // Network failures are logged and turned into a generic toast.
                        toastMessage(StringHelper.decode(""));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private boolean is_show_tip(String s) {
        // Returns false while details are not loaded. Otherwise it returns true, with a toast that
        // includes s, when isGoddess2 holds or when the current user uploaded this movie.
        if (mMovieInfoData == null) {
            return false;
        }
        if (UserInfoManager.getInstance(this).isGoddess2()) {
            toastMessage(String.format(StringHelper.decode(""), s));
            return true;
        }
        if (UserInfoManager.getInstance(this).getUserId().equals(mMovieInfoData.getUser_id() + "")) {
            toastMessage(String.format(StringHelper.decode(""), s));
            return true;
        }
        return false;
    }


    /**
     * 查询主播状态并跳转
     *
     * @param anchorId 主播id
     */
    public void getAnchorRecommend(String anchorId) {
        // Server errors are mapped into exceptions, and the subscriber's own toasts are switched
        // off. Success opens a route with the returned record id and FLAG_ACTIVITY_CLEAR_TOP. Any
        // failure opens another route using the raw anchor id instead.
        ContentRepository.getAnchorRecommend2(anchorId)
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<GetAnchorStatusRespBean>(this) {
                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    @Override
                    public boolean isToastCommError() {
                        return false;
                    }

                    @Override
                    public void handleResult(GetAnchorStatusRespBean result) {
                        RouteBuilder builder1 = Router.getInstance().match(StringHelper.decode(""));
                        builder1.withString(StringHelper.decode(""), String.valueOf(result.getRecord_id()));
                        builder1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        builder1.navigate(VideoDetailActivity.this.mContext);
                    }

                    @Override
                    public void handleException(Throwable e, String errorCode, String errorDesc) {
                        RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
                        builder.withString(StringHelper.decode(""), anchorId);
                        builder.navigate(VideoDetailActivity.this.mContext);
                    }
                });
    }

}
