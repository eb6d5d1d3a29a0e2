/*
 * FragmentPagerAdapter that serves pages straight from the caller's list. The count is the list's
 * size, or zero when the list is null. Items and titles are looked up by position. The list
 * reference is shared, so any change to it reaches the pager only after notifyDataSetChanged.
 */
package com.pelvirix.home.ui.tab;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.mivatia.base.mvp.YRBaseFragment;

import java.util.List;

public class HomeTabPagerAdapter extends FragmentPagerAdapter {
    private List<YRBaseFragment> fragments;

    public HomeTabPagerAdapter(FragmentManager fm, List<YRBaseFragment> fragments) {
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


    @Override
    public CharSequence getPageTitle(int position) {
        // Each page's tab title comes from the fragment's own getTitle.
        return fragments.get(position).getTitle();
    }
}
