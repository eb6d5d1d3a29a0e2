/*
 * Hosts a two-tab pager of level screens for a UserLevelInfo taken from the launching intent, or
 * from the saved state when one is passed in. The same info object goes to a LevelFragment and a
 * UserLevelFragment, in that order. Both are wrapped in LevelPagerAdapter and linked to the tab
 * strip. The first tab shown depends on whether the logged-in user, read from UserInfoManager, is
 * flagged as goddess. The back icon closes the screen.
 */
package com.miroza.userinfo.business.level;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evdedex.tool.DeviceUtils;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.pelvora.usermanager.UserInfoManager;
import com.quanevia.uikit.PagerSlidingTabStripUser;
import com.miroza.userinfo.R;
import com.miroza.userinfo.mine.UserLevelInfo;

import java.util.ArrayList;
import java.util.List;

public class MyLevelActivity extends YRBaseActivity implements View.OnClickListener {
    /**
     * Key under which the caller stores the serialized UserLevelInfo in the intent; the same key
     * is read back from saved state.
     */
    public static final String EXTRA_USER_INFO = StringHelper.decode("");

    private ImageView backButton;
    private PagerSlidingTabStripUser tabStrip;
    private ViewPager viewPager;

    /**
     * The adapter shares this list by reference, so list order fixes the tab order: index 0 is the
     * LevelFragment and index 1 is the UserLevelFragment.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private LevelPagerAdapter pagerAdapter;
    UserLevelInfo userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_my_level;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        userInfo = (UserLevelInfo) getIntent().getSerializableExtra(EXTRA_USER_INFO);
        // When a saved bundle exists, its value replaces the one read from the intent.
        if (savedInstanceState != null) {
            userInfo = (UserLevelInfo) savedInstanceState.getSerializable(EXTRA_USER_INFO);
        }
        tabStrip = findViewById(R.id.tab_bar);
        viewPager = findViewById(R.id.view_pager);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        // Adding in this order is what makes setCurrentItem(1) below select the UserLevelFragment.
        fragments.add(LevelFragment.newInstance(userInfo));
        fragments.add(UserLevelFragment.newInstance(userInfo));
        pagerAdapter = new LevelPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // The adapter is set before this call, so the pager already has its pages when the strip
        // is linked to it.
        tabStrip.setViewPager(viewPager);
        tabStrip.setIndicatorRound(DeviceUtils.dpToPx(mContext, 2.0F));
        // The limit equals the page count (2), so both fragments stay alive and switching tabs
        // does not rebuild either one.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The listener only writes debug logs and does not change any state.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d(StringHelper.decode(""), StringHelper.decode("") + position + StringHelper.decode("") + positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d(StringHelper.decode(""), StringHelper.decode(""));
            }
        });
        // Goddess users open on the UserLevelFragment tab; all others open on the LevelFragment
        // tab.
        if (UserInfoManager.getInstance(mContext).getUserInfo().isGoddess()) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Serves pages straight from the given list; a null list yields zero pages.
     */
    public static class LevelPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public LevelPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Each page's title comes from its fragment's own getTitle(); any other fragment type gets
         * a blank title.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            Fragment fragment = fragments.get(position);
            if (fragment instanceof LevelFragment) {
                return ((LevelFragment) fragment).getTitle();
            } else if (fragment instanceof UserLevelFragment) {
                return ((UserLevelFragment) fragment).getTitle();
            } else {
                return "";
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The back icon is the only view registered with this listener.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }
}
