/*
 * Hosts the task popup as tabs in a ViewPager, building the fragment list from the current user's
 * roles and the app init flags. An anchor task tab appears for live goddess users when the anchor
 * task switch is 1. A normal task tab appears when the live task switch is 1, unless the user is a
 * non-live goddess and the friends task switch is 1. The normal tab receives the countdown value
 * and the task id forwarded from this activity's intent.
 */
package com.dranonor.agora.business.task;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dranonor.agora.R;
import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.widget.YRViewPagerAdapter;
import com.pelvora.usermanager.UserInfoManager;
import com.quanevia.uikit.PagerSlidingTabStripUser;

import java.util.ArrayList;
import java.util.List;

/**
 * <br>类描述: 更多任务弹窗
 */
public class TaskPopActivity extends YRBaseActivity{
    public static final String TASK_TIME_NUMBER = StringHelper.decode("");
    public static final String TASK_ID = StringHelper.decode("");
    private PagerSlidingTabStripUser mTabView;
    private ViewPager mViewPager;
    private YRViewPagerAdapter mViewPagerAdapter;
    private List<YRBaseFragment> mFragmentList;

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter is created; this screen only arranges fragments.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_avtivity_task_pop;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mTabView = (PagerSlidingTabStripUser) findViewById(R.id.tab_view);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mFragmentList = new ArrayList<>();
        //主播任务
        if (UserInfoManager.getInstance(mContext).getUserInfo().isLiveGoddess()
                &&  YRBaseBizAppLike.getInstance().getAppInitDataBean().getOpen_anchor_task() == 1){
            AnchorTaskFragment fragment = new AnchorTaskFragment();
            fragment.setTitle(StringHelper.decode(""));
            mFragmentList.add(fragment);
        }

        // True only for goddess users who are not live goddesses; such users lose the normal task
        // tab when the friends task switch is 1.
        boolean is_goddess = UserInfoManager.getInstance(mContext).getUserInfo().isGoddess()
                && !UserInfoManager.getInstance(mContext).getUserInfo().isLiveGoddess();//当前女神不是主播
        int openFriendsTask = YRBaseBizAppLike.getInstance().getAppInitDataBean().getOpenFriendsTask();//新女神开启女神任务
        //女神任务
        if (YRBaseBizAppLike.getInstance().getAppInitDataBean().getOpenLiveTask() == 1 && (!is_goddess || openFriendsTask != 1)){
            NormalTaskFragment normalTaskFragment = new NormalTaskFragment();
            Bundle bundle = new Bundle();
            // Both intent values are forwarded under the same keys, defaulting to 0.
            bundle.putInt(TASK_TIME_NUMBER, getIntent().getIntExtra(TASK_TIME_NUMBER, 0));
            bundle.putInt(TASK_ID, getIntent().getIntExtra(TASK_ID, 0));
            normalTaskFragment.setArguments(bundle);
            normalTaskFragment.setTitle(StringHelper.decode(""));
            mFragmentList.add(normalTaskFragment);
        }

        // The list is empty when neither condition holds, leaving the pager with no pages.
        mViewPagerAdapter = new YRViewPagerAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mViewPagerAdapter);
        mTabView.setViewPager(mViewPager);
        // Keeps every tab's fragment alive off screen. With no tabs the limit is 0, which
        // ViewPager raises to its minimum of 1.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());

    }
}
