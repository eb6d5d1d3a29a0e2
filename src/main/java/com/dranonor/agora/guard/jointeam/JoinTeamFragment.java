/*
 * Hosts a tabbed pager for one target with a fans-club page and a guard page, each added only when
 * the app's fans-club config switches it on. The target id and an auto-jump flag come from the
 * arguments, are replaced by saved state when it exists, and are saved again on recreation. The
 * fragment is registered on the EventBus from setup until onDestroy. When a JoinLoveFansTeamEvent
 * arrives, it may switch the pager to the guard page.
 */
package com.dranonor.agora.guard.jointeam;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.dranonor.agora.R;
import com.dranonor.agora.guard.joinclub.GuardKnightFragment;
import com.dranonor.agora.guard.knight.mvp.FansClubFragment;
import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.widget.YRViewPagerAdapter;
import com.pelvora.usermanager.event.JoinLoveFansTeamEvent;
import com.pelvora.usermanager.model.FansClubConfig;
import com.evdedex.tool.DensityUtil;
import com.quanevia.uikit.PagerSlidingTabStripUser;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 加入粉丝团容器
 */
public class JoinTeamFragment extends YRBaseFragment {

    public static final String ARG_TARGET_ID = StringHelper.decode("");

    public static final String ARG_AUTO_JUMP = StringHelper.decode("");

    private ViewPager viewPager;
    private String targetId;
    /**
     * 自动跳转
     */
    private boolean autoJump;

    private FansClubFragment fansClubFragment;
    private GuardKnightFragment joinClubFragment;

    private List<YRBaseFragment> fragments = new ArrayList<>();

    /**
     * Puts targetId and autoJump into the arguments, where initEventAndData reads them back.
     */
    public static JoinTeamFragment newInstance(String targetId, boolean autoJump) {
        JoinTeamFragment fragment = new JoinTeamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TARGET_ID, targetId);
        args.putBoolean(ARG_AUTO_JUMP, autoJump);
        fragment.setArguments(args);
        return fragment;
    }



    @Override protected int getLayoutId() {
        return R.layout.agora_fragment_join_team;
    }

    @Override protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override protected void initEventAndData(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            targetId = args.getString(ARG_TARGET_ID);
            autoJump = args.getBoolean(ARG_AUTO_JUMP, false);
        }
        // Saved state is read after the arguments, so it takes precedence. This keeps an autoJump
        // that an event has already cleared as false after recreation.
        if (savedInstanceState != null) {
            targetId = savedInstanceState.getString(ARG_TARGET_ID);
            autoJump = savedInstanceState.getBoolean(ARG_AUTO_JUMP, false);
        }

        //        将这个事件订阅者注册到订阅者总线上去
        EventBus.getDefault().register(this);

        PagerSlidingTabStripUser mTabView = mContentView.findViewById(R.id.tab_view);
        viewPager = mContentView.findViewById(R.id.view_pager);

        // Pages are added fans first, then guard, so the guard page sits at index 1 only when both
        // flags equal 1. With a null config no page is added.
        FansClubConfig mFansClubConfig = YRBaseBizAppLike.getInstance().getAppInitDataBean().getFansclub_config();
        if (mFansClubConfig != null && mFansClubConfig.getOpen_fans() == 1) {
            fansClubFragment = FansClubFragment.getFragment(targetId);
            fragments.add(fansClubFragment);
        }
        if (mFansClubConfig != null && mFansClubConfig.getOpen_guard() == 1) {
            joinClubFragment = GuardKnightFragment.getFragment(targetId);
            fragments.add(joinClubFragment);
        }
        YRViewPagerAdapter mYRViewPagerAdapter =
                (YRViewPagerAdapter) new YRViewPagerAdapter(getChildFragmentManager(), fragments);
        // The offscreen limit equals the tab count, so no page is torn down when swiping between
        // them.
        viewPager.setOffscreenPageLimit(fragments.size());  //缓存fragment数量
        viewPager.setAdapter(mYRViewPagerAdapter);
        mTabView.setViewPager(viewPager);
        /*  选中滚轴  * */
        mTabView.setIndicatorRound(DensityUtil.dp2px(mActivity, 2.0F));
        viewPager.setCurrentItem(0);
        // 第一次进来的时候默认选中
        mTabView.setNeedDotTipPosition(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int i, float v, int i1) {

            }

            @Override public void onPageSelected(int i) {
            }

            @Override public void onPageScrollStateChanged(int i) {
            }
        });

    }

    /**
     * 根据加入事件切换到守护页
     */
    private void selectGuardPage(int type) {
        // The first event after opening with autoJump clears the flag and jumps whatever the type.
        // Later events jump only for a type above 0. For example, with both tabs and autoJump
        // true, a type-0 event moves to page 1, while a second type-0 event leaves the page alone.
        if (autoJump) {
            autoJump = false;
            if (fragments.size() > 1) {
                viewPager.setCurrentItem(1);
            }
        }
        // 开通守护成功之后跳转到守护
        else if (type > 0 && fragments.size() > 1 ) {
            viewPager.setCurrentItem(1);
        }

    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initEventAndData, so the bus no longer delivers events
        // to this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode makes the pager switch on the UI thread even when the event is posted from
     * another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventJoinLoveFansTeamEvent(JoinLoveFansTeamEvent joinLoveFansTeamEvent) {
        selectGuardPage(joinLoveFansTeamEvent.getType());
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ARG_TARGET_ID, targetId);
        outState.putBoolean(ARG_AUTO_JUMP, autoJump);
    }
}
