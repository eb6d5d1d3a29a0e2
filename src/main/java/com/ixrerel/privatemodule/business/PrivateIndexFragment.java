/*
 * Hosts the private tab: a tab strip over a ViewPager whose recommend and video pages are built
 * from the AppTabItemBean passed in the arguments. initEventAndData restores that bean and the
 * status-bar flag, builds the views, then asks the presenter to load, and the presenter may later
 * call showFloatingView to reveal a clickable floating image that opens a routed page. Selecting a
 * page records the current child fragment and reports a page statistic, and onHiddenChanged
 * reports again when the tab comes back. Separately, once the fragment is both visible and has its
 * view, it posts a single ShowMainNextDialogEvent on EventBus.
 */
package com.ixrerel.privatemodule.business;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import analytics.report.core.model.EventType;
import analytics.report.core.model.PageName;
import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.widget.YRViewPagerAdapter;
import com.ixrerel.privatemodule.R;
import com.ixrerel.privatemodule.business.child.recommend.view.RecommendFragment;
import com.ixrerel.privatemodule.business.child.video.MovieVipFragment;
import com.ixrerel.privatemodule.constant.PrivateTabType;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.constant.OriginType;
import com.pelvora.usermanager.event.ShowMainNextDialogEvent;
import com.pelvora.usermanager.model.AppTabItemBean;
import com.evdedex.tool.DeviceUtils;
import com.evdedex.tool.ImageLoader;
import com.evdedex.tool.LogUtils;
import com.quanevia.uikit.PagerSlidingTabStripUser;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 如果当前没有隐藏状态栏，需要占位
 */
public class PrivateIndexFragment extends YRBaseFragment<PrivateIndexContract.Presenter> implements PrivateIndexContract.View {

    /**
     * Each key is used for writing in getInstance and onSaveInstanceState and for reading in
     * initEventAndData, so all three must share the same constant.
     */
    private static final String EXTRA_KEY_TOP_TAB_INFO = StringHelper.decode("");

    private static final String EXTRA_KEY_IS_SHOW_STATUS_BAR = StringHelper.decode("");

    private PagerSlidingTabStripUser mTabView;
    private ViewPager mViewPager;
    private YRViewPagerAdapter mViewPagerAdapter;

    private MovieVipFragment mMovieVipFragment;
    private RecommendFragment mRecommendFragment;
    /**
     * Set only in onPageSelected, so it stays null until the first selection callback; while it is
     * null, onPageActionStatics reports nothing.
     */
    private YRBaseFragment mCurrentSelectFragment;

    private ImageView mIvFloatingWindow;

    private AppTabItemBean mTopTabInfo;

    // 是否可见
    private boolean isShow = false;

    /**
     * isShow and isViewCreated are the two conditions lazyLoadData waits for; setUserVisibleHint
     * and onViewCreated can supply them in either order.
     */
    private boolean isViewCreated = false;

    private boolean mIsShowStatusBar = false;

    /**
     * Pages in tab_list order; the adapter, the offscreen limit and the indices in updateSubTab
     * all read this list.
     */
    private ArrayList<YRBaseFragment> mFragmentList = new ArrayList<>();

    /**
     * Set true on the first dispatch and never reset in this class, so the dialog event is posted
     * at most once per fragment instance.
     */
    private boolean isShowingDialog = false;


