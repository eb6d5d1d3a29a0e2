/*
 * Runs a user profile screen for the user id passed in the launching intent, covering both the
 * viewer's own profile and someone else's. initEventAndData works out the flags, builds the views,
 * the banner and a four-tab pager, and then asks the presenter to load data. The presenter answers
 * through view callbacks. showUserInfo stores the profile in userInfo, and refreshUserUi redraws
 * the header, prices, status and call buttons from it. Click handlers read the same userInfo,
 * isSelf and isGoddess fields, so most actions depend on a profile having arrived first.
 */
package com.miroza.userinfo.business.personalcenter.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import analytics.tracker.core.EventTracker;
import analytics.tracker.core.constants.EventName;
import analytics.tracker.core.type.EventType;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.util.BaseBizCacheHelper;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.galvidor.player.util.NetworkUtil;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.event.RefreshHintEvent;
import com.evdedex.tool.DensityUtil;
import com.evdedex.tool.ImageLoader;
import com.evdedex.tool.StatusBarUtil;
import com.quanevia.uikit.PagerSlidingTabStripUser;
import com.quanevia.uikit.dialog.CommonAlertDialog;
import com.quanevia.uikit.level.LevelIconHelper;
import com.quanevia.uikit.loading.LoadingView;
import com.quanevia.uikit.shapeview.YRCircleImageView;
import com.quanevia.uikit.weakhandler.WeakHandler;
import com.miroza.userinfo.NavigationHelper2;
import com.miroza.userinfo.R;
import com.miroza.userinfo.bean.ContributionListRespBean;
import com.miroza.userinfo.business.personalcenter.bean.UserInfo;
import com.miroza.userinfo.business.personalcenter.util.FragmentTabPagerAdapter;
import com.miroza.userinfo.business.personalcenter.util.SmartHuoHuaRefreshHeader;
import com.miroza.userinfo.business.personalcenter.image.UserImageFragment;
import com.miroza.userinfo.personalinfo.adapter.PersonalInfoFragment;
import com.miroza.userinfo.trend.list.TrendListFragment;
import com.miroza.userinfo.business.personalcenter.video.UserVideoFragment;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalCenterActivity extends YRBaseActivity<PersonalCenterPresenter> implements PersonalCenterView, View.OnClickListener {
    /**
     * Intent extra key for the target user id. The same key is put into every tab fragment's
     * arguments, so the fragments read the id under the key this activity used.
     */
    private static final String EXTRA_ID = StringHelper.decode("");
    private String targetUserId;


    private RelativeLayout headBar;
    private AppBarLayout appBar;
    private PagerSlidingTabStripUser tabBar;
    private ViewPager pager;
    private FragmentTabPagerAdapter pagerAdapter;
    private SmartRefreshLayout refreshLayout;

    //头部
    private YRCircleImageView headImg;
    private ImageView btnFollow;
    private TextView headName;
    private TextView followNum;
    private TextView fansNum;
    private YRCircleImageView ivFirst;
    private YRCircleImageView ivSecond;
    private YRCircleImageView ivThird;

    private TextView tvUserId;
    private TextView desc;
    private LinearLayout groupStatus;
    private View icStatusChat;
    private TextView userState;
    private View subHeadBar;

    private ImageView edit2;
    private ImageView edit;
    private ImageView menu;
    private ImageView menu2;
    private TextView userName;
    private RelativeLayout llMain;
    private TextView tvVoicePrice;
    private TextView tvVoicePriceName;
    private TextView tvVideoPriceName;
    private TextView tvVideoPrice;
    private RelativeLayout videoChat;
    private RelativeLayout voiceChat;
    private LinearLayout llPermission;
    private View llVoice;
    private View llVideo;
    private Toolbar toolbar;
    private LoadingView loadingInit;
    private CollapsingToolbarLayout collapsingToolbar;
    /**
     * True when the signed-in user's id equals targetUserId. Set in initEventAndData before
     * initView, which uses it to choose between the edit and menu buttons and to show or hide the
     * follow button.
     */
    private boolean isSelf;

    /**
     * Latest profile delivered by showUserInfo. It stays null until the presenter answers, which
     * is why several click paths check it before use.
     */
    private UserInfo userInfo;
    private LinearLayout llSayHello;
    private LinearLayout llSayHelloBg;
    private YRCircleImageView igHellowHeader;
    private TextView tvHellowContent;
    private Banner banner;
    /**
     * Read once from the signed-in user in initEventAndData. When true, chat buttons call
     * presenter.updateStatus instead of routing to a call page.
     */
    private boolean isGoddess;
    private ImageView imMizuvipFlg;
    private TextView tvLevel;
    private ImageView ivLevel;
    /**
     * Created by initHandler before initView and initData run. refreshUserUi posts message 1000 to
     * it to show the greeting banner after a delay.
     */
    public WeakHandler handler;
    /**
     * Status bar height in pixels, captured before initData. The app-bar offset listener subtracts
     * it when it scales the header alpha.
     */
    private int statusBarHeight;

    /**
     * Binds every view reference and attaches click listeners to this activity. It also sets up
     * pull-to-refresh, whose pulls ask the presenter to refresh data. It pads the head bar below
     * the status bar and toggles edit and menu buttons by isSelf. It must run after isSelf is set
     * and before initData, which uses the bound views.
     */
    private void initView() {
        // The floating-window entry appears only when both getters return false. It stays hidden
        // again once a RefreshHintEvent arrives in hintWindow.
        if (!UserInfoManager.getInstance(mContext).isGoddess2()) {
            if (!UserInfoManager.getInstance(mContext).getUserInfo().getIsRecharge()) {
                // 显示浮窗入口
                final View viewById = findViewById(R.id.iv_floating_window);
                viewById.setVisibility(View.VISIBLE);
                viewById.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RouteBuilder router = Router.getInstance().match(StringHelper.decode(""));
                        router.putExtra(StringHelper.decode(""), 0);
                        router.putExtra(StringHelper.decode(""), 0);
                        router.navigate(mContext);
                    }
                });
            }
        }

        llMain = (RelativeLayout) findViewById(R.id.ll_main);
        ImageView ivStar = (ImageView) findViewById(R.id.iv_star);
        llPermission = (LinearLayout) findViewById(R.id.ll_permission);
        llVoice = findViewById(R.id.ll_voice);
        llVideo = findViewById(R.id.ll_video);
        tvVoicePrice = (TextView) findViewById(R.id.tv_voice_price);
        tvVideoPrice = (TextView) findViewById(R.id.tv_video_price);
        tvVoicePriceName = (TextView) findViewById(R.id.tv_voice_price_name);
        tvVideoPriceName = (TextView) findViewById(R.id.tv_video_price_name);

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsingToolbar);
        appBar = (AppBarLayout) findViewById(R.id.app_bar);
        headBar = (RelativeLayout) findViewById(R.id.head_bar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tabBar = (PagerSlidingTabStripUser) findViewById(R.id.tab_bar);
        pager = (ViewPager) findViewById(R.id.pager);
        btnFollow = (ImageView) findViewById(R.id.btn_follow);
        headName = (TextView) findViewById(R.id.head_name);
        headImg = (YRCircleImageView) findViewById(R.id.head_img);
        followNum = (TextView) findViewById(R.id.followNum);
        fansNum = (TextView) findViewById(R.id.fansNum);
        tvUserId = (TextView) findViewById(R.id.user_id);
        desc = (TextView) findViewById(R.id.desc);
        voiceChat = (RelativeLayout) findViewById(R.id.voiceChat);
        videoChat = (RelativeLayout) findViewById(R.id.videoChat);
        ivFirst = (YRCircleImageView) findViewById(R.id.iv_first);
        ivSecond = (YRCircleImageView) findViewById(R.id.iv_second);
        ivThird = (YRCircleImageView) findViewById(R.id.iv_third);

        findViewById(R.id.head_left_icon).setOnClickListener(this);

        loadingInit = (LoadingView) findViewById(R.id.loading_init);

        menu2 = (ImageView) findViewById(R.id.menu2);
        edit2 = (ImageView) findViewById(R.id.edit2);
        ImageView ivGift = (ImageView) findViewById(R.id.ivGift);
        ivGift.setOnClickListener(this);
        ImageLoader.load(mContext, R.mipmap.userinfo_personal_ic_bottom_btn_gift, ivGift);
        findViewById(R.id.ivChat).setOnClickListener(this);
        findViewById(R.id.voiceChat).setOnClickListener(this);
        findViewById(R.id.videoChat).setOnClickListener(this);
        findViewById(R.id.rl_room).setOnClickListener(this);
        findViewById(R.id.iv_copy).setOnClickListener(this);
        findViewById(R.id.head_view_layout);
        subHeadBar = findViewById(R.id.sub_head_bar);
        banner = (Banner) findViewById(R.id.banner);

        userName = (TextView) findViewById(R.id.user_name);
        groupStatus = (LinearLayout) findViewById(R.id.group_status);
        icStatusChat = findViewById(R.id.ic_status_chat);
        userState = (TextView) findViewById(R.id.user_state);
        edit = (ImageView) findViewById(R.id.edit);
        menu = (ImageView) findViewById(R.id.menu);
        edit.setOnClickListener(this);
        menu.setOnClickListener(this);
        menu2.setOnClickListener(this);
        edit2.setOnClickListener(this);
        btnFollow.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.ll_contribution).setOnClickListener(this);

        // Hides the follow button on the viewer's own profile and shows it on anyone else's.
        btnFollow.setVisibility(isSelf ? View.GONE : View.VISIBLE);

        //打招呼
        llSayHello = (LinearLayout) findViewById(R.id.ll_say_hellow);
        llSayHelloBg = (LinearLayout) findViewById(R.id.ll_say_hellow_bg);
        igHellowHeader = (YRCircleImageView) findViewById(R.id.ig_hellow_header);
        tvHellowContent = (TextView) findViewById(R.id.tv_hellow_content);
        imMizuvipFlg = (ImageView) findViewById(R.id.im_mizuvip_flg);
        tvLevel = (TextView) findViewById(R.id.tv_level);
        ivLevel = (ImageView) findViewById(R.id.iv_level);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refreshData();
            }
        });

        refreshLayout.setRefreshHeader(new SmartHuoHuaRefreshHeader(mContext));
        // Only pull-down refresh is allowed. Load-more is turned off because the pager fragments
        // own their lists.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderPulling(RefreshHeader refreshHeader, float percent, int offset, int height, int maxDragHeight) {

            }

            @Override
            public void onHeaderReleasing(RefreshHeader refreshHeader, float percent, int offset, int height, int maxDragHeight) {
            }
        });


        int height = StatusBarUtil.getStatusBarHeight(mContext);
        // A status bar height of 0 falls back to a fixed 20dp top padding, so the head bar never
        // sits under the status bar with no gap.
        if (height == 0) {
            headBar.setPadding(0, DensityUtil.dp2px(mContext, 20), 0, 0);
        } else {
            headBar.setPadding(0, height, 0, 0);
        }

        if (isSelf) {
            menu.setVisibility(View.GONE);
            menu2.setVisibility(View.GONE);
            edit.setVisibility(View.VISIBLE);
            edit2.setVisibility(View.VISIBLE);
        } else {
            menu.setVisibility(View.VISIBLE);
            menu2.setVisibility(View.VISIBLE);
            edit.setVisibility(View.GONE);
            edit2.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the banner in every case. It builds the pager and the collapsing-header listener
     * only when a target id exists and the network is available. With no network, hideLoadingView
     * is called and no tabs or app-bar listener are created, so infoFragment stays null.
     */
    private void initData() {

        initBanner(banner);

        if (TextUtils.isEmpty(targetUserId)) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            hideLoadingView();
            return;
        }

        initViewPager();


        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {

                // How far the app bar has scrolled past the sub head bar. The offset is negative
                // while collapsing, so its absolute value is taken.
                float offset2 = (float) Math.abs(offset) - subHeadBar.getHeight();


                // Example: with sub head bar 100px, collapsing toolbar 600px, toolbar 150px and
                // status bar 50px, the divisor is 300. An offset of -250 gives 150/300, so the
                // head bar alpha is 0.5. Offsets within the sub head bar hide the toolbar instead.
                if (offset2 > 0) {
                    toolbar.setVisibility(View.VISIBLE);
                    offset2 = offset2 / (collapsingToolbar.getHeight() - toolbar.getHeight() - statusBarHeight - subHeadBar.getHeight());
                    headBar.setAlpha(offset2);
                } else {
                    toolbar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 界面状态开关判断
     * @param content 提示内容
     */
    private boolean isShowTip(String content) {
        // Decides whether an action must be blocked, showing a toast or role-limit tip and
        // returning true when it is. The checks run in order: no profile yet, own profile, and
        // then three combinations of the viewer's role (my_roles) and the target's role
        // (user_roles). Callers return immediately when this is true. content is formatted into
        // the toast text.
        if (userInfo == null) {
            toastMessage(StringHelper.decode(""));
            return true;
        } else if (isSelf) {
            toastMessage(String.format(StringHelper.decode(""), content));
            return true;
        } else if (userInfo.getMy_roles() == 3 && userInfo.getUser_roles() == 3) {
            toastMessage(String.format(StringHelper.decode(""), content));
            return true;
        } else if (userInfo.getMy_roles() != 3 && userInfo.getUser_roles() == 2) {
            toastMessage(String.format(StringHelper.decode(""), content));
            return true;
        } else if (userInfo.getMy_roles() == 2 && userInfo.getUser_roles() != 3) {
            UserInfoManager.getInstance(mContext).showRoleLimitTip();
            return true;
        }
        return false;
    }

    /**
     * Builds a full-width dialog that slides up from the bottom with three entries. One entry
     * opens a confirmation, a second opens the report page, and the third just cancels. It reads
     * userInfo directly, so it expects a profile to have been delivered already.
     */
    private void showMenuDialog() {
        final Dialog dialog = new Dialog(mContext, R.style.UikitAlertDialogStyle);
        LinearLayout view = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.userinfo_homepage_menu_dialog, null);

        TextView intoBlackList = (TextView) view.findViewById(R.id.into_blacklist);
        // The entry's label and the action taken after confirmation both follow black_status. A
        // value of 1 leads to submitReport, and any other value leads to submitFeedback.
        if (userInfo.getBlack_status() == 1) {
            intoBlackList.setText(StringHelper.decode(""));
        } else {
            intoBlackList.setText(StringHelper.decode(""));
        }
        intoBlackList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu dialog is cancelled before the confirmation opens, so only one dialog
                // is visible at a time.
                dialog.cancel();

                CommonAlertDialog.AlertDialogBuilder dialogBuilder = new CommonAlertDialog.AlertDialogBuilder(mContext);
                dialogBuilder.setTitle(StringHelper.decode(""));
                dialogBuilder.setGravity(Gravity.CENTER);
                dialogBuilder.setPositiveText(StringHelper.decode(""));
                dialogBuilder.setNegativeText(StringHelper.decode(""));
                dialogBuilder.setListener(new CommonAlertDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onPosClick() {
                        // black_status is read again at confirm time rather than captured when the
                        // menu opened, so the choice follows the current userInfo.
                        if (userInfo.getBlack_status() == 1) {
                            mPresenter.submitReport(targetUserId);
                        } else {
                            mPresenter.submitFeedback(targetUserId);
                        }
                    }

                    @Override
                    public void onNegClick() {

                    }
                });
                dialogBuilder.create().show();
            }
        });
        View report = view.findViewById(R.id.report);
        report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                NavigationHelper2.openReportPage(mContext, targetUserId);
            }
        });
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.UikitDialogFromBottomAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = getResources().getDisplayMetrics();
        // Width is forced to the screen width and height wraps the content, so the sheet spans the
        // bottom edge.
        lp.width = d.widthPixels;
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.alpha = 9f; //设置本身透明度
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Redraws the profile header from userInfo and returns silently when it is null. It pushes the
     * profile into the info tab when that fragment exists. It then sets visibility for the chat
     * bar, greeting banner, live-room entry, status badge and price rows. Nothing here sets
     * llVideo, llVoice or llPermission visible again, so rows hidden by one refresh stay hidden on
     * later refreshes.
     */
    private void refreshUserUi() {
        if (userInfo == null) {
            return;
        }
        if (infoFragment != null)
            infoFragment.setUserInfo(userInfo, !isGoddess, isSelf);

        if (isSelf) {
            llMain.setVisibility(View.GONE);
        } else {
            // The bottom chat bar is shown for another user only when either side has role value
            // 3.
            if (userInfo.getMy_roles() == 3 || userInfo.getUser_roles() == 3) {
                llMain.setVisibility(View.VISIBLE);
            } else {
                llMain.setVisibility(View.GONE);
            }
        }
        // The greeting banner is hidden on each refresh. When the conditions below hold, it is
        // shown again later by the delayed handler message.
        llSayHelloBg.setVisibility(View.GONE);
        // All of these must hold: another user's profile, video_status 1, a viewer who is not
        // goddess, a target with role 3, and non-empty greeting text and avatar. getSay_hello_text
        // is called without a null check, so it must not return null here.
        if (!isSelf && userInfo.getVideo_status() == 1 && !isGoddess
                && userInfo.getUser_roles() == 3 && !userInfo.getSay_hello_text().isEmpty()
                && !TextUtils.isEmpty(userInfo.getAvatar())) {
            tvHellowContent.setText(userInfo.getSay_hello_text());

            if (TextUtils.isEmpty(userInfo.getAvatar())) {
                return;
            }

            ImageLoader.loadWithPlaceholder(mContext, userInfo.getAvatar(), igHellowHeader);
            llSayHello.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isShowTip(StringHelper.decode(""))) return;

                    if (isGoddess) {
                        mPresenter.updateStatus(1, String.valueOf(userInfo.getUser_id()));
                        return;
                    }

                    EventTracker.track(EventType.Action, EventName.grzy_spbdclick);
                    NavigationHelper2.routeWithThreeInts(mContext, 1, userInfo.getUser_id(),
                            EventName.grzy_spbdclick.getPageId());
                }
            });
            // Posts message 1000 with a 3000 ms delay. initHandler's callback then shows the
            // banner unless online_status has become 4 by then.
            handler.sendEmptyMessageDelayed(1000, 3000);

        }

        // Role 3 uses anchor_grade and the anchor icon set, and other roles use user_grade.
        // Integer.parseInt throws NumberFormatException when the grade string is empty or not a
        // decimal integer.
        if (userInfo.getUser_roles() == 3) {
            int level = Integer.parseInt(userInfo.getAnchor_grade());
            ivLevel.setBackgroundResource(LevelIconHelper.getLevelIcon(level, true));
            tvLevel.setText(String.valueOf(level));
        } else {
            int level = Integer.parseInt(userInfo.getUser_grade());
            ivLevel.setBackgroundResource(LevelIconHelper.getLevelIcon(level, false));
            tvLevel.setText(String.valueOf(level));
        }

        tvUserId.setText(StringHelper.decode("") + userInfo.getUser_id());
        userName.setText(userInfo.getNickname());
        headName.setText(userInfo.getNickname());
        // The VIP flag is hidden only when rice_level is exactly 0.
        imMizuvipFlg.setVisibility(userInfo.getRice_level() == 0 ? View.GONE : View.VISIBLE);
        desc.setText(userInfo.getPer_sign());
        // Counts go through formatCount, so for example 12345 fans appear as 1.2 followed by the
        // formatCount suffix.
        followNum.setText(formatCount(userInfo.getFollow_num()));
        fansNum.setText(formatCount(userInfo.getFans_num()));

        // The live-room entry is visible only when online_status is 4, which is the same value
        // that hides the voice and video buttons below.
        findViewById(R.id.rl_room).setVisibility(userInfo.getOnline_status() == 4 ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(userInfo.getAvatar())) {
            ImageLoader.loadWithPlaceholder(mContext, userInfo.getAvatar(), headImg);
        }

        // online_status values 1, 3 and 4 each pick a badge icon. Value 2 sets text but hides the
        // group, and any other value just hides it.
        if (userInfo.getOnline_status() == 1) {
            groupStatus.setVisibility(View.VISIBLE);
            userState.setText(StringHelper.decode(""));
            icStatusChat.setBackgroundResource(R.mipmap.userinfo_ic_state_free);
        } else if (userInfo.getOnline_status() == 2) {
            groupStatus.setVisibility(View.GONE);
            userState.setText(StringHelper.decode(""));
        } else if (userInfo.getOnline_status() == 3) {
            groupStatus.setVisibility(View.VISIBLE);
            userState.setText(StringHelper.decode(""));
            icStatusChat.setBackgroundResource(R.mipmap.userinfo_ic_state_busy);
        } else if (userInfo.getOnline_status() == 4) {
            groupStatus.setVisibility(View.VISIBLE);
            userState.setText(StringHelper.decode(""));
            icStatusChat.setBackgroundResource(R.mipmap.userinfo_ic_state_live);
        } else {
            groupStatus.setVisibility(View.GONE);
        }
        // The follow button's selected state mirrors follow_status == 1. onClick reads this state
        // to pick unbindPhone or bindPhone.
        btnFollow.setSelected(userInfo.getFollow_status() == 1 ? true : false);

        List<String> images = userInfo.getAlbum_lists();
        // The banner is started only for a non-empty album. Otherwise it keeps whatever images it
        // had before.
        if (images != null && !images.isEmpty()) {
            banner.setImages(images);
            banner.start();
        }

        // The viewer's own isMiZuVip flag, not the target's, picks which price fields are shown.
        if (UserInfoManager.getInstance(mContext).getUserInfo().isMiZuVip()) {
            tvVideoPrice.setText(userInfo.getRice_video_price());
            tvVoicePrice.setText(userInfo.getRice_audio_price());
        } else {
            tvVideoPrice.setText(userInfo.getVideo_price());
            tvVoicePrice.setText(userInfo.getAudio_price());
        }
        tvVideoPriceName.setText(userInfo.getPrice_gold_name());
        tvVoicePriceName.setText(userInfo.getPrice_gold_name());

        // The hiding rules stack: each rule only hides views and none re-shows them. llPermission
        // is hidden only when both the video and voice rows ended up GONE.
        if (isSelf || userInfo.getUser_roles() != 3) {
            llVideo.setVisibility(View.GONE);
            llVoice.setVisibility(View.GONE);
        }
        if (userInfo.getOnline_status() == 4) {
            voiceChat.setVisibility(View.GONE);
            videoChat.setVisibility(View.GONE);
        }
        if (userInfo.getAudio_status() == 2 && userInfo.getGender() != 1) {
            voiceChat.setVisibility(View.GONE);
            llVoice.setVisibility(View.GONE);
        }
        if (userInfo.getVideo_status() == 2 && userInfo.getGender() != 1) {
            videoChat.setVisibility(View.GONE);
            llVideo.setVisibility(View.GONE);
        }
        if (llVideo.getVisibility() == View.GONE && llVoice.getVisibility() == View.GONE) {
            llPermission.setVisibility(View.GONE);
        }
    }

    /**
     * Ends the pull-to-refresh animation 500 ms after the presenter reports completion.
     */
    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh(500);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_user_info;
    }


    /**
     * Delivered on the main thread through EventBus, which is registered in initEventAndData. It
     * permanently hides the floating-window entry for this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hintWindow(RefreshHintEvent hintEvent) {
        findViewById(R.id.iv_floating_window).setVisibility(View.GONE);
    }


    /**
     * Entry point after the layout is set. It bails out with a toast and finish when the intent
     * has no target id. Otherwise it registers for events and captures the status bar height,
     * isGoddess and isSelf. It then runs initHandler, initView and initData in that order, because
     * each step uses fields set by the one before. Finally it starts the presenter's load.
     */
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        isBanScreenShots(true);
        targetUserId = getIntent().getStringExtra(EXTRA_ID);

        if (TextUtils.isEmpty(targetUserId)) {
            toastMessage(StringHelper.decode(""));
            finish();
            return;
        }

        EventBus.getDefault().register(this);

        statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);

        isGoddess = UserInfoManager.getInstance(mContext).getUserInfo().isGoddess();

        // String comparison of ids, so the target id must use the same textual form as the
        // signed-in user's id.
        isSelf = UserInfoManager.getInstance(mContext).getUserId().equals(targetUserId);
        initHandler();
        initView();
        initData();
        mPresenter.init(targetUserId);
    }

    /**
     * 延时显示打招呼
     */
    @SuppressLint("HandlerLeak")
    public void initHandler() {
        // The WeakHandler gives access to the activity through mWeakReferenceObject, so a
        // destroyed activity skips the greeting. The online_status check drops the greeting when
        // the user went live during the delay. That check reads the outer userInfo field.
        handler = new WeakHandler<PersonalCenterActivity>(this) {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                if (message.what == 1000) {
                    PersonalCenterActivity mActivity = mWeakReferenceObject.get();
                    if (mActivity != null && userInfo.getOnline_status() != 4) {
                        mActivity.showSayHello();
                    }
                }
            }
        };
    }

    private PersonalInfoFragment infoFragment;

    /**
     * Wires four fragments and four titles into the pager and tab strip, then opens on index 1,
     * the second tab. The offscreen limit equals the tab count, so every tab stays created once
     * built.
     */
    public void initViewPager() {
        String[] titles = getTitles();
        pagerAdapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), getFragments(), titles);
        pager.setOffscreenPageLimit(titles.length);
        pager.setAdapter(pagerAdapter);
        //修改 tab bar 上的属性
        tabBar.setIndicatorRound(DensityUtil.dp2px(mContext, 2));
        tabBar.setTabSelectTextColor(Color.parseColor(StringHelper.decode("")));
        tabBar.setViewPager(pager);

        pager.setCurrentItem(1);
    }

    /**
     * Creates the four tab fragments, each given the target id under EXTRA_ID. All four share one
     * Bundle instance. The info fragment is kept in infoFragment so refreshUserUi can push profile
     * data into it. The list order here must match the title order in getTitles.
     */
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();

        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ID, targetUserId);

        infoFragment = new PersonalInfoFragment();
        infoFragment.setArguments(bundle);
        fragments.add(infoFragment);

        Fragment trendFragment = new TrendListFragment();
        trendFragment.setArguments(bundle);
        fragments.add(trendFragment);

        Fragment videoFragment = new UserVideoFragment();
        videoFragment.setArguments(bundle);
        fragments.add(videoFragment);

        Fragment imageFragment = new UserImageFragment();
        imageFragment.setArguments(bundle);
        fragments.add(imageFragment);

        return fragments;
    }

    /**
     * Returns four titles, one per fragment in getFragments and in the same order.
     */
    public String[] getTitles() {

        return new String[]{StringHelper.decode(""), StringHelper.decode(""),
                StringHelper.decode(""), StringHelper.decode("")};

    }


    /**
     * Called from the delayed handler message. It shows the greeting banner that refreshUserUi
     * hid.
     */
    public void showSayHello() {
        if (llSayHelloBg != null) {
            llSayHelloBg.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Dispatches every click by view id. Gift, chat, voice and video go through isShowTip first
     * and stop when it returns true. For a goddess viewer, voice and video call
     * presenter.updateStatus with type 2 or 1 instead of tracking an event and routing. The room
     * and btn_follow branches do not check userInfo for null.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (R.id.head_left_icon == id || R.id.back == id) {
            mContext.finish();
        } else if (R.id.ivGift == id) {
            if (userInfo == null) {
                toastMessage(StringHelper.decode(""));
                return;
            }
            // my_roles value 1 picks one label and any other value picks the other. The label is
            // only passed into isShowTip's toast text.
            String type = userInfo.getMy_roles() == 1 ? StringHelper.decode("") : StringHelper.decode("");
            if (isShowTip(type)) return;
            // The open-gift flag is stored before routing to the chat target given by
            // yunxin_accid.
            BaseBizCacheHelper.setIfOpenGift(mContext, true);
            NavigationHelper2.routeWithSingleString(mContext, userInfo.getYunxin_accid());
        } else if (R.id.ivChat == id) {
            if (isShowTip(StringHelper.decode(""))) return;
            NavigationHelper2.routeWithSingleString(mContext, userInfo.getYunxin_accid());
        } else if (R.id.voiceChat == id) {//语音
            if (isShowTip(StringHelper.decode(""))) return;

            if (isGoddess) {
                mPresenter.updateStatus(2, String.valueOf(userInfo.getUser_id()));
                return;
            }

            EventTracker.track(EventType.Action, EventName.grzy_yybdclick);
            NavigationHelper2.routeWithThreeInts(mContext, 2, userInfo.getUser_id(),
                    EventName.grzy_yybdclick.getPageId());
        } else if (R.id.videoChat == id) {//视频
            if (isShowTip(StringHelper.decode(""))) return;

            if (isGoddess) {
                mPresenter.updateStatus(1, String.valueOf(userInfo.getUser_id()));
                return;
            }
            EventTracker.track(EventType.Action, EventName.grzy_spbdclick);
            NavigationHelper2.routeWithThreeInts(mContext, 1, userInfo.getUser_id(),
                    EventName.grzy_spbdclick.getPageId());
        } else if (R.id.rl_room == id) {//进房间
            RouteBuilder router = Router.getInstance().match(StringHelper.decode(""));
            router.putExtra(StringHelper.decode(""), userInfo.getLive_record_id());
            // FLAG_ACTIVITY_CLEAR_TOP is set so an existing instance of the target page is brought
            // forward rather than stacked again.
            router.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            router.navigate(mContext);

        } else if (R.id.menu == id || R.id.menu2 == id) {//菜单
            if (isSelf) {
                toastMessage(StringHelper.decode(""));
                return;
            }
            showMenuDialog();
        } else if (R.id.edit == id || R.id.edit2 == id) {//编辑
            NavigationHelper2.openRouterRoot(mContext);
        } else if (R.id.btn_follow == id) {
            // The current selected state decides the call: selected calls unbindPhone and
            // unselected calls bindPhone. setPhoneBound later sets the selected state from the
            // presenter's result.
            if (btnFollow.isSelected()) {
                mPresenter.unbindPhone(targetUserId);
            } else {
                mPresenter.bindPhone(targetUserId);
            }
        } else if (id == R.id.ll_contribution) {
            if (userInfo == null) {
                toastMessage(StringHelper.decode(""));
                return;
            }
            NavigationHelper2.openContributionListPage(mContext, String.valueOf(userInfo.getUser_id()));
        } else if (id == R.id.iv_copy) {
            if (userInfo == null) {
                toastMessage(StringHelper.decode(""));
                return;
            }
            // The user id is copied as plain text with a null label, then a confirmation toast is
            // shown.
            ClipboardManager cmb = (ClipboardManager) getSystemService(StringHelper.decode(""));
            cmb.setPrimaryClip(ClipData.newPlainText(null, String.valueOf(userInfo.getUser_id())));
            toastMessage(StringHelper.decode(""));
        }
    }

    /**
     * Unregisters from EventBus to balance the registration in initEventAndData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each return to the screen lets the presenter react and reloads the contribution ranking, so
     * the top-three avatars stay current.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onResume();
        mPresenter.loadContributionList(targetUserId);
    }

    /**
     * Shows the failure state with a retry action that reruns presenter.init for the same target
     * id.
     */
    @Override
    public void showInitFailed(String msg) {
        loadingInit.setVisibility(View.VISIBLE);
        loadingInit.showFail(msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.init(targetUserId);
            }
        });
    }

    @Override
    public void showInitLoadingView() {
        loadingInit.setVisibility(View.VISIBLE);
        loadingInit.showLoading();
    }

    @Override
    public void hideInitLoadingView() {
        loadingInit.setVisibility(View.GONE);
        loadingInit.stopLoadingAnimation();
    }


    /**
     * Formats a count for display. Negative numbers and numbers of one million or more each return
     * a fixed decoded string. Below 10000 the plain number is returned. For 10000 to 99999, the
     * count is divided by 10000 and truncated to one decimal, so 12345 becomes 1.2 plus a suffix.
     * For 100000 to 999999 it uses integer division, so 345678 becomes 34 plus the same suffix.
     */
    public static String formatCount(int num) {
        if (num < 0)
            return StringHelper.decode("");

        if (num < 10000)
            return "" + num;

        if (num < 100000) {
            // ROUND_DOWN truncates toward zero, so 19999 gives 1.9, not 2.0.
            return new BigDecimal(num / 10000D).setScale(1, BigDecimal.ROUND_DOWN).doubleValue() + StringHelper.decode("");
        } else if (num < 1000000) {
            return (num / 10000) + StringHelper.decode("");
        }
        return StringHelper.decode("");
    }

    @Override
    protected PersonalCenterPresenter initPresenter() {
        return new PersonalCenterPresenterImpl(this, this);
    }

    /**
     * Sets the follow button's selected state, which onClick uses to choose between unbindPhone
     * and bindPhone.
     */
    @Override
    public void setPhoneBound(boolean b) {
        btnFollow.setSelected(b);
    }


    /**
     * Configures the album banner: auto-play, a 3000 ms interval and a Glide loader with a gray
     * placeholder and error color. Reflection reaches one of the Banner's private fields, cast to
     * LinearLayout, to give it 10dp right and bottom margins. Any failure there is caught and
     * printed, and the rest of the setup still runs.
     */
    private void initBanner(Banner banner) {
        Class bannerClass = banner.getClass();
        try {
            Field declaredField = bannerClass.getDeclaredField(StringHelper.decode(""));
            declaredField.setAccessible(true);
            LinearLayout innerLayout = (LinearLayout) declaredField.get(banner);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) innerLayout.getLayoutParams();
            layoutParams.rightMargin = DensityUtil.dp2px(mContext, 10);
            layoutParams.bottomMargin = DensityUtil.dp2px(mContext, 10);
            innerLayout.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        banner.setBannerStyle(1);
        banner.setImageLoader(new com.youth.banner.loader.ImageLoader() {
            @Override
            public ImageView createImageView(Context context) {
                ImageView imageView = new ImageView(context);
                return imageView;
            }

            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Paths are cast to String, so setImages must only be given String lists, as
                // refreshUserUi does with the album list.
                ImageLoader.loadWithOptions(context, ((String) path), imageView, new RequestOptions().placeholder(R.color.gray7).error(R.color.gray7));
            }
        });
        banner.setBannerAnimation(Transformer.Default);
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(7);
    }


    /**
     * The presenter's profile callback stores the profile before refreshUserUi, because
     * refreshUserUi and every click handler read the stored field.
     */
    @Override
    public void showUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        refreshUserUi();
    }

    /**
     * Fills up to three ranking avatars in list order. Positions beyond the list size or with
     * empty URLs keep their previous image. A null rank list returns early, but bean itself must
     * not be null.
     */
    @Override
    public void showContributionList(ContributionListRespBean bean) {
        if (bean.getRank_list() == null) return;
        if (bean.getRank_list().size() > 0 && !TextUtils.isEmpty(bean.getRank_list().get(0).getIAvatarUrl()))
            ImageLoader.loadWithPlaceholder(mContext, bean.getRank_list().get(0).getIAvatarUrl(), ivFirst);
        if (bean.getRank_list().size() > 1 && !TextUtils.isEmpty(bean.getRank_list().get(1).getIAvatarUrl()))
            ImageLoader.loadWithPlaceholder(mContext, bean.getRank_list().get(1).getIAvatarUrl(), ivSecond);
        if (bean.getRank_list().size() > 2 && !TextUtils.isEmpty(bean.getRank_list().get(2).getIAvatarUrl()))
            ImageLoader.loadWithPlaceholder(mContext, bean.getRank_list().get(2).getIAvatarUrl(), ivThird);
    }

}
