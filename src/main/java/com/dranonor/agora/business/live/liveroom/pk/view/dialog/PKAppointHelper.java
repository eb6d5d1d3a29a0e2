/*
 * Builds a two-page, tabbed chooser of PK opponents inside the activity's root view. Two user-list
 * fragments, created with types 1 and 2, are held in one list that the pager adapter shares. The
 * tab strip reads the fragments' titles through that adapter. Inviting someone from either list
 * clears the activity's content and opens its match dialog with that user's id and name. The back
 * button returns to the send panel. initView must run before the pager or tabs are used, since it
 * creates all of them.
 */
package com.dranonor.agora.business.live.liveroom.pk.view.dialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dranonor.agora.R;
import com.dranonor.agora.business.live.liveroom.pk.view.PKArenaActivity;
import com.dranonor.agora.business.live.liveroom.pk.view.pkdialog.PkUserListFragment;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.mvp.YRBaseViewHelper;
import com.evdedex.tool.DeviceUtils;
import com.quanevia.uikit.PagerSlidingTabStripUser;

import java.util.ArrayList;
import java.util.List;

public class PKAppointHelper extends YRBaseViewHelper<PKArenaActivity> {

    private PagerSlidingTabStripUser tabStrip;
    private ViewPager viewPager;
    /**
     * The adapter keeps a reference to this same list rather than a copy, so the pages are
     * whatever this list holds.
     */
    private ArrayList<YRBaseFragment> fragments;
    private PKAppointPagerAdapter pagerAdapter;

    private PkUserListFragment firstFragment;
    private PkUserListFragment secondFragment;

    public PKAppointHelper(PKArenaActivity activity, ViewGroup rootView) {
        super(activity, rootView);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_dialog_pk_appoint;
    }

    @Override
    protected void initView() {

        tabStrip = (PagerSlidingTabStripUser) mRootView.findViewById(R.id.tab_view);
        viewPager = (ViewPager) mRootView.findViewById(R.id.view_pager);

        if (fragments == null) {
            fragments = new ArrayList<>();
        }

        // The list is cleared before adding so that a second call to initView still leaves exactly
        // two pages and does not append duplicates.
        fragments.clear();

        // The argument selects which kind of user list the fragment shows. Both fragments send
        // their invites to the same place.
        firstFragment = PkUserListFragment.newInstance(1);
        firstFragment.setTitle(StringHelper.decode(""));
        firstFragment.setInviteListener(new PkUserListFragment.InviteListener() {
            @Override
            public void onInvited(String aid, String name) {
                mActivity.clearContent();
                // The final argument is 0 for invites from either list. The content is cleared
                // first so the match dialog replaces this panel instead of stacking on it.
                mActivity.showMatchDialog(aid, name, StringHelper.decode(""), 0);
            }
        });

        // Back does not close the page. It goes back one step, to the send panel.
        mRootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.clearContent();
                mActivity.showSendPanel();
            }
        });

        secondFragment = PkUserListFragment.newInstance(2);
        secondFragment.setTitle(StringHelper.decode(""));
        secondFragment.setInviteListener(new PkUserListFragment.InviteListener() {
            @Override
            public void onInvited(String aid, String name) {
                mActivity.clearContent();
                mActivity.showMatchDialog(aid, name, StringHelper.decode(""), 0);
            }
        });

        mRootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.clearContent();
                mActivity.showSendPanel();
            }
        });


        fragments.add(firstFragment);
        fragments.add(secondFragment);

        // The cast gives access to the support FragmentManager that FragmentPagerAdapter requires.
        pagerAdapter = new PKAppointPagerAdapter(((PKArenaActivity) mActivity).getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        // The tab strip is bound after the adapter is set, because it builds its tabs from the
        // adapter's page count and titles.
        tabStrip.setViewPager(viewPager);
        tabStrip.setIndicatorRound(DeviceUtils.dpToPx(mActivity, 2f));

        // A limit equal to the page count, which is 2, keeps both lists alive, so switching tabs
        // does not recreate them or reload their data.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    public static class PKAppointPagerAdapter extends FragmentPagerAdapter {

        private List<YRBaseFragment> fragments;

        public PKAppointPagerAdapter(FragmentManager fm, List<YRBaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages, so the pager shows nothing instead of crashing.
            // getItem and getPageTitle still expect a list that is not null.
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
}
