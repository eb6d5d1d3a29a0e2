/*
 * Activity with two tabs on one ViewPager: the call-record list first and the call-history list
 * second. initEventAndData calls initView, which looks up the tab strip, top bar and pager from
 * the layout, builds the fragment list and wraps it with the titles array in CallPagerAdapter. It
 * then binds the tab strip to the pager. The adapter reads fragments and titles by the same
 * position, so the two must stay in the same order and length.
 */
package com.miroza.userinfo.business.child.callhistory;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;
import com.evdedex.tool.DeviceUtils;
import com.quanevia.uikit.PagerSlidingTabStripUser;
import com.quanevia.uikit.TopBarView;
import com.miroza.userinfo.R;
import com.miroza.userinfo.business.child.callhistory.calllist.CallHistoryFragment;
import com.miroza.userinfo.business.child.callhistory.record.CallRecordFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 通话记录页面，包含两个标签页
 */
public class MyCallActivity extends YRBaseActivity {

	private CallRecordFragment recordFragment;
	private CallHistoryFragment historyFragment;

	private ViewPager viewPager;

	private List<YRBaseFragment> fragments;
	private FragmentPagerAdapter pagerAdapter;
	private PagerSlidingTabStripUser tabBar;
	/**
	 * Tab titles, indexed in parallel with the fragments list; getPageTitle reads
	 * titles[position], so this needs at least as many entries as there are fragments.
	 */
	String[] titles = {StringHelper.decode(""), StringHelper.decode("")};
	private TopBarView topBar;

	@Override
	protected int getLayoutId() {
		return R.layout.userinfo_activity_mycall;
	}

	@Override
	protected void initEventAndData(Bundle savedInstanceState) {
		initView();

	}

	public void initView() {
		getIntent();

		tabBar = (PagerSlidingTabStripUser) findViewById(R.id.tab_bar);
		topBar = (TopBarView) findViewById(R.id.title_layout);

		topBar.setTitle(StringHelper.decode(""));
		viewPager = (ViewPager) findViewById(R.id.vp_coupon_fragment_pager);

		historyFragment = new CallHistoryFragment();
		recordFragment = new CallRecordFragment();
		fragments = new ArrayList<>();

		// Position 0 is the record list and position 1 the history list; this order pairs each
		// fragment with the title at the same index.
		fragments.add(recordFragment);
		fragments.add(historyFragment);
		pagerAdapter = new CallPagerAdapter(getSupportFragmentManager(), fragments, titles);
		viewPager.setAdapter(pagerAdapter);
		tabBar.setIndicatorRound(DeviceUtils.dpToPx(this, 2.0F));
		tabBar.setTabSelectTextColor(Color.parseColor(StringHelper.decode("")));
		// Called after setAdapter, so the strip is bound to a pager that already has its pages.
		tabBar.setViewPager(viewPager);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	/**
	 * getCount treats a null list as zero pages, but getItem and getPageTitle index directly, so
	 * every position the pager asks for must be below both the list size and the titles length.
	 */
	public static class CallPagerAdapter extends FragmentPagerAdapter {
        private List<YRBaseFragment> fragments;
		private String[] titles;
        public CallPagerAdapter(FragmentManager fm, List<YRBaseFragment> fragments, String[] titles) {
            super(fm);
            this.fragments=fragments;
            this.titles = titles;
        }


        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

       
        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

	/**
	 * The activity drives no presenter of its own; CallRecordFragment creates its own presenter.
	 */
	@Override
	protected YRBaseContract.BasePresenter initPresenter() {
		return null;
	}
}
