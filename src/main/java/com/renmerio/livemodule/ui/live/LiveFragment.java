/*
 * Hosts the live section as a tab strip over a ViewPager. Its pages are built once from an
 * AppTabItemBean taken from the arguments or from saved state: known tab types become recommend,
 * focus or new-user pages, and then appended entries become LiveListFragment pages in list order.
 * After the adapter is attached, updateSubTab selects the page for the requested type, and page
 * changes report statistics events. The fragment also registers with EventBus in initEventAndData
 * and unregisters in onDestroy; a RefreshHintEvent hides the floating window that is shown to
 * non-recharged users.
 */
package com.renmerio.livemodule.ui.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.widget.YRViewPagerAdapter;
import com.renmerio.livemodule.R;
import com.renmerio.livemodule.constant.LiveTabType;
import com.renmerio.livemodule.livelist.ui.LiveListFragment;
import com.renmerio.livemodule.newuserlist.NewUserListFragment;
import com.renmerio.livemodule.recommend.ui.LiveRecommendFragment;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.event.RefreshHintEvent;
import com.pelvora.usermanager.model.AppTabAppendBean;
import com.pelvora.usermanager.model.AppTabItemBean;
import com.evdedex.tool.DeviceUtils;
import com.quanevia.uikit.PagerSlidingTabStripUser;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import statistics.sdk.report.StatisticsAgent;
import statistics.sdk.report.constant.EventCategory;
import statistics.sdk.report.constant.EventId;

public class LiveFragment extends YRBaseFragment {
    /**
     * The same key is used both to read the tab configuration from the arguments and to save and
     * restore it, so the two paths stay interchangeable.
     */
    public static final String ARG_TAB_ITEM = StringHelper.decode("");
    /**
     * The order of this list is the page order of the pager and the tab strip, and updateSubTab
     * finds pages by their index in it.
     */
    private ArrayList<YRBaseFragment> fragmentList = new ArrayList<>();
    private PagerSlidingTabStripUser tabStrip;
    private ViewPager viewPager;
    private YRViewPagerAdapter pagerAdapter;
    // 需要切换位置的fragment实例
    private LiveRecommendFragment recommendFragment;
    private NewUserListFragment newFragment;
    /**
     * Held as the base type because the page comes from the router rather than being constructed
     * here.
     */
    private YRBaseFragment focusFragment;
    private AppTabItemBean tabItem;

    // 上报当前页面的显示统计
    private void onPageActionStatics() {
        // The event is chosen by pager position alone: positions 0, 1 and 2 map to three fixed
        // events, and any higher position reports nothing.
        int currentItem = viewPager.getCurrentItem();
        if (currentItem == 0) {
            StatisticsAgent.onEvent(EventCategory.Page, EventId.zb_gz);
        } else if (currentItem == 1) {
            StatisticsAgent.onEvent(EventCategory.Page, EventId.zb_tj);
        } else if (currentItem == 2) {
            StatisticsAgent.onEvent(EventCategory.Page, EventId.zb_xx);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.livemodule_fragment_live;
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hintWindow(RefreshHintEvent event) {
        // Posted on the main thread, so hiding the view is allowed here; it hides the window
        // regardless of why it was shown.
        mContentView.findViewById(R.id.iv_floating_window).setVisibility(View.GONE);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        // The floating window is shown only when the user is neither isGoddess2 nor marked as
        // recharged; otherwise it keeps its layout visibility.
        if (!UserInfoManager.getInstance(mActivity).isGoddess2() && !UserInfoManager.getInstance(mActivity).getUserInfo().getIsRecharge()) {
            View window = mContentView.findViewById(R.id.iv_floating_window);
            window.setVisibility(View.VISIBLE);
            window.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RouteBuilder route = Router.getInstance().match(StringHelper.decode(""));
                    route.putInt(StringHelper.decode(""), 0);
                    route.putInt(StringHelper.decode(""), 0);
                    route.open(mActivity);
                }
            });
        }

        // 如果是在fragment中通过getArguments() 获取参数
        Bundle args = getArguments();
        if (args != null) {
            tabItem = (AppTabItemBean) args.getSerializable(ARG_TAB_ITEM);
        }
        // 从保存的状态中恢复参数
        if (savedInstanceState != null) {
            // Saved state is applied after the arguments, so a restored value replaces the
            // argument value, including with null if nothing was saved.
            tabItem = (AppTabItemBean) savedInstanceState.getSerializable(ARG_TAB_ITEM);
        }

        tabStrip = (PagerSlidingTabStripUser) getView().findViewById(R.id.tab_view);
        viewPager = (ViewPager) getView().findViewById(R.id.view_pager);

