/*
 * Hosts the message center's tabbed pager. It builds a list of child fragments whose tabs depend
 * on the current user's flags, binds them to a ViewPager and tab strip, and sends a page analytics
 * event when the first or third tab becomes current. The tab list is built once in
 * initEventAndData and then read by updateSubTab, which maps a sub-tab type string to a position
 * by looking up the stored fragment references. When this fragment is shown again it re-sends the
 * analytics event and asks the game and gentry lists, if present, to reload.
 */
package com.dallazo.messagecenter.business;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.widget.YRViewPagerAdapter;
import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.business.gentry.GameListFragment;
import com.dallazo.messagecenter.business.gentry.GentryListFragment;
import com.dallazo.messagecenter.business.message.view.MsgCenterFragment;
import com.dallazo.messagecenter.business.nearby.NearByFragment;
import com.dallazo.messagecenter.business.secret.SecretListFragment;
import com.dallazo.messagecenter.dict.SubTabTypeEnum;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.UserInfo;
import com.evdedex.tool.DensityUtil;
import com.quanevia.uikit.PagerSlidingTabStripUser;

import java.util.ArrayList;
import java.util.List;

import analytics.tracker.core.Analytics;
import analytics.tracker.core.event.EventAction;
import analytics.tracker.core.event.EventCategory;

public class SessionListFragment extends YRBaseFragment {

    /**
     * Pages in display order. The message tab is always first and near-by is always present, so
     * the list holds two to five fragments.
     */
    private List<YRBaseFragment> mFragmentList = new ArrayList<>();
    private ViewPager mViewPager;
    private MsgCenterFragment mMsgCenterFragment;
    /**
     * Fields for the optional tabs stay null when their tab was not created, and updateSubTab and
     * onHiddenChanged rely on that.
     */
    private GentryListFragment mGentryListFragment;
    private GameListFragment mGameListFragment;
    private NearByFragment mNearByFragment;
    private SecretListFragment mSecretListFragment;

    /**
     * Tracks by position, not by fragment, so what index 2 shows depends on which optional tabs
     * exist. A goddess who is not a live goddess has the secret list at 1 and near-by at 2, while
     * a user without the goddess flag has only indices 0 and 1, so the second event never fires
     * for them.
     */
    private void onPageActionStatics(){
        int currentPageIndex = mViewPager.getCurrentItem();
        if (currentPageIndex == 0) {
            //0:消息tab
            Analytics.track(EventCategory.Page, EventAction.xx_xx);
        } else if (2 == currentPageIndex) {
            Analytics.track(EventCategory.Page, EventAction.xx_ssq);
        }
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter of its own; this fragment only arranges child fragments.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.msgcenter_session_list_fragment;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        PagerSlidingTabStripUser tabStrip = mContentView.findViewById(R.id.tab_view);
        mViewPager = mContentView.findViewById(R.id.view_pager);

        mMsgCenterFragment = new MsgCenterFragment();
        mFragmentList.add(mMsgCenterFragment);

        // The tab set is decided from these user flags only here.
        UserInfo userInfo = UserInfoManager.getInstance(mActivity).getUserInfo();
        boolean isGoddess = userInfo.isGoddess();
        boolean isLiveGoddess = userInfo.isLiveGoddess();
        if (isGoddess && !isLiveGoddess) {
            mSecretListFragment = new SecretListFragment();
            mFragmentList.add(mSecretListFragment);
        }
        mNearByFragment = new NearByFragment();
        mFragmentList.add(mNearByFragment);

        int playerStatus = userInfo.getPlayer_status();
        // Game and gentry tabs both need the goddess flag and video_status equal to 1, plus their
        // own status equal to 1. For example, player_status 1 with gentry_status 0 adds only the
        // game tab.
        if (isGoddess && playerStatus == 1 && userInfo.getVideo_status() == 1) {
            mGameListFragment = new GameListFragment();
            mFragmentList.add(mGameListFragment);
        }
        int gentryStatus = userInfo.getGentry_status();
        if (isGoddess && gentryStatus == 1 && userInfo.getVideo_status() == 1) {
            mGentryListFragment = new GentryListFragment();
            mFragmentList.add(mGentryListFragment);
        }
        YRViewPagerAdapter adapter = new YRViewPagerAdapter(getChildFragmentManager(), mFragmentList);
        // Keeps one page on each side of the current one alive when switching tabs.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(adapter);
        //关联标签
        tabStrip.setViewPager(mViewPager);
        tabStrip.setIndicatorRound(DensityUtil.dp2px(mActivity, 2));
        mViewPager.setCurrentItem(0);

        //红点关联到第1个tab
        tabStrip.setNeedDotTipPosition(0);

        // The listener is attached after setCurrentItem(0), so the initial page is reported by
        // this direct call instead.
        onPageActionStatics();

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                onPageActionStatics();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Acts only on becoming visible: it reports the current page again and calls init on the
        // optional lists. GameListFragment.init turns that into a page-one refresh; the gentry
        // list gets the same call.
        if (!hidden) {
            onPageActionStatics();

            if (mGentryListFragment != null) {
                mGentryListFragment.init();
            }
            if (mGameListFragment != null) {
                mGameListFragment.init();
            }
        }
    }

    public void updateSubTab(String subTabType) {
        if (TextUtils.isEmpty(subTabType)){
            return;
        }
        SubTabTypeEnum type = SubTabTypeEnum.getInstanceByType(subTabType);
        // Starts at 0, so a type not handled by the cases below selects the first tab.
        int indexFragment = 0;
        switch (type) {
            case MESSAGE:
                indexFragment = mFragmentList.indexOf(mMsgCenterFragment);
                break;
            case NEARBY:
                indexFragment = mFragmentList.indexOf(mNearByFragment);
                break;
            case GENTRY:
                // indexOf on a null field returns -1 because the list holds no nulls, so asking
                // for a tab the user lacks leaves the page unchanged. For example, GAME with the
                // list [message, near-by] yields -1.
                indexFragment = mFragmentList.indexOf(mGentryListFragment);
                break;
            case GAME:
                indexFragment = mFragmentList.indexOf(mGameListFragment);
                break;
            default:
                break;
        }
        // Guards both a missing tab (-1) and any index past the end of the list.
        if (indexFragment >= 0 && mFragmentList.size() > indexFragment) {
            mViewPager.setCurrentItem(indexFragment);
        }
    }
}
