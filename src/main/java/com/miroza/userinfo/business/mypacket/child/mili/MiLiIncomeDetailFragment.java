/*
 * Screen showing one channel's income details for a month: a header with a settlement summary
 * above two child pages, a credit income list and a clearing detail, in a ViewPager. On creation
 * it reads the channel type from arguments or saved state, builds the views, then loads the
 * current month's settlement detail into the header. Picking a month updates the header label and
 * selectedDate and posts an event carrying the date and channel type; the header summary is not
 * re-requested there. A loading view covers the load, with a retry on failure, and the pending
 * subscription is disposed in onDestroy.
 */
package com.miroza.userinfo.business.mypacket.child.mili;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.quanevia.uikit.datepicker.DatePicker;
import com.quanevia.uikit.loading.LoadingView;
import com.miroza.userinfo.R;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.MiLiJSDetailBean;
import com.miroza.userinfo.business.mypacket.income.detail.JsDetailFragment;
import com.miroza.userinfo.business.mypacket.income.detail2.IncomeDetailFragment;
import com.miroza.userinfo.constant.ChannelType;
import com.miroza.userinfo.event.MILiSelectDateEvent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class MiLiIncomeDetailFragment extends YRBaseFragment {

    /**
     * The same key is used for the arguments and for saved state, so both paths restore
     * channelType the same way.
     */
    private static final String ARG_TAB_TYPE_KEY = StringHelper.decode("");

    private IncomeDetailFragment creditFragment;
    private JsDetailFragment clearingFragment;
    private IncomePagerAdapter adapter;
    private LoadingView loadingView;
    private ViewPager viewPager;
    private List<YRBaseFragment> fragments;
    private ChannelType channelType;
    private MiLiHeaderView headerView;
    private String selectedDate;
    private Disposable detailSubscriber;


    /**
     * Hide Loading View
     */
    private void hideInitLoadingView() {
        loadingView.setVisibility(View.GONE);
        loadingView.stopLoadingAnimation();
    }

    private void initView() {
        this.loadingView = (LoadingView) mContentView.findViewById(R.id.loading_init);
        this.viewPager = (ViewPager) mContentView.findViewById(R.id.view_pager);


        FrameLayout flHeader = (FrameLayout) mContentView.findViewById(R.id.fl_header);
        headerView = new MiLiHeaderView(this,flHeader);
        headerView.attachToContainer();


        // Both child pages receive the same channelType; their order in the list sets tab order,
        // credit at position 0 and clearing at 1.
        creditFragment = IncomeDetailFragment.newInstance(channelType);
        clearingFragment = JsDetailFragment.newInstance(channelType);

        fragments = new ArrayList<>();
        fragments.add(creditFragment);
        fragments.add(clearingFragment);
        adapter = new IncomePagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Bound after setAdapter so the tab strip is linked to a pager that already has its pages.
        headerView.bindPager(viewPager);

        viewPager.setCurrentItem(0);

    }

    private void loadDetail(){
        // sdf yields the value sent to the API and carried in events, while sdf2 yields the header
        // label.
        SimpleDateFormat sdf = new SimpleDateFormat(StringHelper.decode(""));
        SimpleDateFormat sdf2 = new SimpleDateFormat(StringHelper.decode(""));

        // 默认本月
        Date date = new Date(System.currentTimeMillis());
        selectedDate = sdf.format(date);
        headerView.setDate(sdf2.format(date));

        showInitLoadingView();
        // Errors from the request or from the response mapping reach handleException, which shows
        // the failure message; success hides the loading view and fills the header.
        Observable<MiLiJSDetailBean> observable = UserInfoApi.getJsDetail(channelType,selectedDate)
                .map(RxUtil.handleResponseEx());
        CommObservableSubscriber<MiLiJSDetailBean> subscriber = new CommObservableSubscriber<MiLiJSDetailBean>(null) {
            @Override
            public void handleException(Throwable e, String code, String msg) {
                showInitFailedView(msg);
            }

            @Override
            public void handleResult(MiLiJSDetailBean item) {
                hideInitLoadingView();
                headerView.bindDetail(item);
            }
        };
        observable.subscribe(subscriber);
        // The cast relies on the subscriber also being a Disposable; it is kept so onDestroy can
        // cancel the request.
        detailSubscriber = (Disposable) subscriber;
    }


    /**
     * Show Failed View
     */
    private void showInitFailedView( String tip) {
        loadingView.setVisibility(View.VISIBLE);
        // Retry reruns loadDetail, which resets selectedDate and the header label to the current
        // month, even if another month had been picked.
        loadingView.showFail(tip, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDetail();
            }
        });
    }

    /**
     * Show Loading View
     */
    private void showInitLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showLoading();
    }



    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving channelType lets a recreated fragment restore it in initEventAndData.
        outState.putSerializable(ARG_TAB_TYPE_KEY, channelType);
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Bundle argument = getArguments();
        if (argument != null) {
            this.channelType = (ChannelType) argument.getSerializable(ARG_TAB_TYPE_KEY);
        }
        // When both are present, the saved state overrides the arguments.
        if (savedInstanceState != null) {
            this.channelType = (ChannelType) savedInstanceState.getSerializable(ARG_TAB_TYPE_KEY);
        }

        // initView must run first because loadDetail uses headerView and loadingView.
        initView();

        loadDetail();
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter is used; the request is made directly in this fragment.
        return null;
    }

    public void showDatePicker() {
        DatePicker.Builder builder = new DatePicker.Builder(this.mActivity);
        builder.setTitle(StringHelper.decode(""));
        builder.setMode(DatePicker.Mode.MONTH);
        builder.setRange(StringHelper.decode(""), StringHelper.decode(""));
        builder.setOnDateSelectedListener(new DatePicker.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int year, int month, int day, int hour, int minute) {
                        // The picker's month is treated as zero-based and shifted by one. Months
                        // 10 to 12 are used as is, for example picker month 10 becomes 11 and
                        // gives "11"; single-digit months get a decoded prefix before them.
                        month = month + 1;
                        String monthStr;
                        if (month > 9) {
                            monthStr = "" + month;
                        } else {
                            monthStr = StringHelper.decode("") + month;
                        }
                        headerView.setDate(year + StringHelper.decode("") + monthStr + StringHelper.decode(""));
                        // selectedDate is rebuilt from the year, a decoded separator and the month
                        // string, and that same value goes into the posted event.
                        selectedDate = String.valueOf(year) + StringHelper.decode("") + monthStr;
                        MILiSelectDateEvent milmiSelectDateEvent = new MILiSelectDateEvent();
                        milmiSelectDateEvent.setSelectDate(selectedDate);
                        milmiSelectDateEvent.setTabType(channelType);
                        EventBus.getDefault().post(milmiSelectDateEvent);

                    }
                });
        DatePicker picker = builder.create();
        picker.show();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_fragment_mili_income_detail;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscription is disposed only if a load was started and it is not already disposed.
        if (detailSubscriber !=null && !detailSubscriber.isDisposed()){
            detailSubscriber.dispose();
        }
    }

    /**
     * The tab type is stored in the arguments under the key that initEventAndData reads back.
     */
    public static MiLiIncomeDetailFragment newInstance(ChannelType tabType){
        MiLiIncomeDetailFragment fragment = new MiLiIncomeDetailFragment();
        Bundle argument = new Bundle();
        argument.putSerializable(ARG_TAB_TYPE_KEY, tabType);
        fragment.setArguments(argument);
        return fragment;
    }

}
