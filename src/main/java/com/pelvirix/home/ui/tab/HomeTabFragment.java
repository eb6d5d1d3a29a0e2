/*
 * Home screen container that shows a ViewPager of child fragments under a tab strip. The child
 * pages are built from the AppTabItemBean found in the arguments or in saved state.
 * initEventAndData reads the bean, then initView creates one child for each recognised tab type in
 * tab_list order, wires the adapter and strip, and selects the bean's chosen tab. The page-change
 * listener and onHiddenChanged pause and resume video on children that implement
 * IManageVideoPlayer. The bean is written back under tabItemKey so that a recreated fragment
 * rebuilds the same tabs.
 */
package com.pelvirix.home.ui.tab;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pelvirix.StringHelper;
import com.mivatia.base.interfaces.IManageVideoPlayer;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;
import com.tordevik.discovermodule.home.DiscoverHomeFragment;
import com.minetro.makefriend.business.home.MakeFriendIndexFragment;
import com.mjaa.aajm.R;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.model.AppTabItemBean;
import com.evdedex.tool.LogUtils;
import com.quanevia.uikit.PagerSlidingTabStripUser;

import java.util.ArrayList;
import java.util.List;

public class HomeTabFragment extends YRBaseFragment {
    /**
     * The same key serves three purposes: the arguments extra, the saved-state entry, and the
     * extra handed to the Private child's route.
     */
    public static final String tabItemKey = StringHelper.decode("");
    private void initView() {
        tabStrip = (PagerSlidingTabStripUser) mContentView.findViewById(R.id.tab_view);
        viewPager = (ViewPager) mContentView.findViewById(R.id.view_pager);
        // The search icon opens a routed screen with an int extra of 2.
        mContentView.findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
                routeBuilder.withInt(StringHelper.decode(""), 2);
                routeBuilder.navigation(mActivity);
            }
        });
        // MakeFriend is used only when no bean is present. Otherwise getSelect replaces it, even
        // when getSelect is null or empty, and in that case updateSubTab returns without selecting
        // anything.
        String defaultTabType = TabType.MakeFriend.getType();
        if (tabBean != null) {
            defaultTabType = tabBean.getSelect();
            List<AppTabItemBean> tabTypeList = tabBean.getTab_list();
            if (tabTypeList != null && !tabTypeList.isEmpty()) {
                for (AppTabItemBean tabItem : tabTypeList) {
                    // Unknown types come back null and are skipped, so the pager holds only
                    // recognised tabs. If two items share a type, both are added, but the type's
                    // field keeps only the later one.
                    TabType tabType = TabType.getInstanceByType(tabItem.getType());
                    if (tabType != null) {
                        switch (tabType) {
                            case MakeFriend:
                                makeFriendFragment = MakeFriendIndexFragment.getInstance(tabItem);
                                fragments.add(makeFriendFragment);
                                break;
                            case Private:
                                // The Private child comes from the router. It is added only if it
                                // is a YRBaseFragment. Otherwise privateFragment is still set,
                                // indexOf then returns -1, and updateSubTab never switches to it.
                                RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
                                routeBuilder.withSerializable(tabItemKey, tabItem);
                                routeBuilder.withBoolean(StringHelper.decode(""),false);
                                privateFragment =routeBuilder.getFragment();
                                if (privateFragment instanceof YRBaseFragment) {
                                    fragments.add((YRBaseFragment)privateFragment);
                                }
                                break;
                            case Discover:
                                discoverFragment = DiscoverHomeFragment.getInstance(tabItem);
                                fragments.add(discoverFragment);
                                break;
                        }
                    }
                }
            }
        }
        // The adapter receives this same list, so page order equals insertion order. The child
        // fragment manager is used because these pages are nested in this fragment.
        pagerAdapter = new HomeTabPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // The strip is attached only after the adapter is set, so the pager already has its pages.
        tabStrip.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                LogUtils.logInfo(HomeTabFragment.class.getSimpleName() + StringHelper.decode("") + i+StringHelper.decode("")+i1);
            }

            @Override
            public void onPageSelected(int i) {
                // Only the selected page resumes video, and every other page pauses. For example,
                // selecting 1 of three pages pauses pages 0 and 2 and records page 1 in
                // currentFragment.
                for (int index = 0; index < fragments.size(); index++) {
                    YRBaseFragment fragment=fragments.get(index);
                    boolean isInvisible=i!=index;
                    if (!isInvisible) {
                        currentFragment=fragment;
                        if (fragment instanceof IManageVideoPlayer) {
                            ((IManageVideoPlayer) fragment).resumeVideoPlayer();
                        }
                    }else {
                        if (fragment instanceof IManageVideoPlayer) {
                            ((IManageVideoPlayer) fragment).pauseVideoPlayer();
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                LogUtils.logInfo(HomeTabFragment.class.getSimpleName() + StringHelper.decode(""));
            }
        });
        // ViewPager calls onPageSelected only when the item changes. If the chosen tab is already
        // page 0, currentFragment stays null until the first page change.
        updateSubTab(defaultTabType);
    }

    /**
     * Stays null when there are no arguments, and then no child pages are built.
     */
    private AppTabItemBean tabBean;
    private PagerSlidingTabStripUser tabStrip;
    private ViewPager viewPager;
    private ArrayList<YRBaseFragment> fragments = new ArrayList<>();
    private HomeTabPagerAdapter pagerAdapter;

    private MakeFriendIndexFragment makeFriendFragment;
    private DiscoverHomeFragment discoverFragment;
    private Fragment privateFragment;
    /**
     * Assigned only in onPageSelected, and read by onHiddenChanged.
     */
    private YRBaseFragment currentFragment;
    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter is used, because the fragment does no loading of its own.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_activity_home;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            tabBean = (AppTabItemBean) bundle.getSerializable(tabItemKey);
        }
        // Saved state wins over the arguments. onSaveInstanceState always writes this key, so a
        // restore brings back the last bean, even a null one.
        if (savedInstanceState != null) {
            tabBean = (AppTabItemBean) savedInstanceState.getSerializable(tabItemKey);
        }
        initView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        LogUtils.logInfo(StringHelper.decode("") + hidden);
        // instanceof is false for null, so nothing happens before any page has been selected.
        if (currentFragment instanceof IManageVideoPlayer) {
            if (hidden) {
                ((IManageVideoPlayer) currentFragment).pauseVideoPlayer();
            } else {
                ((IManageVideoPlayer) currentFragment).resumeVideoPlayer();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The bean is written after the base class state, under the key initEventAndData reads
        // back.
        outState.putSerializable(tabItemKey, tabBean);
    }

    public void updateSubTab(String tabType) {
        // Each matched case overwrites this value. indexOf yields -1 when the type's fragment was
        // never added or is null.
        int index =0;
        if (TextUtils.isEmpty(tabType))
            return;
        TabType tabType0 = TabType.getInstanceByType(tabType);
        if (tabType0 == null)
            return;
        switch (tabType0) {
            case MakeFriend:
                index = fragments.indexOf(makeFriendFragment);
                break;

            case Private:
                index = fragments.indexOf(privateFragment);
                break;
            case Discover:
                index = fragments.indexOf(discoverFragment);
                break;
        }
        // Skips -1 as well as anything past the end, so a missing tab leaves the current page
        // unchanged.
        if (index >= 0 && fragments.size() > index) {
            viewPager.setCurrentItem(index);
        }
    }
}
