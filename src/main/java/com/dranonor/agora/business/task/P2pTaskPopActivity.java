/*
 * Shows a pop-up screen with three task tabs that are created up front, then fills them from a
 * single P2P task request. Each page is a ListTaskFragment marked as P2P before it is attached, so
 * its adapter is built in that mode. Unlike AnchorTaskFragment, the third tab is always present,
 * even when the response has no newcomer tasks. Tapping the close area finishes the activity.
 */
package com.dranonor.agora.business.task;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dranonor.agora.R;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.AnchorTaskInfo;
import com.dranonor.agora.bean.ReceiveInfo;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.widget.YRViewPagerAdapter;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.quanevia.uikit.PagerSlidingTabStripUser;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Task pop-up page with daily, weekly and newcomer task tabs.
 */
public class P2pTaskPopActivity extends YRBaseActivity {
    private YRViewPagerAdapter mViewPagerAdapter;
    private ViewPager mViewPager;
    private PagerSlidingTabStripUser mTabView;
    /**
     * Pages are fixed at creation, and their order in mFragmentList sets the tab order: day, week,
     * newcomer.
     */
    private ListTaskFragment dayTaskFragment;
    private ListTaskFragment weekTaskFragment;
    private ListTaskFragment newTaskFragment;
    private List<YRBaseFragment> mFragmentList;

    @Override
    protected int getLayoutId() {
        return R.layout.agora_avtivity_task_pop;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTabView = findViewById(R.id.tab_view);
        mViewPager = findViewById(R.id.view_pager);
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mFragmentList = new ArrayList<>();
        dayTaskFragment = new ListTaskFragment();
        // setP2p must come before the page's view is created, because ListTaskFragment reads the
        // flag only when it builds its adapter.
        dayTaskFragment.setP2p(true);
        dayTaskFragment.setTitle(StringHelper.decode(""));
        mFragmentList.add(dayTaskFragment);
        weekTaskFragment = new ListTaskFragment();
        weekTaskFragment.setTitle(StringHelper.decode(""));
        weekTaskFragment.setP2p(true);
        mFragmentList.add(weekTaskFragment);
        newTaskFragment = new ListTaskFragment();
        newTaskFragment.setTitle(StringHelper.decode(""));
        newTaskFragment.setP2p(true);
        mFragmentList.add(newTaskFragment);
        mViewPagerAdapter = new YRViewPagerAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mViewPagerAdapter);
        mTabView.setViewPager(mViewPager);
        // A limit equal to the three pages keeps every page alive while swiping.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        // onNext hides the loading view and passes the payload to setData; the other callbacks do
        // nothing.
        showLoadingView();
        LiveRequests.getP2pTaskInfo()
                .subscribe(new Observer<BaseNewRespBean<AnchorTaskInfo>>() {
                    @Override
                    public void onError(Throwable ex) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNewRespBean<AnchorTaskInfo> anchorTaskInfoRespBean) {
                        hideLoadingView();
                        if (anchorTaskInfoRespBean != null) {
                            AnchorTaskInfo anchorTaskInfo = anchorTaskInfoRespBean.getData();
                            setData(anchorTaskInfo);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Passes each non-empty task list to its page. Null info, or a null or empty list, leaves that
     * page unchanged. A page whose view is not built yet drops the list, since ListTaskFragment
     * applies data only to an existing adapter.
     */
    public void setData(AnchorTaskInfo anchorTaskInfo) {
        if (anchorTaskInfo == null) return;
        final List<ReceiveInfo> daily_task = anchorTaskInfo.getDaily_task();
        if (daily_task != null && daily_task.size() > 0) {
            dayTaskFragment.setData(daily_task);
        }
        final List<ReceiveInfo> week_task = anchorTaskInfo.getWeek_task();
        if (week_task != null && week_task.size() > 0) {
            weekTaskFragment.setData(week_task);
        }
        // Newcomer tasks go to the third tab only when that list is non-empty.
        final List<ReceiveInfo> new_task1 = anchorTaskInfo.getNew_task();
        if (new_task1 != null && new_task1.size() > 0) {
            List<ReceiveInfo> new_task = anchorTaskInfo.getNew_task();
            if (new_task != null && new_task.size() > 0) {
                newTaskFragment.setData(new_task1);
            }
        }
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }
}