        mContentView.findViewById(R.id.iv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouteBuilder route = Router.getInstance().match(StringHelper.decode(""));
                route.putInt(StringHelper.decode(""), 3);
                route.open(mActivity);
            }
        });

        // If no tab configuration exists, no pages are created, and the RECOMMEND selection later
        // finds no index, so the pager stays empty.
        String selectType = LiveTabType.RECOMMEND.getType();
        if (tabItem != null) {
            // A null or empty select value makes updateSubTab return without changing the page.
            selectType = tabItem.getSelect();
            // 添加默认的tab
            List<AppTabItemBean> tab_list = tabItem.getTab_list();
            if (tab_list != null && !tab_list.isEmpty()) {
                for (AppTabItemBean item : tab_list) {
                    LiveTabType instanceByType = LiveTabType.getInstanceByType(item.getType());
                    // Types that LiveTabType does not recognise are skipped without adding a page.
                    // If a known type appears twice, two pages are added and the field keeps only
                    // the later one.
                    if (instanceByType == null) continue;
                    switch (instanceByType) {
                        case RECOMMEND: {
                            // 推荐
                            recommendFragment = new LiveRecommendFragment();
                            recommendFragment.setTitle(LiveTabType.RECOMMEND.getName());
                            fragmentList.add(recommendFragment);
                            break;
                        }
                        case FOCUS: {
                            // 关注
                            focusFragment = (YRBaseFragment) Router.getInstance().match(StringHelper.decode("")).getFragment();
                            focusFragment.setTitle(LiveTabType.FOCUS.getName());
                            fragmentList.add(focusFragment);
                            break;
                        }
                        case NEW: {
                            // 新人列表
                            newFragment = new NewUserListFragment();
                            newFragment.setTitle(LiveTabType.NEW.getName());
                            fragmentList.add(newFragment);
                            break;
                        }
                    }
                }
            }

            // 添加额外
            ArrayList<AppTabAppendBean> tab_list_append = tabItem.getTab_list_append();
            if (tab_list_append != null) {
                for (AppTabAppendBean item : tab_list_append) {
                    int showStyle = item.getShow_style(); // 显示样式
                    String id = item.getId();
                    String title = item.getTitle();
                    // Appended pages always come after the default tabs. For example, three
                    // default tabs plus two appended entries give pages 0 to 4, and the appended
                    // ones sit at 3 and 4.
                    YRBaseFragment fragment = LiveListFragment.getFragment(showStyle, id);
                    fragment.setTitle(title);
                    fragmentList.add(fragment);
                }
            }
        }

        // The adapter is created only after fragmentList is complete, because it receives the list
        // at construction.
        pagerAdapter = new YRViewPagerAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
        tabStrip.setIndicatorRound(DeviceUtils.dpToPx(getContext(), 2.0F));
        // Using the page count as the limit keeps every page alive. With 5 pages the limit is 5,
        // so switching tabs never destroys and rebuilds a page.
        viewPager.setOffscreenPageLimit(fragmentList.size());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d(StringHelper.decode(""), StringHelper.decode("") + position + StringHelper.decode("") + positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Runs for every selection, including those made programmatically by updateSubTab
                // after this listener is added.
                onPageActionStatics();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d(StringHelper.decode(""), StringHelper.decode(""));
            }
        });

        // 更新目前选中的下标
        updateSubTab(selectType);
        // Reports the page shown at startup. If updateSubTab moved the pager away from position 0,
        // the listener above has already reported that same page once.
        onPageActionStatics();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initEventAndData so the destroyed fragment no longer
        // receives RefreshHintEvent.
        EventBus.getDefault().unregister(this);
    }

    // 保存当前状态
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the configuration under the argument key so initEventAndData can rebuild the same
        // pages after recreation.
        outState.putSerializable(ARG_TAB_ITEM, tabItem);
    }

    public void updateSubTab(String type) {
        if (TextUtils.isEmpty(type)) return;
        // A type that LiveTabType does not recognise falls back to index 1, which selects the
        // second page whenever at least two pages exist.
        int selectIndex = 1;
        // 取对应类型的下标作为选中item
        LiveTabType tabType = LiveTabType.getInstanceByType(type);
        if (tabType != null) {
            switch (tabType) {
                case RECOMMEND: {
                    selectIndex = fragmentList.indexOf(recommendFragment);
                    break;
                }
                case FOCUS: {
                    selectIndex = fragmentList.indexOf(focusFragment);
                    break;
                }
                case NEW: {
                    selectIndex = fragmentList.indexOf(newFragment);
                    break;
                }
            }
        }
        // A known type whose page was never created yields index -1 from indexOf, so the current
        // page is left unchanged. The size check likewise ignores the fallback index 1 when only
        // one page exists.
        if (selectIndex >= 0 && fragmentList.size() > selectIndex) viewPager.setCurrentItem(selectIndex);
    }
}
