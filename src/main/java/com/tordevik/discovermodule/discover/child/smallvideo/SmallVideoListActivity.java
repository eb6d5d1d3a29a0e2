/*
 * Shows a vertically paged, full-screen list of recommended short videos passed in through the
 * launching Intent, playing the selected page in one shared player and sending unpaid videos to a
 * purchase dialog. The page listener drives the screen: each selection stops the player, picks
 * between the pay dialog and playback, then sets the author's avatar animation from their online
 * status. Child clicks on an item route to follow, like, chat, comment, delete and live actions,
 * many through the presenter. The view callbacks edit videoList in place and then only notify the
 * adapter, so they rely on it being the list handed to the adapter.
 */
package com.tordevik.discovermodule.discover.child.smallvideo;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.mivatia.base.interfaces.IAllowShowLiveInviteWindow;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.util.AppStringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener;
import com.dingmouren.layoutmanagergroup.viewpager.ViewPagerLayoutManager;
import com.tordevik.discovermodule.DiscoverRouter;
import com.tordevik.discovermodule.R;
import com.tordevik.discovermodule.adapter.SmallVideoAdapter;
import com.tordevik.discovermodule.utils.VipDialog;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.galvidor.player.controller.VideoPlayerWrapper;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.constant.OriginType;
import com.pelvora.usermanager.model.RecommendVideo;
import com.quanevia.uikit.dialog.CommonAlertDialog;
import com.quanevia.uikit.loading.LoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SmallVideoListActivity extends YRBaseActivity<SmallVideoContract> implements SmallVideoListView, IAllowShowLiveInviteWindow {
    /**
     * Feed page index; it is incremented before each load-more request, and the value -10 stops
     * further loading.
     */
    private int pageNum;

    /**
     * One dialog is created and then reused; price is parsed from the shown video, and payPosition
     * is the index the dialog's purchase callback buys.
     */
    private VipDialog payDialog;
    private int price;
    private int payPosition;

    /**
     * Index the pager scrolls to and first selects after layout; read from the Intent, default 0.
     */
    private int initialPosition;

    /**
     * Replaced by the Intent list in initView, then appended to and edited in place by the view
     * callbacks.
     */
    private List<RecommendVideo> videoList = new ArrayList<>();
    private SmallVideoAdapter adapter;
    private RecyclerView recyclerView;
    private ViewPagerLayoutManager layoutManager;
    private OnViewPagerListener pageListener;
    /**
     * One player for all pages: created lazily on first playback, stopped on every page change,
     * and paused, resumed and released with the activity lifecycle.
     */
    private VideoPlayerWrapper videoPlayer;

    /**
     * Page last reported by onPageSelected; showPayDialog ignores any other index, and playVideo
     * looks up its item view here.
     */
    private int currentPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.discover_activity_smallvideolist;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        isBanScreenShots(true);
        initView();
    }


    public void initView() {
        Intent mintent = getIntent();
        // A missing or empty list closes the activity at once, so the rest of initView can assume
        // at least one item.
        videoList = (ArrayList<RecommendVideo>) mintent.getSerializableExtra(StringHelper.decode(""));
        if (videoList == null || videoList.size() == 0) {
            finish();
            return;
        }
        // Both integers default to 0 when the extras are absent.
        pageNum = mintent.getIntExtra(StringHelper.decode(""), 0);
        initialPosition = mintent.getIntExtra(StringHelper.decode(""), 0);

        findViewById(R.id.setting_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView = findViewById(R.id.rv_video_list);
        LoadingView loadingView = findViewById(R.id.loading_init);
        String userId = UserInfoManager.getInstance(this).getUserId();
        // Without a user id, setup stops here: no layout manager, adapter or listeners are
        // attached, and only the back button works.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        // Pages one item at a time vertically and reports page changes to the listener set below.
        layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SmallVideoAdapter(mContext, recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(videoList);

        pageListener = new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Recorded first, so showPayDialog and playVideo see the new page even when the
                // rest of this method returns early.
                currentPosition = position;
                // Does nothing once the activity is finishing or destroyed; isDestroyed exists
                // only from API 17, hence the version check.
                if (SmallVideoListActivity.this == null || SmallVideoListActivity.this.isFinishing()
                        || Build.VERSION.SDK_INT >= 17 && SmallVideoListActivity.this.isDestroyed()) {
                    return;
                }

                // Stops the previous page's playback before deciding how to handle the new one.
                if (videoPlayer != null) {
                    videoPlayer.stop();
                }
                RecommendVideo v = videoList.get(position);
                // Dialog when pay_status is not 1, the user is not a VIP and the video is not
                // their own. Example: pay_status 0, non-VIP, other author gives the dialog; the
                // same video for a VIP plays after a toast.
                if (v.getPay_status() != 1 && !UserInfoManager.getInstance(SmallVideoListActivity.this).getUserInfo().isMiZuVip() && !UserInfoManager.getInstance(SmallVideoListActivity.this).getUserId().equals(String.valueOf(v.getUser_id()))) {
                    showPayDialog(position);
                } else {
                    if (v.getPay_status() != 1 && UserInfoManager.getInstance(SmallVideoListActivity.this).getUserInfo().isMiZuVip()) {
                        toastMessage(StringHelper.decode("") + AppStringUtil.getInstance().getAppClan() + StringHelper.decode(""));
                    }
                    if (!TextUtils.isEmpty(v.getVideo())) {
                        View v1 = layoutManager.findViewByPosition(position);
                        // An item view that is not laid out yet ends the handler, skipping the
                        // avatar animation as well.
                        if (v1 == null) return;
                        FrameLayout video_view_parent = (FrameLayout) v1.findViewById(R.id.video_view_parent);

                        // Plays only if the item's container is visible; playVideo makes it
                        // visible.
                        if (video_view_parent.getVisibility() == View.VISIBLE) {
                            if (videoPlayer == null) {
                                videoPlayer = new VideoPlayerWrapper(SmallVideoListActivity.this);
                            }
                            // Same looping and render-mode setup as playVideo uses.
                            videoPlayer.getVodPlayer().setLoop(true);
                            videoPlayer.setRenderMode(1);
                            videoPlayer.attachAndPlay(video_view_parent, v.getVideo());
                        }
                    }
                }

                //头像动画
                View v1 = layoutManager.findViewByPosition(position);
                // A missing item view ends the handler here too.
                if (v1 == null) return;
                ImageView avatar = v1.findViewById(R.id.avatar);
                SVGAImageView svgaImage = (SVGAImageView) v1.findViewById(R.id.svga_image);

                // Own videos get no avatar animation or overlay; for others, online_status 1
                // starts both and any other value clears both.
                if (UserInfoManager.getInstance(SmallVideoListActivity.this).getUserId().equals(String.valueOf(v.getUser_id()))) {
                    if (avatar.getAnimation() != null) {
                        avatar.clearAnimation();
                    }
                    svgaImage.setVisibility(View.GONE);
                } else {
                    if (v.getOnline_status() == 1) {   //在线
                        // Clears any running animation before starting a fresh one.
                        if (avatar.getAnimation() != null) {
                            avatar.clearAnimation();
                        }
                        Animation operatingAnim = AnimationUtils.loadAnimation(SmallVideoListActivity.this, R.anim.dismodule_animation_head_online);
                        avatar.startAnimation(operatingAnim);

                        svgaImage.setVisibility(View.VISIBLE);
                        // A new parser is made and the asset parsed on every such selection; on
                        // completion the overlay jumps to frame 0 and plays, and parse errors are
                        // ignored.
                        SVGAParser svgaParser = new SVGAParser(SmallVideoListActivity.this);
                        svgaParser.parse(StringHelper.decode(""), new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                                if (null != svgaImage) {
                                    svgaImage.setVideoItem(videoItem);
                                    svgaImage.stepToFrame(0, true);
                                }
                            }

                            @Override
                            public void onError() {

                            }
                        });
                    } else {
                        avatar.clearAnimation();
                        svgaImage.setVisibility(View.GONE);
                    }
                }
            }
        };

        // The first selection runs after the first layout pass, because findViewByPosition needs
        // laid-out item views; the listener removes itself so later layouts do not reselect.
        recyclerView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        pageListener.onPageSelected(initialPosition, false);
                        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    }
                });

        layoutManager.setOnViewPagerListener(pageListener);
        // Moves to the initial page without animation; the layout callback above then selects it.
        layoutManager.scrollToPosition(initialPosition);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Unless paging is stopped, requests the next page, e.g. pageNum 1 requests page
                // 2; results arrive through appendVideos and showLoadMoreComplete.
                if (pageNum != -10) {
                    pageNum++;
                    mPresenter.loadRecommendVideos(pageNum);

                }
            }
        }, recyclerView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                RecommendVideo video = (RecommendVideo) SmallVideoListActivity.this.adapter.getItem(position);
                // Follow button: follow_status 1 calls hideVideo, any other value unhideVideo,
                // after the isOperationBlocked check.
                if (R.id.avchat_video_ing_follow_yes == id) {
                    if (isOperationBlocked(StringHelper.decode(""), position)) return;
                    if (video.getFollow_status() == 1) {
                        mPresenter.hideVideo(video.getUser_id(), position);
                    } else {
                        mPresenter.unhideVideo(video.getUser_id(), position);
                    }
                } else if (R.id.small_videoitem_lock == id) {
                    showPayDialog(position);
                } else if (R.id.avatar == id) {
                    DiscoverRouter.openRouteWithString(mContext, "" + video.getUser_id());
                } else if (R.id.talk == id) {
                    if (isOperationBlocked(StringHelper.decode(""), position)) return;
                    DiscoverRouter.openRouteByName(mContext, video.getYunxin_accid());
                } else if (R.id.iv_like == id) {//点赞
                    // Liking your own video only shows a toast; is_praise 1 calls setVideoFlag, 2
                    // calls showVideo, and other values do nothing.
                    if (UserInfoManager.getInstance(SmallVideoListActivity.this).getUserId().equals("" + video.getUser_id())) {
                        toastMessage(StringHelper.decode(""));
                        return;
                    }
                    if (video.getIs_praise() == 1) {
                        mPresenter.setVideoFlag(video.getVideo_id(), position);
                    } else if (video.getIs_praise() == 2) {
                        mPresenter.showVideo(video.getVideo_id(), position);
                    }
                } else if (R.id.iv_comment == id) {//进入评论页
                    DiscoverRouter.openRouteIntPair(mContext, 4, video.getVideo_id());
                } else if (R.id.ll_delete == id) {
                    showDeleteDialog(mContext, video.getVideo_id(), position);
                } else if (R.id.itv_live == id) {
                    // online_status 4 opens the live record through the router with CLEAR_TOP;
                    // otherwise video_status 1 opens route 1 and audio_status 1 route 2, both
                    // checked by isOperationBlocked; no match does nothing.
                    if (video.getOnline_status() == 4) {
                        RouteBuilder rb = Router.getInstance().match(StringHelper.decode(""));
                        rb.with(StringHelper.decode(""), video.getLive_record_id());
                        rb.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        rb.navigate(mContext);
                    } else if (video.getVideo_status() == 1) {
                        if (isOperationBlocked(StringHelper.decode(""), position)) return;
                        DiscoverRouter.openRouteIntPairAlt(mContext, 1, video.getUser_id());
                    } else if (video.getAudio_status() == 1) {
                        if (isOperationBlocked(StringHelper.decode(""), position)) return;
                        DiscoverRouter.openRouteIntPairAlt(mContext, 2, video.getUser_id());
                    }
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when nothing has played yet or initView returned early.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.resume();
        }
    }

    @Override
    public void showLoadMoreComplete() {
        // Ends the adapter's load-more state so a later scroll can request again.
        adapter.loadMoreComplete();
    }

    private void showPayDialog(final int position) {
        // Requests for any page other than the current one are dropped, so the dialog only opens
        // for the visible video.
        if (currentPosition != position) return;

        final RecommendVideo video = videoList.get(position);
        if (video == null) return;
        // price_name must be a decimal integer string; otherwise parseInt throws
        // NumberFormatException.
        price = Integer.parseInt(video.getPrice_name());
        final int id = video.getVideo_id();
        // the dialog is reused, so the purchase must target the video it was last shown for
        payPosition = position;
        // The first call builds the dialog with its callback; later calls only replace the price
        // text and show it again.
        if (payDialog == null) {
            payDialog = new VipDialog(this, StringHelper.decode("") + price
                    + AppStringUtil.getInstance().getAppUserUnit(), StringHelper.decode("") + AppStringUtil.getInstance().getAppClan() + StringHelper.decode("")
                    , true, false, OriginType.ORIGIN_BY_DISCOVER, id
                    , new VipDialog.Callback() {
                @Override
                public void payMoney() {
                    // payPosition is read at click time, so the purchase targets the last video
                    // the dialog was shown for.
                    mPresenter.buyVideo(videoList.get(payPosition).getVideo_id(), payPosition);
                }

                @Override
                public void onCloseclick() {
                }
            });
            payDialog.show();
        } else {
            payDialog.setContent(StringHelper.decode("") + price + AppStringUtil.getInstance().getAppUserUnit());
            payDialog.show();
        }

    }

    @Override
    protected SmallVideoContract initPresenter() {
        return new SmallVideoPresenter(this, this);
    }

    @Override
    public void playVideo(int position) {
        // An empty URL does nothing; the URL comes from position while the item views come from
        // the page at currentPosition.
        if (!TextUtils.isEmpty(videoList.get(position).getVideo())) {
            if (videoPlayer != null) {
                videoPlayer.stop();
            }

            View v = layoutManager.findViewByPosition(currentPosition);
            FrameLayout video_view_parent = (FrameLayout) v.findViewById(R.id.video_view_parent);
            View small_videoitem_lock = v.findViewById(R.id.small_videoitem_lock);
            View video_bg_img = v.findViewById(R.id.video_bg_img);
            // Removes the lock and cover and reveals the container, which also lets onPageSelected
            // play this item when it is selected again.
            small_videoitem_lock.setVisibility(View.GONE);
            video_bg_img.setVisibility(View.GONE);
            video_view_parent.setVisibility(View.VISIBLE);
            if (videoPlayer == null) {
                videoPlayer = new VideoPlayerWrapper(this);
            }
            videoPlayer.getVodPlayer().setLoop(true);
            videoPlayer.setRenderMode(1);
            videoPlayer.attachAndPlay(video_view_parent, videoList.get(position).getVideo());
        }
    }

    @Override
    public void updatePraise(int position, boolean isPraise) {
        // Stores 1 for true and 2 for false, the same two values the like click handler branches
        // on.
        videoList.get(position).setIs_praise(isPraise ? 1 : 2);
        // -1 marks a count that failed to parse; the count is then left unchanged. Example: "12"
        // with isPraise true becomes "13", while "0" with false goes to -1 and is not stored.
        int praise = -1;
        try {
            praise = Integer.parseInt(videoList.get(position).getPraise_num());
        } catch (Exception e) {
            e.printStackTrace();
            adapter.notifyDataSetChanged();
        }
        if (!isPraise) {
            if (praise != -1) {
                praise--;
            }
        } else {
            if (praise != -1) {
                praise++;
            }
        }
        if (praise >= 0) {
            videoList.get(position).setPraise_num(String.valueOf(praise));
        }

        adapter.notifyDataSetChanged();
    }


    @Override
    public void updateFollow(int position, boolean isFollow) {
        // Stores 1 for following and 2 otherwise, the values the follow click handler checks.
        videoList.get(position).setFollow_status(isFollow ? 1 : 2);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void appendVideos(ArrayList<RecommendVideo> videos) {
        // Appends in place and notifies from the old size, e.g. 10 items plus 5 inserts 5 rows
        // starting at index 10.
        videoList.addAll(videos);
        adapter.notifyItemRangeInserted(videoList.size() - videos.size(), videos.size());
    }

    /**
     * Returns true after a toast when the item's user_id equals its my_id or the user is a goddess
     * account; sting is formatted into the toast text, and callers return at once on true.
     */
    private boolean isOperationBlocked(String sting, int position) {
        if (videoList.get(position).getUser_id() == videoList.get(position).getMy_id()) {
            toastMessage(String.format(StringHelper.decode(""), sting));
            return true;
        }
        if (UserInfoManager.getInstance(mContext).getUserInfo().isGoddess()) {
            toastMessage(String.format(StringHelper.decode(""), sting));
            return true;
        }
        return false;
    }

    /**
     * Confirmation dialog: the positive button asks the presenter to delete the video by id and
     * list position, the negative one does nothing.
     */
    public void showDeleteDialog(Context context, final int id, final int position) {
        CommonAlertDialog.AlertDialogBuilder builder = new CommonAlertDialog.AlertDialogBuilder(context);

        builder.setMessage(StringHelper.decode(""));

        builder.setPositiveText(StringHelper.decode(""));
        builder.setNegativeText(StringHelper.decode(""));

        builder.setListener(new CommonAlertDialog.OnDialogButtonClickListener() {
            @Override
            public void onPosClick() {
                mPresenter.deleteVideo(id, position);
            }

            @Override
            public void onNegClick() {
            }
        });

        builder.create().show();
    }

    @Override
    public boolean isAllowShowLiveInvite(HashMap<String, String> mp) {
        return false;
    }
}