    /**
     * Puts the tab configuration in the argument Bundle rather than in fields, so it is still
     * there when the system recreates the fragment.
     */
    public static PrivateIndexFragment getInstance(AppTabItemBean tabItemBean, boolean isShowStatusBar) {
        PrivateIndexFragment fragment = new PrivateIndexFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_KEY_TOP_TAB_INFO, tabItemBean);
        bundle.putBoolean(EXTRA_KEY_IS_SHOW_STATUS_BAR, isShowStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getTitle() {
        return YRBaseBizAppLike.getInstance().getAppString(R.string.private_fragment_title);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle != null) {
            mTopTabInfo = (AppTabItemBean) bundle.getSerializable(EXTRA_KEY_TOP_TAB_INFO);
            mIsShowStatusBar = bundle.getBoolean(EXTRA_KEY_IS_SHOW_STATUS_BAR);
        }
        // Read after the arguments, so after recreation the saved values override the original
        // ones.
        if (savedInstanceState != null) {
            mTopTabInfo = (AppTabItemBean) savedInstanceState.getSerializable(EXTRA_KEY_TOP_TAB_INFO);
            mIsShowStatusBar = savedInstanceState.getBoolean(EXTRA_KEY_IS_SHOW_STATUS_BAR);
        }
        // initView has to run before the presenter starts, because the presenter's result calls
        // showFloatingView, which uses mIvFloatingWindow created in initView.
        initView();
        mPresenter.init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.private_private_index_fragment;
    }

