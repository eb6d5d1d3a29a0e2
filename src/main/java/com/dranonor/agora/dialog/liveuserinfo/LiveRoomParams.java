/*
 * Builds a bottom sheet of tabbed user lists for a live room, choosing which list fragments appear
 * from the owner and admin flags. newInstance packs room, anchor, source and both flags into the
 * arguments. initEventAndData reads them back, letting saved state take precedence, and only then
 * calls initView, which needs those fields to create the child fragments. Each child fragment gets
 * a listener that dismisses this dialog, and the inner adapter feeds the chosen fragments and
 * their titles to the ViewPager and tab strip.
 */
package com.dranonor.agora.dialog.liveuserinfo;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dranonor.agora.R;
import com.dranonor.agora.dialog.liveuserinfo.userlist.LiveRoomUserListFragment;
import com.dranonor.agora.dialog.liveuserinfo.userlist.LiveUserListFragment;
import com.dranonor.agora.dialog.liveuserinfo.userlist.ManagerListFragment;
import com.dranonor.agora.dialog.liveuserinfo.userlist.OnlineUserListFragment;
import com.dranonor.agora.dialog.liveuserinfo.userlist.RankListFragment;
import com.evdedex.tool.DeviceUtils;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseDialogFragment;
import com.mivatia.base.mvp.YRBaseFragment;
import com.quanevia.uikit.PagerSlidingTabStripUser;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>直播间用户列表弹窗
 */
public class LiveRoomParams extends YRBaseDialogFragment implements View.OnClickListener {

    /**
     * Bundle keys shared by newInstance, initEventAndData and onSaveInstanceState; all three must
     * use the same constants, or the values read back come out null or false.
     */
    private static final String KEY_ROOM_ID = StringHelper.decode("");
    private static final String KEY_ANCHOR_ID = StringHelper.decode("");
    private static final String KEY_IS_OWNER = StringHelper.decode("");
    private static final String KEY_SOURCE = StringHelper.decode("");
    private static final String KEY_IS_ADMIN = StringHelper.decode("");
    private PagerSlidingTabStripUser tabStrip;
    private ViewPager viewPager;
    private UserListPagerAdapter adapter;
    private ArrayList<YRBaseFragment> fragments;
    private OnlineUserListFragment onlineFragment;
    private ManagerListFragment managerFragment;
    private LiveRoomUserListFragment userListFragment;
    private RankListFragment rankFragment;
    private LiveUserListFragment liveFragment;

    private String roomId;
    private String anchorId;
    private boolean isOwner;
    private boolean isAdmin;
    private String source;

    /**
     * Serves a fixed list of fragments to the ViewPager; the list passed in is kept by reference,
     * so its order is the tab order.
     */
    public class UserListPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        private List<YRBaseFragment> fragmentList;

