/*
 * Shows the current user's task page. It reads a welfare flag from its arguments, binds the header
 * views, then requests the task info once. When the response arrives, setData builds the tab pages
 * and fills them. The pages are ListTaskFragment instances created inside setData, so the pager
 * stays empty until the response comes in. The third page exists only when the config's
 * newer_status is 1. The welfare flag chooses both the page background and what the use button
 * opens.
 */
package com.dranonor.agora.business.task;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dranonor.agora.R;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.AnchorTaskInfo;
import com.dranonor.agora.bean.ReceiveInfo;
import com.evdedex.tool.ImageLoader;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.widget.YRViewPagerAdapter;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.pelvora.usermanager.model.UserInfo;
import com.quanevia.uikit.PagerSlidingTabStripUser;
import com.quanevia.uikit.shapeview.YRCircleImageView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Anchor task page: daily, weekly and optional newcomer task tabs plus the user's summary.
 */
public class AnchorTaskFragment extends YRBaseFragment {
    private YRViewPagerAdapter mViewPagerAdapter;
    private ViewPager mViewPager;
    private PagerSlidingTabStripUser mTabView;
    /**
     * Tab pages created by setData. listTaskFragment3 stays null unless the config's newer_status
     * is 1.
     */
    private ListTaskFragment listTaskFragment1;
    private ListTaskFragment listTaskFragment2;
    private ListTaskFragment listTaskFragment3;
    private View ll_root;
    /**
     * Argument key read in initEventAndData. A caller puts a boolean under it to switch the page
     * into welfare mode.
     */
    public static final String IS_WELFARE = StringHelper.decode("");
    public boolean isWelfare;

    /**
     * Rebuilt on every setData call. Its order (daily, weekly, then the optional third page) fixes
     * the tab order.
     */
    private List<YRBaseFragment> mFragmentList;
    private YRCircleImageView avatar;
    private TextView tv_name;
    private TextView tv_fun_num;
    /**
     * Use button. setData makes it visible only when the config status is 1, and what a click
     * opens depends on isWelfare.
     */
    private View iv_btn_use;

    @Override
    protected int getLayoutId() {
        return R.layout.agora_fragment_anchor_task;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // The flag keeps its default of false when there are no arguments or the key is absent.
        final Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(IS_WELFARE)) {
            isWelfare = arguments.getBoolean(IS_WELFARE);
        }
        mTabView = getView().findViewById(R.id.tab_view);
        ll_root = getView().findViewById(R.id.ll_root);
        mViewPager = getView().findViewById(R.id.view_pager);

        avatar = getView().findViewById(R.id.avatar);
        tv_name = getView().findViewById(R.id.tv_name);
        tv_fun_num = getView().findViewById(R.id.tv_fun_num);
        iv_btn_use = getView().findViewById(R.id.iv_btn_use);
        iv_btn_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Welfare mode opens UseMiFanActivity. Otherwise a UseMiFanDialog is shown through
                // this fragment's child fragment manager, so it belongs to this fragment.
                if(isWelfare){
                    Intent intent = new Intent(mActivity,UseMiFanActivity.class);
                    mActivity.startActivity(intent);
                }else{
                    UseMiFanDialog useMiFanDialog = new UseMiFanDialog();
                    useMiFanDialog.show(getChildFragmentManager(),UseMiFanDialog.class.getSimpleName());
                }

            }
        });

        // In welfare mode the root gets a white rounded background. Otherwise the layout's own
        // background stays.
        if (isWelfare) {
            ll_root.setBackgroundResource(R.drawable.agora_white_corner_10);
        }
        // The loading view goes up before the request. The callbacks hide it, and only onNext
        // hands the payload on to setData.
        showLoadingView();
        LiveRequests.getAnchorTaskInfo()
                .subscribe(new Observer<BaseNewRespBean<AnchorTaskInfo>>() {
                    @Override
                    public void onError(Throwable ex) {
                        hideLoadingView();

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        hideLoadingView();

                    }

                    @Override
                    public void onNext(BaseNewRespBean<AnchorTaskInfo> anchorTaskInfoRespBean) {
                        hideLoadingView();
                        // A null wrapper is ignored. A null payload inside it is handled by
                        // setData's own null check.
                        if (anchorTaskInfoRespBean != null) {
                            AnchorTaskInfo anchorTaskInfo = anchorTaskInfoRespBean.getData();
                            setData(anchorTaskInfo);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    /**
     * Does nothing for null info. Otherwise it builds a new fragment list and adapter on every
     * call and then fills the pages. It relies on the pager, tab strip and header views bound in
     * initEventAndData, so it must run after that.
     */
    public void setData(AnchorTaskInfo anchorTaskInfo) {
        if (anchorTaskInfo == null) return;
        mFragmentList = new ArrayList<>();
        listTaskFragment1 = new ListTaskFragment();
        listTaskFragment1.setTitle(StringHelper.decode(""));
        listTaskFragment2 = new ListTaskFragment();
        listTaskFragment2.setTitle(StringHelper.decode(""));
        mFragmentList.add(listTaskFragment1);
        mFragmentList.add(listTaskFragment2);
        // With newer_status 1 the pager has three pages; any other value or a null config gives
        // two.
        if (anchorTaskInfo.getConfig() != null && anchorTaskInfo.getConfig().getNewer_status() == 1) {
            listTaskFragment3 = new ListTaskFragment();
            listTaskFragment3.setTitle(StringHelper.decode(""));
            mFragmentList.add(listTaskFragment3);
        }
        mViewPagerAdapter = new YRViewPagerAdapter(getChildFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mViewPagerAdapter);
        mTabView.setViewPager(mViewPager);
        // The limit equals the page count (two or three), so every page is kept rather than
        // destroyed when swiped away.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        final UserInfo user_info = anchorTaskInfo.getUser_info();
        if (user_info != null) {
            ImageLoader.loadWithPlaceholder(mActivity, user_info.getAvatar(), avatar);
            tv_name.setText(user_info.getNickname());
            // The count is appended after a fixed prefix, and the colour span starts at that
            // prefix's length. Only the count is coloured: a prop_num of 25 colours just the
            // characters "25".
            SpannableString spanTextBrief = new SpannableString(StringHelper.decode("") + user_info.getProp_num());
            spanTextBrief.setSpan(new ForegroundColorSpan(Color.parseColor(StringHelper.decode(""))), StringHelper.decode("").length(), spanTextBrief.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_fun_num.setText(spanTextBrief);
        }
        final List<ReceiveInfo> daily_task = anchorTaskInfo.getDaily_task();
        // Null or empty lists are skipped, so that page keeps whatever its adapter already shows.
        if (daily_task != null && daily_task.size() > 0) {
            listTaskFragment1.setData(daily_task);
        }
        final List<ReceiveInfo> week_task = anchorTaskInfo.getWeek_task();
        if (week_task != null && week_task.size() > 0) {
            listTaskFragment2.setData(week_task);
        }
        // Repeats the newer_status check so listTaskFragment3 is only touched when it was created
        // above.
        if (anchorTaskInfo.getConfig() != null && anchorTaskInfo.getConfig().getNewer_status() == 1) {
            List<ReceiveInfo> new_task = anchorTaskInfo.getNew_task();
            if (new_task != null && new_task.size() > 0) {
                listTaskFragment3.setData(new_task);
            }
        }
        // Nothing here hides the button, so a status other than 1 leaves the layout's own
        // visibility in place.
        if(anchorTaskInfo.getConfig() != null && anchorTaskInfo.getConfig().getStatus() == 1){
            iv_btn_use.setVisibility(View.VISIBLE);
        }

    }
}