    private void initView() {
        // Only one of the two tab strip views is shown and bound as mTabView; when the status bar
        // is shown, the placeholder view above it is shown too.
        if (mIsShowStatusBar) {
            //需要占位
            mContentView.findViewById(R.id.status_bar_view).setVisibility(View.VISIBLE);
            mContentView.findViewById(R.id.tab_view_v1).setVisibility(View.VISIBLE);
            mContentView.findViewById(R.id.tab_view_v2).setVisibility(View.GONE);
            mTabView = (PagerSlidingTabStripUser) mContentView.findViewById(R.id.tab_view_v1);
        } else {
            //不需占位
            mContentView.findViewById(R.id.status_bar_view).setVisibility(View.GONE);
            mContentView.findViewById(R.id.tab_view_v1).setVisibility(View.GONE);
            mContentView.findViewById(R.id.tab_view_v2).setVisibility(View.VISIBLE);
            mTabView = (PagerSlidingTabStripUser) mContentView.findViewById(R.id.tab_view_v2);
        }

        mViewPager = (ViewPager) mContentView.findViewById(R.id.view_pager);
        mIvFloatingWindow = (ImageView) mContentView.findViewById(R.id.iv_floating_window);
        // Tapping routes to a target with the private-video origin type and a second extra set to
        // 0.
        mIvFloatingWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteBuilder rb = Router.getInstance().match(StringHelper.decode(""));
                rb.putExtra(StringHelper.decode(""), OriginType.ORIGIN_BY_PRIVATE_VIDEO.getType());
                rb.putExtra(StringHelper.decode(""),0);
                rb.navigate(mActivity);
            }
        });

        // Falls back to the recommend tab only when no tab info was passed; otherwise the bean's
        // select value is used even if it is empty or unknown, and in that case updateSubTab
        // leaves the pager on page 0.
        String selectTab = PrivateTabType.RECOMMEND.getType();
        if (mTopTabInfo != null) {
            selectTab = mTopTabInfo.getSelect();
            List<AppTabItemBean> list = mTopTabInfo.getTab_list();
            if (list != null && !list.isEmpty()) {
                // Entries with an unknown type are skipped. A duplicate type adds a second page
                // and points the field at the newest fragment, so updateSubTab then selects that
                // later copy.
                for (AppTabItemBean tab_info : list) {
                    PrivateTabType tabType = PrivateTabType.getInstanceByType(tab_info.getType());
                    if (tabType != null) {
                        switch (tabType) {
                            case RECOMMEND:
                                mRecommendFragment = new RecommendFragment();
                                mRecommendFragment.setTitle(PrivateTabType.RECOMMEND.getName());
                                mFragmentList.add(mRecommendFragment);
                                break;
                            case VIDEO:
                                mMovieVipFragment = new MovieVipFragment();
                                mMovieVipFragment.setTitle(PrivateTabType.VIDEO.getName());
                                mFragmentList.add(mMovieVipFragment);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }

        mViewPagerAdapter = new YRViewPagerAdapter(getChildFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mViewPagerAdapter);
        // Uses the page count as the limit, so every child fragment stays alive while swiping and
        // keeps its loaded content.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                LogUtils.d(StringHelper.decode(""), StringHelper.decode("") + i + StringHelper.decode("") + i1);
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the fragment whose index equals position; an out-of-range position leaves
                // the previous selection in place.
                for (int i = 0; i < mFragmentList.size(); i++) {
                    YRBaseFragment fragment = mFragmentList.get(i);
                    if(position==i){
                        mCurrentSelectFragment= fragment;
                    }
                }
                onPageActionStatics();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtils.d(StringHelper.decode(""), StringHelper.decode(""));
            }
        });

        mTabView.setViewPager(mViewPager);
        // The indicator's corner radius is 2dp, converted to pixels for the current display
        // density.
        int round = DeviceUtils.dpToPx(getContext(), 2.0F);
        mTabView.setIndicatorRound(round);

        updateSubTab(selectTab);
    }

    public void updateSubTab(String type) {
        if (TextUtils.isEmpty(type)) return;
        // Example: type VIDEO with tab_list [RECOMMEND, VIDEO] gives index 1 and selects the
        // second page; if VIDEO was not in tab_list, mMovieVipFragment is null, indexOf returns
        // -1, and the range check below skips the switch.
        int selectPosition = 0;
        PrivateTabType tabType = PrivateTabType.getInstanceByType(type);
        // 未知的类型不切换
        if (tabType == null) return;
        switch (tabType) {
            case RECOMMEND:
                selectPosition = mFragmentList.indexOf(mRecommendFragment);
                break;
            case VIDEO:
                selectPosition = mFragmentList.indexOf(mMovieVipFragment);
                break;

            // Any other known type keeps position 0, which selects the first page when the list is
            // not empty.
            default:
                break;
        }
        if (selectPosition >= 0 && (mFragmentList.size() > selectPosition)) {
            mViewPager.setCurrentItem(selectPosition);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reports the page statistic again whenever the tab becomes shown, using the last selected
        // child.
        if (!hidden) {
            onPageActionStatics();
        }
    }

    @Override
    protected PrivateIndexContract.Presenter initPresenter() {
        return new PrivateIndexPresenter(mActivity, this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(EXTRA_KEY_TOP_TAB_INFO, mTopTabInfo);
        outState.putSerializable(EXTRA_KEY_IS_SHOW_STATUS_BAR, mIsShowStatusBar);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        lazyLoadData();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.d(PrivateIndexFragment.class.getSimpleName() + StringHelper.decode("") + isVisibleToUser);
        isShow = isVisibleToUser;

        lazyLoadData();
    }

    private void lazyLoadData() {
        // Runs only when both conditions hold and no event has been sent yet; clearing the two
        // flags also stops later visibility changes from reaching this branch.
        if (isShow && isViewCreated && !isShowingDialog) {
            isShow = false;
            isViewCreated = false;
            isShowingDialog = true;
            // 使用EventBus 通知主页显示下一个弹窗
            ShowMainNextDialogEvent event = new ShowMainNextDialogEvent();
            event.setType(1);
            EventBus.getDefault().post(event);
        }
    }

    // 显示浮窗
    @Override
    public void showFloatingView(String cover) {
        // Reached from the presenter's network callback; the image is made visible first and then
        // the cover is loaded into it.
        mIvFloatingWindow.setVisibility(View.VISIBLE);
        ImageLoader.load(mActivity, cover, mIvFloatingWindow);
    }


    private void onPageActionStatics() {
        // Only the two known child types are reported; any other child, or a null selection, sends
        // nothing.
        if (mCurrentSelectFragment instanceof RecommendFragment) {
            analytics.report.core.Statistics.track(EventType.Page, PageName.sf_tuijian);
        } else if (mCurrentSelectFragment instanceof MovieVipFragment) {
            analytics.report.core.Statistics.track(EventType.Page, PageName.sf_shipin);
        }
    }


}
