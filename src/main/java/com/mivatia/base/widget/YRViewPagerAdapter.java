/*
 * Serves the given YRBaseFragment list to a FragmentPagerAdapter by position and uses each
 * fragment's getTitle as its tab title.
 */
package com.mivatia.base.widget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mivatia.base.mvp.YRBaseFragment;

import java.util.List;

/**
 * ViewPager 的通用 fragment 适配器，页签标题取各 fragment 的 getTitle()
 */
public class YRViewPagerAdapter extends FragmentPagerAdapter {
    private List<YRBaseFragment> fragments;

    public YRViewPagerAdapter(FragmentManager fm, List<YRBaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list means no pages. getItem and getPageTitle index the list directly, so they
        // rely on getCount having been above zero.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).getTitle();
    }
}
