/*
 * Builds the discover home screen as a ViewPager of child fragments with a tab strip, a publish
 * button and an optional floating window. initEventAndData restores the AppTabItemBean from the
 * arguments or the saved state, registers on EventBus, then calls initView. initView turns the
 * bean's tab list into fragments, adds two more for goddess users, wires the adapter and selects
 * the tab whose type equals the bean's select value. Page changes report statistics by pager
 * index, and a RefreshHintEvent hides the floating window. onDestroy unregisters from EventBus.
 */
package com.tordevik.discovermodule.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.widget.YRViewPagerAdapter;
import com.tordevik.discovermodule.DiscoverRouter;
import com.tordevik.discovermodule.R;
import com.tordevik.discovermodule.constant.DiscoverTabType;
import com.tordevik.discovermodule.discover.child.dynamic.DynamicListFragment;
import com.tordevik.discovermodule.discover.child.video.VideoListFragment;
import com.tordevik.discovermodule.discover.child.recommend.RecommendFragment2;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.event.RefreshHintEvent;
import com.pelvora.usermanager.model.AppTabItemBean;
import com.evdedex.tool.DeviceUtils;
import com.quanevia.uikit.PagerSlidingTabStripUser;
import com.quanevia.uikit.dialog.BottomDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import statistics.core.report.Statistics;
import statistics.core.report.type.ActionType;
import statistics.core.report.type.EventId;

public class DiscoverHomeFragment extends YRBaseFragment {


    /**
     * This is the single bundle key used by getInstance, initEventAndData and onSaveInstanceState,
     * so the tab bean round-trips through both arguments and saved state.
     */
    private static final String ARG_TAB = StringHelper.decode("");

    private PagerSlidingTabStripUser tabLayout;
    private ViewPager viewPager;

    private AppTabItemBean tabBean;
    /**
     * List order sets pager positions, and onPageActionStatics reports events by those positions.
     */
    private List<YRBaseFragment> fragments = new ArrayList<>();
    private YRViewPagerAdapter pagerAdapter;

    private ImageView publishView;

