/*
 * Builds a tabbed welfare screen whose pages are chosen when it is created, from app-wide init
 * flags and the current user's profile. initEventAndData wires the back button, then either closes
 * the screen or appends page fragments in a fixed order (sign-in, task centre, first recharge,
 * recharge tasks, level), hands that list to a pager adapter and binds the tab strip to the pager.
 * When the activity receives a new intent, it jumps back to the first tab.
 */
package com.selvania.pay.welfare;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.widget.YRViewPagerAdapter;
import com.selvania.pay.R;
import com.selvania.pay.firstrecharge.FirstRechargeFragment;
import com.selvania.pay.welfare.level.LevelWelfareFragment;
import com.selvania.pay.welfare.recharge.RechargeTaskFragment;
import com.app.pay.welfare.sign.SignInFragment;
import com.dranono.router.Router;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.AppInitDataBean;
import com.evdedex.tool.DeviceUtils;
import com.quanevia.uikit.PagerSlidingTabStripUser;

import java.util.ArrayList;

/**
 * @describe : 福利中心
 */
public class WelfareActivity extends YRBaseActivity {

    private PagerSlidingTabStripUser tabStrip;
    private ViewPager viewPager ;

    private YRViewPagerAdapter pagerAdapter ;
    /**
     * Tab order is the order of the add calls below; the list is passed to the adapter only after
     * every add.
     */
    private ArrayList<YRBaseFragment> fragments = new ArrayList<>() ;

    @Override
    protected int getLayoutId() {
        return R.layout.pay_activity_welfare;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tabStrip = findViewById(R.id.tab_bar) ;
        viewPager = findViewById(R.id.view_pager) ;

        AppInitDataBean appInitDataBean = YRBaseBizAppLike.getInstance().getAppInitDataBean();
        // Closes the screen only when all four flags differ from 1 and the user has already
        // recharged; e.g. all flags 0 with getIsRecharge false still goes on, because the
        // first-recharge page is added.
        if(appInitDataBean.getOpenSign() != 1 && appInitDataBean.getOpenTask() != 1
                && appInitDataBean.getOpen_recharge() != 1
                && appInitDataBean.getOpen_level() != 1
                && UserInfoManager.getInstance(mContext).getUserInfo().getIsRecharge()) {
            toastMessage(StringHelper.decode(""));
            closeCurrPage();
            // Returning here skips the adapter setup, so the pager is left without an adapter.
            return;
        }
        //签到
        if(appInitDataBean.getOpenSign() == 1) {
            SignInFragment fragment = new SignInFragment();
            fragments.add(fragment) ;
        }

        int openTask = YRBaseBizAppLike.getInstance().getAppInitDataBean().getOpenTask() ;
        int open_anchor_task = YRBaseBizAppLike.getInstance().getAppInitDataBean().getOpen_anchor_task() ;
        // The task centre page appears when openTask is 1, or when the user isLiveGoddess and
        // open_anchor_task is 1.
        if((UserInfoManager.getInstance(mContext).getUserInfo().isLiveGoddess() && open_anchor_task==1) || openTask == 1) {//新任务中心
            // The routed object is cast, so the route must produce a YRBaseFragment or this line
            // throws ClassCastException.
            YRBaseFragment fragment = (YRBaseFragment)Router.getInstance().match(StringHelper.decode("")).navigation();
            fragment.setTitle(StringHelper.decode(""));
            fragments.add(fragment) ;
        }

        //首冲礼包
        if(!UserInfoManager.getInstance(mContext).getUserInfo().getIsRecharge()) {
            FirstRechargeFragment fragment = new FirstRechargeFragment();
            fragments.add(fragment) ;
        }
        //充值任务
        if(YRBaseBizAppLike.getInstance().getAppInitDataBean().getOpen_recharge() == 1){
            RechargeTaskFragment fragment = new RechargeTaskFragment();
            fragments.add(fragment) ;
        }
        //等级福利
        if(YRBaseBizAppLike.getInstance().getAppInitDataBean().getOpen_level() == 1){
            LevelWelfareFragment fragment = new LevelWelfareFragment() ;
            fragments.add(fragment) ;
        }

        pagerAdapter = new YRViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setViewPager(viewPager);
        tabStrip.setIndicatorRound(DeviceUtils.dpToPx(mContext,2)) ;
        // The limit equals the page count, so every page stays alive while switching tabs; e.g.
        // five tabs give a limit of 5.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The listener only writes debug logs; page selection triggers no other work.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d(StringHelper.decode(""), StringHelper.decode("")+position+StringHelper.decode("")+positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d(StringHelper.decode(""), StringHelper.decode(""));
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Resets to the first tab; viewPager is assigned before the early return above, so it is
        // set whenever initEventAndData has run.
        viewPager.setCurrentItem(0);
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter is used; all work happens in this activity and its fragments.
        return null;
    }
}
