/*
 * Shows income details in two swipeable tabs, one per channel, each a MiLiIncomeDetailFragment
 * built for that channel. The channel comes from the launching intent or, after recreation, from
 * the saved state, and it picks which tab opens first. Any other value falls back to the live tab.
 * The activity has no presenter of its own, and all of its work happens once in initView.
 */
package com.miroza.userinfo.business.mypacket.child.mili;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;
import com.evdedex.tool.DeviceUtils;
import com.quanevia.uikit.PagerSlidingTabStripUser;
import com.miroza.userinfo.R;
import com.miroza.userinfo.constant.ChannelType;

import java.util.ArrayList;
import java.util.List;

public class MiLiIncomeDetailActivity extends YRBaseActivity {
    /**
     * This key is used both to read the channel from the intent and to save it across recreation.
     */
    public static final String EXTRA_TYPE = StringHelper.decode("");
    private ChannelType type;
    private PagerSlidingTabStripUser tabStrip;
    private ViewPager viewPager;
    private List<YRBaseFragment> fragments;
    private IncomePagerAdapter pagerAdapter;
    private MiLiIncomeDetailFragment liveFragment;
    private MiLiIncomeDetailFragment makeFriendFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_mili_income_activity;
    }

    @Override
    protected void initEventAndData(@Nullable Bundle savedInstanceState) {
        type = (ChannelType) getIntent().getSerializableExtra(EXTRA_TYPE);
        // When the activity is recreated, the value saved in onSaveInstanceState overrides the one
        // from the intent.
        if (savedInstanceState != null) {
            type = (ChannelType) savedInstanceState.getSerializable(EXTRA_TYPE);
        }
        // Any type other than the two tabs falls back to the live tab
        if (ChannelType.Live != type && ChannelType.MakeFriend != type) {
            type = ChannelType.Live;
        }
        initView();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the starting channel, not the tab on screen, since nothing updates type when the
        // page changes.
        outState.putSerializable(EXTRA_TYPE, type);
    }

    private void initView() {
        tabStrip = findViewById(R.id.tab_view);
        viewPager = findViewById(R.id.view_pager);
        liveFragment = MiLiIncomeDetailFragment.newInstance(ChannelType.Live);
        liveFragment.setTitle(ChannelType.Live.getName());
        makeFriendFragment = MiLiIncomeDetailFragment.newInstance(ChannelType.MakeFriend);
        makeFriendFragment.setTitle(ChannelType.MakeFriend.getName());
        fragments = new ArrayList<>();
        // The order of these calls fixes the page indexes: Live is page 0 and MakeFriend is page
        // 1.
        fragments.add(liveFragment);
        fragments.add(makeFriendFragment);
        pagerAdapter = new IncomePagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps both fragments alive while swiping between them.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabStrip.setIndicatorRound(DeviceUtils.dpToPx(mContext, 2.0F));
        tabStrip.setTabSelectTextColor(Color.parseColor(StringHelper.decode("")));
        tabStrip.setViewPager(viewPager);
        // The channel's getType() is used directly as the page index, so it has to match the order
        // the fragments were added; Live's type must be 0 and MakeFriend's must be 1.
        viewPager.setCurrentItem(type.getType());
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }
}