    public static DiscoverHomeFragment getInstance(AppTabItemBean bean) {
        DiscoverHomeFragment discoverHomeFragment = new DiscoverHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_TAB, bean);
        discoverHomeFragment.setArguments(bundle);
        return discoverHomeFragment;
    }

    private void initView() {
        // The floating window appears only for users who are neither isGoddess2 nor recharged.
        // Clicking it starts a route with two integer extras set to 0, and hintWindow hides it
        // later.
        if(!UserInfoManager.getInstance(mActivity).isGoddess2() && !UserInfoManager.getInstance(mActivity).getUserInfo().getIsRecharge()){
            View floatWindow = mContentView.findViewById(R.id.iv_floating_window);
            floatWindow.setVisibility(View.VISIBLE);
            floatWindow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouteBuilder routeBuilder = Router.getInstance()
                            .match(StringHelper.decode(""));
                    routeBuilder.putExtra(StringHelper.decode(""), 0);
                    routeBuilder.putExtra(StringHelper.decode(""), 0);
                    routeBuilder.start(mActivity);
                }
            });
        }
        // This flag is read once per initView and decides both the two extra tabs and the publish
        // button's visibility.
        boolean isGoddess = UserInfoManager.getInstance(getActivity()).getUserInfo().isGoddess();
        publishView = (ImageView) mContentView.findViewById(R.id.iv_publish);
        tabLayout = (PagerSlidingTabStripUser) mContentView.findViewById(R.id.tab_view);
        viewPager = (ViewPager) mContentView.findViewById(R.id.view_pager);

        publishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPublishDialog();
            }
        });

        // The list is cleared so that a repeated initView rebuilds the tabs instead of appending
        // duplicates.
        fragments.clear();
        int currIndex = 0;
        // If tabBean is null, no fragments are added, currIndex stays 0 and the guard before
        // setCurrentItem skips selection.
        String select = DiscoverTabType.RECOMMEND.getType();
        if(tabBean != null){
            select = tabBean.getSelect();
            List<AppTabItemBean> tabBeanList = tabBean.getTab_list();
            if(tabBeanList != null && !tabBeanList.isEmpty()){
                for (AppTabItemBean appTabItemBean : tabBeanList) {
                    // Types unknown to DiscoverTabType give null and are skipped. The switch only
                    // builds DYNAMIC and RECOMMEND, so other known types add no tab. DYNAMIC uses
                    // the dynamic2 package's DynamicListFragment.
                    DiscoverTabType discoverTabType = DiscoverTabType.getInstanceByType(appTabItemBean.getType());
                    if(discoverTabType != null){
                        YRBaseFragment discoverFragment;
                        switch (discoverTabType){
                            case DYNAMIC:
                                discoverFragment = new com.tordevik.discovermodule.discover.child.dynamic2.DynamicListFragment();
                                discoverFragment.setTitle(DiscoverTabType.DYNAMIC.getName());
                                fragments.add(discoverFragment);
                                break;
                            case RECOMMEND:
                                discoverFragment = new RecommendFragment2();
                                discoverFragment.setTitle(DiscoverTabType.RECOMMEND.getName());
                                fragments.add(discoverFragment);
                                break;
                        }
                    }

                }
            }
            // The goddess tabs are appended after the server tabs, and only when tabBean is
            // present.
            if (isGoddess) {
                YRBaseFragment discoverFragment = new VideoListFragment();
                discoverFragment.setTitle(DiscoverTabType.MYVIDEO.getName());
                fragments.add(discoverFragment);
                discoverFragment = new DynamicListFragment();
                discoverFragment.setTitle(DiscoverTabType.MYDYNAMIC.getName());
                fragments.add(discoverFragment);
            }
        }


        // Each title is mapped back to its enum by name, and the last tab whose type equals select
        // wins. For example, tabs [DYNAMIC, RECOMMEND] with select equal to RECOMMEND's type give
        // currIndex 1. Titles with no matching enum are skipped.
        for (int i = 0; i < fragments.size(); i++) {
            CharSequence title =  fragments.get(i).getTitle();
            DiscoverTabType discoverTabType = DiscoverTabType.getInstanceByName(title.toString());
            if(discoverTabType == null){
               continue;
            }
            if(discoverTabType.getType().equals(select)){
                currIndex = i;
            }
        }

        pagerAdapter = new YRViewPagerAdapter(getChildFragmentManager(), fragments);
        // The limit equals the tab count, so every child fragment stays alive while swiping.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        // The strip is bound after the adapter is set, so it can read the pages and their titles.
        tabLayout.setViewPager(viewPager);
        tabLayout.setIndicatorRound(DeviceUtils.dpToPx(getContext(), 2.0f));
        // This guard keeps an empty fragment list from selecting a page that does not exist.
        if(fragments.size() > currIndex){
            viewPager.setCurrentItem(currIndex);
        }
        if (isGoddess) {
            publishView.setVisibility(View.VISIBLE);
        }
    }

    private void showPublishDialog() {
        // mContentView is passed only for layout params. attachToRoot is false, so the view is
        // attached by the dialog, not the fragment.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.discover_dialog_issus_select, (ViewGroup) mContentView, false);
        BottomDialog dialog = new BottomDialog.BottomDialogBuilder(mActivity).create();
        BottomDialog.BottomDialogBuilder builder = dialog.builder;
        builder.setTitle("");
        builder.setCanceledOnTouchOutside(true);
        builder.setCustomView(view);
        dialog.show();
        // 图片发布按钮
        view.findViewById(R.id.ll_img_issue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DiscoverRouter.openRouteHome(getContext());
                // Each button dismisses the dialog after navigating, so it does not remain when
                // the user returns.
                dialog.dismiss();
            }
        });
        // 视频发布按钮
        view.findViewById(R.id.ll_video_issue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DiscoverRouter.openRouteProfile(getContext());
                dialog.dismiss();
            }
        });
    }

    /**
     * Events are chosen by position, not tab type: index 0 reports gc_tuijian, index 1 reports
     * gc_dongtai, and later indexes report nothing. With tabs [DYNAMIC, RECOMMEND], index 0 still
     * reports gc_tuijian.
     */
    private void onPageActionStatics() {
        int currIndex = viewPager.getCurrentItem();
        if(currIndex == 0){
            Statistics.onEvent(ActionType.Page, EventId.gc_tuijian);
        }else if(currIndex == 1){
            Statistics.onEvent(ActionType.Page, EventId.gc_dongtai);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.discover_fragment_home;
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // This screen has no presenter, so the base class gets null.
        return null;
    }

    @Override
    public CharSequence getTitle() {
        return StringHelper.decode("");
    }

    /**
     * Runs on the main thread when a RefreshHintEvent is posted. It requires mContentView to be
     * inflated and the window view to be present.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hintWindow(RefreshHintEvent event) {
        View floatWindow = mContentView.findViewById(R.id.iv_floating_window);
        floatWindow.setVisibility(View.GONE);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {

        // The arguments are read first, and a non-null saved state then overrides them with the
        // bean saved in onSaveInstanceState.
        Bundle bundle = getArguments();
        if(bundle != null){
            tabBean = (AppTabItemBean) bundle.getSerializable(ARG_TAB);
        }
        if(savedInstanceState != null){
            tabBean = (AppTabItemBean) savedInstanceState.getSerializable(ARG_TAB);
        }
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // initView must run before onPageActionStatics, which reads viewPager.getCurrentItem and
        // needs viewPager already assigned.
        initView();

        onPageActionStatics();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering mirrors the guarded register, so a destroyed fragment no longer receives
        // RefreshHintEvent.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // tabBean is stored under the same key, so a recreated fragment rebuilds the same tabs.
        outState.putSerializable(ARG_TAB, tabBean);
    }
}
