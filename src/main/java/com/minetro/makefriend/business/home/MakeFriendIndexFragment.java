/*
 * Hosts a tabbed page whose child pages come from the presenter. initEventAndData restores the tab
 * configuration, builds the views, then calls the presenter's init, which calls back showList to
 * fill the ViewPager and tab strip. The selected child is kept in mCurrentSelectFragment, so
 * lifecycle, hidden-state and page-change events pause or resume only that child's video. A
 * repeating Handler task swaps an animated bottom button between two SVGA animations every two
 * seconds, and isShowSu picks both the next animation and the click route. Once per instance, when
 * the page is both visible and has a view, it posts an EventBus event asking for the next main
 * dialog.
 */
package com.minetro.makefriend.business.home;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pelvirix.StringHelper;
import com.mivatia.base.interfaces.IManageVideoPlayer;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.widget.YRViewPagerAdapter;
import com.minetro.makefriend.NavigationHelper;
import com.minetro.makefriend.R;
import com.minetro.makefriend.business.home.child.BaseChildFragment;
import com.minetro.makefriend.business.home.child.newuser.NewUserFragment;
import com.minetro.makefriend.business.home.child.recommend.view.RecommendFragment;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.event.RefreshHintEvent;
import com.pelvora.usermanager.event.ShowMainNextDialogEvent;
import com.pelvora.usermanager.model.AppTabAppendBean;
import com.pelvora.usermanager.model.AppTabItemBean;
import com.evdedex.tool.DeviceUtils;
import com.evdedex.tool.LogUtils;
import com.quanevia.uikit.PagerSlidingTabStripUser;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import statistics.event.core.StatisticsAgent;
import statistics.event.core.constant.ActionType;
import statistics.event.core.constant.PageName;

/**
 * 首页Tab 牵手交友的 入口
 */

public class MakeFriendIndexFragment extends YRBaseFragment<MakeFriendIndexContract.Presenter> implements MakeFriendIndexContract.View, IManageVideoPlayer {
    /**
     * Key for the tab configuration in both the arguments bundle and the saved state; getInstance,
     * initEventAndData and onSaveInstanceState must all use the same key.
     */
    private static final String EXTRA_KEY_TOP_TAB_INFO = StringHelper.decode("");

    /**
     * Passes the model through arguments so the system can hand it back when it recreates the
     * fragment. A null model is allowed, and the presenter then builds no pages.
     */
    public static MakeFriendIndexFragment getInstance(AppTabItemBean model) {
        MakeFriendIndexFragment fragment = new MakeFriendIndexFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_KEY_TOP_TAB_INFO, model);
        fragment.setArguments(args);

