/*
 * Builds a tabbed task popup by choosing which task fragments to show, handing them to a
 * YRViewPagerAdapter and linking the tab strip to the pager. The choice depends on the user's
 * flags from UserInfoManager and on switches in the app's init data. When the friends-task switch
 * is on and the user is a goddess but not a live goddess, it shows three p2p ListTaskFragment
 * tabs, which are filled later from one task-service response. Otherwise it adds an anchor task
 * tab, a normal task tab, both or neither. The fragment list must be complete before the adapter
 * is built, because the pages are fixed from that point on.
 */
package com.dranonor.agora.business.task;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.dranonor.agora.R;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.AnchorTaskInfo;
import com.dranonor.agora.bean.ReceiveInfo;
import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.widget.YRViewPagerAdapter;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.quanevia.uikit.PagerSlidingTabStripUser;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TaskPopFragment extends YRBaseFragment {

    private PagerSlidingTabStripUser mTabView;
    private ViewPager mViewPager;
    /**
     * Holds the pages in tab order; it is filled only inside initEventAndData and then passed to
     * the adapter.
     */
    private List<YRBaseFragment> mFragmentList;
    private YRViewPagerAdapter mViewPagerAdapter;

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.agora_fragment_task_pop;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // getView() must already be non-null here, so this relies on the layout from getLayoutId
        // having been inflated before initEventAndData runs.
        mTabView = (PagerSlidingTabStripUser) getView().findViewById(R.id.tab_view);
        mViewPager = (ViewPager) getView().findViewById(R.id.view_pager);
        mFragmentList = new ArrayList<>();
        // This is 1 only for a goddess who is not a live goddess; for example, a user for whom
        // both flags are true gets 0 and falls through to the else branch.
        int isHeartbeat =  UserInfoManager.getInstance(mActivity).getUserInfo().isGoddess() && !UserInfoManager.getInstance(mActivity).getUserInfo().isLiveGoddess()?1:0;
        if(YRBaseBizAppLike.getInstance().getAppInitDataBean().getOpenFriendsTask() == 1 && isHeartbeat==1 ) {
            // The tab strip is switched to expand only in the three-tab friend layout.
            mTabView.setShouldExpand(true);
            // The three friend fragments are captured by the observer below, so the response is
            // pushed into the same instances that sit in the pager.
            ListTaskFragment frendDay = new ListTaskFragment();
            {
                frendDay.setP2p(true);
                frendDay.setTitle(StringHelper.decode(""));
                mFragmentList.add(frendDay);
            }
            ListTaskFragment friendWeek = new ListTaskFragment();
            {
                friendWeek.setTitle(StringHelper.decode(""));
                friendWeek.setP2p(true);
                mFragmentList.add(friendWeek);
            }
            ListTaskFragment frendAll = new ListTaskFragment();
            {
                frendAll.setTitle(StringHelper.decode(""));
                frendAll.setP2p(true);
                mFragmentList.add(frendAll);
            }
            // Errors are ignored and no retry is made, so on failure the three tabs keep whatever
            // data they were created with.
            LiveRequests.getTaskService()
                    .subscribe(new Observer<BaseNewRespBean<AnchorTaskInfo>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseNewRespBean<AnchorTaskInfo> anchorTaskInfoBaseNewRespBean) {
                            if (anchorTaskInfoBaseNewRespBean != null) {
                                AnchorTaskInfo data = anchorTaskInfoBaseNewRespBean.getData();
                                if (data == null) return;
                                List<ReceiveInfo> daily_task = data.getDaily_task();
                                // Only non-empty lists are pushed; a missing or empty list leaves
                                // that tab as it was.
                                if (daily_task != null && daily_task.size() > 0) {
                                    frendDay.setData(daily_task);
                                }
                                List<ReceiveInfo> week_task = data.getWeek_task();
                                if (week_task != null && week_task.size() > 0) {
                                    friendWeek.setData(week_task);
                                }
                                List<ReceiveInfo> new_task = data.getNew_task();
                                if (new_task != null && new_task.size() > 0) {
                                    List<ReceiveInfo> new_task1 = data.getNew_task();
                                    if (new_task1 != null && new_task1.size() > 0) {
                                        frendAll.setData(new_task);
                                    }
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }else {
            int open_anchor_task = YRBaseBizAppLike.getInstance().getAppInitDataBean().getOpen_anchor_task();
            // The anchor tab needs both a live-goddess user and the anchor switch set to 1.
            if (UserInfoManager.getInstance(mActivity).getUserInfo().isLiveGoddess() && open_anchor_task == 1) {
                AnchorTaskFragment anchorTaskFragment = new AnchorTaskFragment();
                Bundle bundl = new Bundle();
                bundl.putBoolean(StringHelper.decode(""), true);
                anchorTaskFragment.setArguments(bundl);
                anchorTaskFragment.setTitle(StringHelper.decode(""));
                mFragmentList.add(anchorTaskFragment);
            }
            // This check does not depend on the anchor tab, so the pager can end up with two tabs,
            // one or none.
            if (YRBaseBizAppLike.getInstance().getAppInitDataBean().getOpenTask() == 1) {
                NormalTaskFragment normalTaskFragment = new NormalTaskFragment();
                Bundle bundle = new Bundle();
                bundle.putInt(StringHelper.decode(""), 0);
                bundle.putInt(StringHelper.decode(""), 0);
                bundle.putBoolean(StringHelper.decode(""), true);
                normalTaskFragment.setArguments(bundle);
                normalTaskFragment.setTitle(StringHelper.decode(""));
                mFragmentList.add(normalTaskFragment);
            }
        }



        // The adapter is built only after every branch has finished adding fragments, and it uses
        // the child fragment manager because these pages live inside this fragment.
        mViewPagerAdapter = new YRViewPagerAdapter(getChildFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mViewPagerAdapter);
        mTabView.setViewPager(mViewPager);
        // Setting the limit to the page count keeps every tab's fragment alive while the user
        // swipes, so data pushed into off-screen tabs is not lost when a page is destroyed.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());



    }
}
