/*
 * Shows the same two-tab added/used prop record view as UseDesActivity, but with a dialog-style
 * layout, using a RewardInfo taken from the launching intent. A tap on the root view or on the
 * back button closes it. Without the RewardInfo extra, the activity finishes at once. Each tab is
 * a DetailFragment that gets its list and a flag: true for added records and false for used ones.
 */
package com.dranonor.agora.business.task;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.RewardInfo;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.widget.YRViewPagerAdapter;
import com.quanevia.uikit.PagerSlidingTabStripUser;

import java.util.ArrayList;
import java.util.List;

public class UseDesPopActivity extends YRBaseActivity {


    private PagerSlidingTabStripUser mTabView;
    private ViewPager mViewPager;
    private List<YRBaseFragment> mFragmentList;
    private YRViewPagerAdapter mViewPagerAdapter;
    private RewardInfo rewardInfo;


    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_dialog_use_des;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // The cast gives null when the extra is missing under this decoded key, which leads
        // straight to finish() below.
        this.rewardInfo = (RewardInfo) getIntent().getSerializableExtra(StringHelper.decode(""));
        if (rewardInfo == null) {
            finish();
            return;
        }

        mTabView = (PagerSlidingTabStripUser) findViewById(R.id.tab_view);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);

        // Because the root view also finishes the activity, a tap anywhere that reaches rl_root
        // without being consumed by a child closes the dialog.
        findViewById(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.iv_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        List<RewardInfo.RecordInfo> add_prop_list = rewardInfo.getAdd_prop_list();
        List<RewardInfo.RecordInfo> use_prop_list = rewardInfo.getUse_prop_list();


        mFragmentList = new ArrayList<>();
        DetailFragment getDetailFragment = new DetailFragment();
        getDetailFragment.setTitle(StringHelper.decode(""));
        // The boolean passed to setData marks which list the fragment holds: true here for added
        // props and false below for used props.
        getDetailFragment.setData(add_prop_list, true);
        DetailFragment useDetailFragment = new DetailFragment();
        useDetailFragment.setTitle(StringHelper.decode(""));
        useDetailFragment.setData(use_prop_list, false);

        // Adding the fragments in this order makes the added-props tab the first page.
        mFragmentList.add(getDetailFragment);
        mFragmentList.add(useDetailFragment);
        mViewPagerAdapter = new YRViewPagerAdapter(getSupportFragmentManager(), mFragmentList);

        mViewPager.setAdapter(mViewPagerAdapter);
        mTabView.setViewPager(mViewPager);
        // With two pages, this limit keeps both fragments retained while switching tabs.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
    }
}