        return fragment;
    }

    private YRViewPagerAdapter mViewPagerAdapter;
    private PagerSlidingTabStripUser mTabView;
    private ViewPager mViewPager;
    private AppTabItemBean mTopTabInfo;
    private ArrayList<AppTabAppendBean> mAppendTabList;
    private String mFirstOpenDefaultSubTab;
    private ImageView mIvMiZuTip;

    /**
     * isShow comes from setUserVisibleHint and isViewCreated from onViewCreated; lazyLoadData
     * needs both. isShowingDialog is set to true once and never cleared, so the dialog event is
     * posted at most once.
     */
    private boolean isShow = false;
    private boolean isViewCreated = false;
    private boolean isShowingDialog = false;

    // 保存当前处于显示状态的 Fragment
    private Fragment mCurrentSelectFragment;
    private SVGAImageView iv_bottom_switch;
    private SVGAParser mSvgaParser;
    private Handler mHandler;
    /**
     * Starts false. switchSvga flips it after each animation request, and the bottom button's
     * click reads it to choose a route.
     */
    boolean isShowSu;

    @Override
    protected MakeFriendIndexContract.Presenter initPresenter() {
        // The presenter gets this fragment as its view, and its constructor starts the 8-second
        // timer that hides the tip.
        return new MakeFriendIndexPresenter(mActivity, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.makefriend_fragment_home;
    }

    @Override
    protected void initEventAndData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTopTabInfo = (AppTabItemBean) bundle.getSerializable(EXTRA_KEY_TOP_TAB_INFO);
        }
        // Saved state is read after the arguments, so on recreation the saved copy wins.
        if (savedInstanceState != null) {
            mTopTabInfo = (AppTabItemBean) savedInstanceState.getSerializable(EXTRA_KEY_TOP_TAB_INFO);
        }

        // EventBus throws if the same subscriber registers twice, so this guard covers a repeat
        // call on the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // This must run before mPresenter.init, because init calls showList and the tip methods,
        // which use the views assigned in initView.
        initView();

        LogUtils.logInfo(StringHelper.decode("") + mFirstOpenDefaultSubTab);

        // With null tab info the presenter passes an empty list, so no child becomes current and
        // pause/resume do nothing.
        mPresenter.init(mTopTabInfo);
    }

    private void initView() {

        // The floating window is shown only to users who are neither isGoddess2 nor have
        // recharged. The hintWindow subscriber hides it later. Its click routes with two int
        // extras, both 0.
        if (!UserInfoManager.getInstance(mActivity).isGoddess2() && !UserInfoManager.getInstance(mActivity).getUserInfo().getIsRecharge()) {
            View v = mContentView.findViewById(R.id.iv_floating_window);
            v.setVisibility(View.VISIBLE);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
                    builder.withInt(StringHelper.decode(""), 0);
                    builder.withInt(StringHelper.decode(""), 0);

                    builder.navigate(mActivity);
                }
            });
        }
        mTabView = mContentView.findViewById(R.id.tab_view);
        mViewPager = mContentView.findViewById(R.id.view_pager);
        mIvMiZuTip = mContentView.findViewById(R.id.iv_mizu_tip);
        iv_bottom_switch = mContentView.findViewById(R.id.iv_bottom_switch);

        // If initView runs again, pending callbacks are dropped so that only one repeating switch
        // loop exists.
        if (mHandler == null) {
            mHandler = new Handler();
        } else {
            mHandler.removeCallbacksAndMessages(null);
        }
        // The runnable re-posts itself, so switchSvga runs at 2000 ms and then every 2000 ms
        // after, until onDestroy clears the handler.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                switchSvga();
                mHandler.postDelayed(this, 2000);
            }
        }, 2000);
        // The route depends on isShowSu at click time. Because the flag flips when an animation is
        // requested, the route follows the last requested animation, even if that one is still
        // parsing.
        iv_bottom_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isShowSu) {
                    Router.getInstance().match(StringHelper.decode("")).navigate(mActivity);
                } else {
                    Router.getInstance().match(StringHelper.decode("")).navigate(mActivity);
                }
            }
        });
        // The parser is assigned here, after the loop is posted. That is fine because the first
        // tick is 2000 ms away on the same thread, so switchSvga never sees a null parser.
        mSvgaParser = new SVGAParser(mActivity);
        mSvgaParser.parse(StringHelper.decode(""), new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                // stepToFrame(0, true) starts playback from frame zero. This first load shows an
                // animation before the loop's first swap.
                if (iv_bottom_switch != null) {
                    //设置模型
                    iv_bottom_switch.setVideoItem(videoItem);
                    //开始播放
                    iv_bottom_switch.stepToFrame(0, true);
                }
            }

            // A failed parse is ignored, and the button keeps whatever animation it already had.
            @Override
            public void onError() {
            }
        });
        // 米粒挂件点击：已是米粒贵族则领取每日礼物，否则跳转开通
        mIvMiZuTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserInfoManager.getInstance(getActivity()).getUserInfo().isMiZuVip()) {
                    // The tip stays visible until the presenter's gift request ends. It is hidden
                    // on success, or on failure with an error code.
                    mPresenter.miZuDayGift();
                } else {
                    NavigationHelper.toMiZuVip(getContext());

                    // 隐藏米粒挂件
                    hideBtnMiZuTip();
                }
            }
        });
        onPageActionStatics();
    }

    /**
     * Alternates on each tick: with the flag false it requests the second source, then sets true;
     * with it true it requests the first source, then sets false. Parsing finishes asynchronously,
     * so the flag changes before the new animation appears.
     */
    private void switchSvga() {
        if (isShowSu) {
            mSvgaParser.parse(StringHelper.decode(""), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    if (iv_bottom_switch != null) {
                        //设置模型
                        iv_bottom_switch.setVideoItem(videoItem);
                        //开始播放
                        iv_bottom_switch.stepToFrame(0, true);
                    }
                }

                @Override
                public void onError() {
                }
            });
        } else {
            mSvgaParser.parse(StringHelper.decode(""), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    if (iv_bottom_switch != null) {
                        //设置模型
                        iv_bottom_switch.setVideoItem(videoItem);
                        //开始播放
                        iv_bottom_switch.stepToFrame(0, true);
                    }
                }

                @Override
                public void onError() {
                }
            });
        }
        isShowSu = !isShowSu;
    }

    /**
     * Delivered on the main thread. It hides the floating window on any RefreshHintEvent, even if
     * the window was never shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hintWindow(RefreshHintEvent event) {
        mContentView.findViewById(R.id.iv_floating_window).setVisibility(View.GONE);
    }


    /**
     * Hiding pauses only the current child's video. Showing resumes it and reports the page
     * statistic again. The presenter then gets a chance to hide the open tip.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtils.logInfo(StringHelper.decode("") + hidden);
        if (hidden) {
            pauseVideoPlayer();
        } else {
            resumeVideoPlayer();
            onPageActionStatics();
        }
        mPresenter.onHiddenChanged(hidden);
    }

    /**
     * The offscreen limit equals the page count, so no page is destroyed while swiping and paused
     * players keep their state.
     */
    @Override
    public void showList(List<YRBaseFragment> listFragment, final int currentIndex) {
        // 保持所有子页面常驻
        mViewPager.setOffscreenPageLimit(listFragment.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d(StringHelper.decode(""), StringHelper.decode("") + position + StringHelper.decode("") + positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // 将不显示的页面暂停视频流
                for (int i = 0; i < listFragment.size(); i++) {
                    Fragment fragment = listFragment.get(i);
                    if (fragment instanceof BaseChildFragment) {
                        IManageVideoPlayer fm = (IManageVideoPlayer) fragment;
                        // Only BaseChildFragment pages take part. For example, with three such
                        // pages and position 1 selected, pages 0 and 2 pause, and page 1 becomes
                        // mCurrentSelectFragment and resumes. Other page types are neither paused
                        // nor made current.
                        boolean isPlay = position == i;
                        if (!isPlay) {
                            fm.pauseVideoPlayer();
                        } else {
                            mCurrentSelectFragment = fragment;
                            fm.resumeVideoPlayer();
                        }
                    }
                }

                // Reported after mCurrentSelectFragment is updated, so the statistic reflects the
                // new page.
                onPageActionStatics();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d(StringHelper.decode(""), StringHelper.decode(""));
            }
        });

        // Pages use the child fragment manager, so they are nested inside this fragment and follow
        // its lifecycle.
        mViewPagerAdapter = new YRViewPagerAdapter(getChildFragmentManager(), listFragment);
        mViewPager.setAdapter(mViewPagerAdapter);
        mTabView.setViewPager(mViewPager);
        mTabView.setIndicatorRound(DeviceUtils.dpToPx(getContext(), 2.0F));
        // Guards the index. With an empty list and index 0, nothing is selected and
        // mCurrentSelectFragment stays null. When an item is selected, the current page is set
        // directly, so it does not depend on whether the listener fires for the initial item.
        if (listFragment.size() > currentIndex) {
            mViewPager.setCurrentItem(currentIndex);

            mCurrentSelectFragment = listFragment.get(currentIndex);
        }
    }

    @Override
    public CharSequence getTitle() {
        return StringHelper.decode("");
    }

    /**
     * 显示米粒挂件提示
     */
    @Override
    public void showBtnMiZuTip(int resId) {
        mIvMiZuTip.setVisibility(View.VISIBLE);
        mIvMiZuTip.setImageResource(resId);
    }

    /**
     * 隐藏米粒挂件提示
     */
    @Override
    public void hideBtnMiZuTip() {
        mIvMiZuTip.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden tab must not start playing when the activity resumes, so resuming waits for
        // onHiddenChanged(false).
        if (!isHidden()) {
            resumeVideoPlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseVideoPlayer();
    }

    @Override
    public void pauseVideoPlayer() {
        // The instanceof check also covers null, so before any page is selected pause and resume
        // do nothing.
        if (mCurrentSelectFragment instanceof IManageVideoPlayer) {
            ((IManageVideoPlayer) mCurrentSelectFragment).pauseVideoPlayer();
        }

    }

    @Override
    public void resumeVideoPlayer() {
        if (mCurrentSelectFragment instanceof IManageVideoPlayer) {
            ((IManageVideoPlayer) mCurrentSelectFragment).resumeVideoPlayer();
        }

    }

    /**
     * This hint and onViewCreated can arrive in either order. Both call lazyLoadData, so whichever
     * comes second triggers it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        LogUtils.logInfo(MakeFriendIndexFragment.class.getSimpleName() + StringHelper.decode("") + isVisibleToUser);
        isShow = isVisibleToUser;
        lazyLoadData();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        isViewCreated = true;
        lazyLoadData();
    }

    private void lazyLoadData() {
        // After posting, both flags reset and isShowingDialog stays true, so later visibility
        // changes post nothing. The event type is 2.
        if (isShow && isViewCreated) {
            if (!isShowingDialog) {
                isShow = false;
                isViewCreated = false;
                isShowingDialog = true;

                ShowMainNextDialogEvent event = new ShowMainNextDialogEvent();
                event.setType(2);

                EventBus.getDefault().post(event);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written here so the restore in initEventAndData finds it.
        outState.putSerializable(EXTRA_KEY_TOP_TAB_INFO, mTopTabInfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the repeating animation loop; a later initView would create a fresh handler.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 统计页面的事件
     */
    private void onPageActionStatics() {
        // Only the recommend and new-user pages are reported; other pages, or a null current page,
        // report nothing.
        if (mCurrentSelectFragment instanceof RecommendFragment) {
            StatisticsAgent.onAction(ActionType.Page, PageName.jy_tuijian);
        } else if (mCurrentSelectFragment instanceof NewUserFragment) {
            StatisticsAgent.onAction(ActionType.Page, PageName.jy_xinren);
        }
    }
}
