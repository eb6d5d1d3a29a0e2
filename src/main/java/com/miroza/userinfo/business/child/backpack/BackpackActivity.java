/*
 * Builds the backpack screen as a tabbed pager: seven fragments are created, wrapped in a
 * YRViewPagerAdapter and shown through a ViewPager bound to a PagerSlidingTabStripUser. The order
 * in which fragments are added to the list is the page order, so index 0 is GiftListFragment,
 * which starts selected and carries the dot tip. Each fragment loads its own data; the activity
 * holds no data and uses no presenter.
 */
package com.miroza.userinfo.business.child.backpack;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.widget.YRViewPagerAdapter;
import com.evdedex.tool.DensityUtil;
import com.quanevia.uikit.PagerSlidingTabStripUser;
import com.miroza.userinfo.R;
import com.miroza.userinfo.business.child.backpack.ui.BackpackFragment;
import com.miroza.userinfo.business.child.backpack.ui.BackpackGiftFragment;
import com.miroza.userinfo.business.child.backpack.ui.BackpackItemFragment;
import com.miroza.userinfo.business.child.backpack.ui.BackpackListFragment;
import com.miroza.userinfo.business.child.backpack.ui.BackpackPropFragment;
import com.miroza.userinfo.business.child.backpack.ui.BackpackPropFragment2;
import com.miroza.userinfo.business.child.backpack.ui.GiftListFragment;

import java.util.ArrayList;
import java.util.List;

public class BackpackActivity extends YRBaseActivity {


    private PagerSlidingTabStripUser tabStrip;
    private ViewPager viewPager;

    private YRViewPagerAdapter pagerAdapter;
    /**
     * Its order fixes the page indices that setCurrentItem and setNeedDotTipPosition refer to.
     */
    private List<YRBaseFragment> fragments = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_backpack;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        tabStrip = findViewById(R.id.tab_bar);
        viewPager = findViewById(R.id.view_pager);
        GiftListFragment giftListFragment = new GiftListFragment();
        BackpackGiftFragment backpackGiftFragment = new BackpackGiftFragment();
        BackpackPropFragment backpackPropFragment = new BackpackPropFragment();
        BackpackFragment backpackFragment = new BackpackFragment();
        BackpackListFragment backpackListFragment = new BackpackListFragment();
        BackpackItemFragment backpackItemFragment = new BackpackItemFragment();
        BackpackPropFragment2 backpackPropFragment2 = new BackpackPropFragment2();
        // Reordering these adds moves the pages, and index 0 and the dot would then point at a
        // different fragment.
        fragments.add(giftListFragment);
        fragments.add(backpackGiftFragment);
        fragments.add(backpackPropFragment);
        fragments.add(backpackFragment);
        fragments.add(backpackListFragment);
        fragments.add(backpackItemFragment);
        fragments.add(backpackPropFragment2);

        pagerAdapter = new YRViewPagerAdapter(getSupportFragmentManager(), fragments);
        // ViewPager keeps one page on each side of the current one alive, so at start pages 0 and
        // 1 are built and the rest are created as the user swipes near them.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
        // The strip is bound after the adapter is set, so the pager already holds all seven pages
        // when the strip reads it.
        tabStrip.setViewPager(viewPager);
        // Indicator rounding of 2 dp, converted to pixels for the screen density through
        // DensityUtil.
        tabStrip.setIndicatorRound(DensityUtil.dip2px(this, 2));
        viewPager.setCurrentItem(0);
        //item[0]显示红点
        tabStrip.setNeedDotTipPosition(0);
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }
}