        public UserListPagerAdapter(FragmentManager fm, List<YRBaseFragment> fragments) {
            super(fm);
            fragmentList = fragments;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of failing.
            return fragmentList == null ? 0 : fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab labels come from each fragment's title, which initView sets before the adapter
            // is attached.
            return fragmentList.get(position).getTitle();
        }
    }

    private void initView() {
        tabStrip = mRootView.findViewById(R.id.tab_view);
        viewPager = mRootView.findViewById(R.id.view_pager);
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        // All five fragments are created on every call, even those not added as tabs; the rank
        // list takes the anchor id first, while the others take the room id first.
        rankFragment = RankListFragment.newInstance(anchorId, roomId, isOwner, source, isAdmin);
        onlineFragment = OnlineUserListFragment.newInstance(roomId, 1, isOwner, source, isAdmin, anchorId);
        managerFragment = ManagerListFragment.newInstance(roomId, source);
        userListFragment = LiveRoomUserListFragment.newInstance(roomId, 2, isOwner, source, isAdmin);
        liveFragment = LiveUserListFragment.newInstance(roomId, 3, isOwner, source, isAdmin);
        rankFragment.setTitle(StringHelper.decode(""));
        onlineFragment.setTitle(StringHelper.decode(""));
        managerFragment.setTitle(StringHelper.decode(""));
        userListFragment.setTitle(StringHelper.decode(""));
        liveFragment.setTitle(StringHelper.decode(""));
        // Each child's action or shown-dialog callback dismisses this dialog, so an action taken
        // inside any list closes the whole sheet.
        rankFragment.setActionListener(new RankListFragment.OnActionDoneListener() {
            @Override
            public void onActionDone() {
                dismiss();
            }
        });
        onlineFragment.setListener(new LiveRoomUserListFragment.OnDialogShownListener() {
            @Override
            public void onDialogShown() {
                dismiss();
            }
        });
        managerFragment.setActionListener(new ManagerListFragment.OnActionDoneListener() {
            @Override
            public void onActionDone() {
                dismiss();
            }
        });
        userListFragment.setListener(new LiveRoomUserListFragment.OnDialogShownListener() {
            @Override
            public void onDialogShown() {
                dismiss();
            }
        });
        liveFragment.setDismissListener(new LiveUserListFragment.DismissListener() {
            @Override
            public void onDismiss() {
                dismiss();
            }
        });
        // Tab order: rank and online always come first. An admin who is not the owner adds the
        // room user list, giving 3 tabs. An owner adds manager, room user list and live list,
        // giving 5 tabs whether or not also admin; the admin branch excludes owners, so the user
        // list is added only once. A viewer who is neither gets 2 tabs.
        fragments.add(rankFragment);
        fragments.add(onlineFragment);
        if (isAdmin && !isOwner) {
            fragments.add(userListFragment);
        }
        if (isOwner) {
            fragments.add(managerFragment);
            fragments.add(userListFragment);
            fragments.add(liveFragment);
        }
        adapter = new UserListPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        tabStrip.setViewPager(viewPager);

        // 动态设置指示条的圆角半径
        tabStrip.setIndicatorRound(DeviceUtils.dpToPx(getContext(), 2.0f));
        // The offscreen limit equals the tab count, so every tab's fragment stays alive while
        // swiping instead of being recreated.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    /**
     * Factory to use instead of the constructor; values travel through the arguments Bundle so
     * they survive the fragment being recreated by the system.
     */
    public static LiveRoomParams newInstance(String roomId, String anchorId, boolean isOwner, String source, boolean isAdmin) {
        Bundle args = new Bundle();
        args.putString(KEY_ROOM_ID, roomId);
        args.putString(KEY_ANCHOR_ID, anchorId);
        args.putBoolean(KEY_IS_OWNER, isOwner);
        args.putString(KEY_SOURCE, source);
        args.putBoolean(KEY_IS_ADMIN, isAdmin);
        LiveRoomParams fragment = new LiveRoomParams();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_dialog_liveroom_userlist;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // Arguments give the launch values; a non-null savedInstanceState then overwrites all
        // five, so after recreation the saved copies win. Both reads finish before initView, which
        // passes these fields to the child fragments.
        Bundle bundle = getArguments();
        if (bundle != null) {
            roomId = bundle.getString(KEY_ROOM_ID);
            anchorId = bundle.getString(KEY_ANCHOR_ID);
            isOwner = bundle.getBoolean(KEY_IS_OWNER);
            source = bundle.getString(KEY_SOURCE);
            isAdmin = bundle.getBoolean(KEY_IS_ADMIN);
        }
        if (savedInstanceState != null) {
            roomId = savedInstanceState.getString(KEY_ROOM_ID);
            anchorId = savedInstanceState.getString(KEY_ANCHOR_ID);
            isOwner = savedInstanceState.getBoolean(KEY_IS_OWNER);
            source = savedInstanceState.getString(KEY_SOURCE);
            isAdmin = savedInstanceState.getBoolean(KEY_IS_ADMIN);
        }
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected float getLayoutWidth() {
        return 1;
    }

    /**
     * Writes the same five values under the same keys that initEventAndData reads back when
     * savedInstanceState is non-null.
     */
    @Override
    public void onSaveInstanceState(Bundle saveInstanceState) {
        super.onSaveInstanceState(saveInstanceState);
        saveInstanceState.putString(KEY_ROOM_ID, roomId);
        saveInstanceState.putString(KEY_ANCHOR_ID, anchorId);
        saveInstanceState.putBoolean(KEY_IS_OWNER, isOwner);
        saveInstanceState.putString(KEY_SOURCE, source);
        saveInstanceState.putBoolean(KEY_IS_ADMIN, isAdmin);
    }
}
