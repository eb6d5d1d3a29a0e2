/*
 * Hosts two BalanceDetailsFragment pages, built with the arguments 0 and 1, in a ViewPager linked
 * to a tab strip. The base activity supplies the layout through getLayoutId and calls
 * initEventAndData, which does all of the setup in initView. An int intent extra picks the page
 * that is shown first.
 */
package com.miroza.userinfo.business.child.coupon;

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
import com.miroza.userinfo.R;
import com.miroza.userinfo.balancedetails.BalanceDetailsFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends YRBaseActivity {

    private PagerSlidingTabStripUser tabBar;
    private ViewPager viewPager;
    private FragmentPagerAdapter pagerAdapter;
    private BalanceDetailsFragment firstFragment, secondFragment;
    private List<YRBaseFragment> fragments;
    /**
     * There is one title per fragment, matched by index in getPageTitle, so the array must be at
     * least as long as the fragment list.
     */
    String[] titles = {StringHelper.decode(""), StringHelper.decode("")};
    private int pageType;

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_packet_coupon_frgment;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initView();
    }

    public void initView(){

        // A missing extra defaults to 1 and opens the first page; any other value opens the
        // second.
        pageType = getIntent().getIntExtra(StringHelper.decode(""), 1);
        tabBar = findViewById(R.id.tab_bar);
        viewPager = findViewById(R.id.vp_coupon_fragment_pager);
        firstFragment = BalanceDetailsFragment.newInstance(0);
        secondFragment = BalanceDetailsFragment.newInstance(1);
        fragments = new ArrayList<>();
        fragments.add(firstFragment);
        fragments.add(secondFragment);
        pagerAdapter = new CouponPagerAdapter(getSupportFragmentManager(),fragments,titles);
        viewPager.setAdapter(pagerAdapter);
        // The indicator's rounding is given as 2 dp and converted to pixels for this device.
        tabBar.setIndicatorRound(DeviceUtils.dpToPx(this,2.0F));
        tabBar.setTabSelectTextColor(Color.parseColor(StringHelper.decode("")));
        tabBar.setViewPager(viewPager);
        if(pageType == 1){
            viewPager.setCurrentItem(0);
        }else{
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Serves the fragment instances it was given instead of creating new ones, and keeps
     * references to the list and the title array passed in.
     */
    public static class CouponPagerAdapter extends FragmentPagerAdapter {

        private List<YRBaseFragment> fragments;
        private String[] titles;

        public CouponPagerAdapter(FragmentManager fm, List<YRBaseFragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages instead of an exception.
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

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // Returning null means this activity works without a presenter.
        return null;
    }

}
