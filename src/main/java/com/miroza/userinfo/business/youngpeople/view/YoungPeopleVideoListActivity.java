/*
 * Shows a list of videos in a RecyclerView and limits how the screen can be left. Setup loads the
 * list once from UserInfoApi into the adapter and wires the on-screen back button to pause
 * playback and navigate with target 4. It also starts a forty-minute timer that opens
 * YoungPeopleLongTimeDialog with type 1 and target 3. Each resume opens the dialog with type 2 and
 * target 4 when the local time lies between 22:00 and 06:00. The timer's Disposable is kept in a
 * static field, and onDestroy disposes it before releasing the adapter.
 */
package com.miroza.userinfo.business.youngpeople.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.format.Time;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivatia.base.interfaces.IAllowCallVideoChat;
import com.mivatia.base.interfaces.IAllowShowBayWindow;
import com.mivatia.base.interfaces.IAllowShowLiveInviteWindow;
import com.mivatia.base.interfaces.IAllowShowNotification;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.evdedex.tool.LogUtils;
import com.miroza.userinfo.NavigationHelper2;
import com.miroza.userinfo.R;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.GetYoungVideoListRespBean;
import com.miroza.userinfo.business.youngpeople.YoungPeopleVideoAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class YoungPeopleVideoListActivity extends YRBaseActivity implements IAllowShowNotification,
        IAllowCallVideoChat, IAllowShowBayWindow, IAllowShowLiveInviteWindow {

    private RecyclerView recyclerView;
    private YoungPeopleVideoAdapter adapter;
    /**
     * Static, so all instances share it; each startTimer call replaces the held reference through
     * onSubscribe.
     */
    private static Disposable disposable;

    public static void disposeTimer() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_youngpeople_video_list;
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initEventAndData(Bundle savedInstanceState) {
        recyclerView = (RecyclerView) findViewById(R.id.rv_user_list);
        adapter = new YoungPeopleVideoAdapter(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // RxUtil.handleResponseEx maps the response first. A failure is only logged and leaves the
        // adapter's data as it was, while a success replaces the adapter's data with the returned
        // list.
        UserInfoApi.getYoungVideoList()
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<List<GetYoungVideoListRespBean.VideoList>>(this) {

                    @Override
                    public void handleException(Throwable e, String errorCode, String errorMsg) {
                        LogUtils.logInfo(e.getMessage());
                    }

                    @Override
                    public void handleResult(List<GetYoungVideoListRespBean.VideoList> data) {
                        adapter.setNewData(data);
                    }
                });

        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapter != null) {
                    adapter.pausePlayer();
                }
                NavigationHelper2.navigate(mContext, 4, "");
            }
        });
        startTimer();
    }

    public void startTimer() {
        // Observable.timer emits a single value after forty minutes and then completes, so the
        // dialog opens once per call and onComplete then disposes the stored reference.
        Observable.timer(40L, TimeUnit.MINUTES)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        showDialog(1, 3);
                    }

                    @Override
                    public void onComplete() {
                        disposeTimer();
                    }

                    @Override
                    public void onError(Throwable e) {
                        disposeTimer();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Without a call to super the system back key has no effect on this activity.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        disposeTimer();
        super.onDestroy();
        if (adapter != null) adapter.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adapter != null) adapter.pausePlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs on every resume, so each return to this screen inside the 22:00 to 06:00
        // window opens another dialog.
        if (isInTimeRange(22, 0, 6, 0)) {
            showDialog(2, 4);
        }
    }

    private void showDialog(int type, int targetType) {
        YoungPeopleLongTimeDialog.newInstance(type, targetType).show(getSupportFragmentManager(), YoungPeopleLongTimeDialog.class.getSimpleName());
    }

    /**
     * 该函数主要是为了判断 是否是在当前已知的时间内
     *
     * @param sh  开始的小时
     * @param sm  开始的分
     * @param eh  结束的小时
     * @param em  结束的分
     * @return true表示在该范围内，默认不在该范围内
     */
    public static boolean isInTimeRange(int sh, int sm, int eh, int em) {
        // All three Time values take today's date and the current seconds from the same
        // millisecond reading; only hour and minute are replaced on the start and end values.
        boolean isInTime = false;
        Time t = new Time();
        long l = System.currentTimeMillis();
        t.set(l);

        Time sT = new Time();
        sT.set(l);
        sT.hour = sh;
        sT.minute = sm;

        Time eT = new Time();
        eT.set(l);
        eT.hour = eh;
        eT.minute = em;

        // Example 9:00 to 17:00: a time before the start or after the end returns false, and
        // anything in between, bounds included, falls through to return true.
        if (sT.before(eT)) {//开始时间小于结束时间，说明时间分布在同一天
            if (t.before(sT)) {
                return isInTime;
            }

            if (t.after(eT)) {
                return isInTime;
            }
        } else {//开始时间大于结束时间，说明时间分布在2天
            //将开始时间减一天，视为从前一天开始
            sT.set(sT.toMillis(true) - 86400000L);

            //与同一天的判断一样
            if (!t.before(sT) && !t.after(eT)) {
                // Example 22:00 to 06:00 checked at 03:00: the start, moved back to yesterday's
                // 22:00, is before now and 03:00 is not after 06:00, so this becomes true.
                isInTime = true;
            }

            //早于今天的开始时间则以上面的判断为准，否则已进入今天开始的时间段
            Time todayStart = new Time();
            // Adding the day back gives today's start, 22:00. At 12:00 the result of the check
            // above, false, is returned, while at 23:00 the code falls through to true.
            todayStart.set(sT.toMillis(true) + 86400000L);
            if (t.before(todayStart)) {
                return isInTime;
            }
        }

        return true;
    }

    /**
     * All four permission hooks return false whatever parameters they receive.
     */
    @Override
    public boolean isAllowCallVideoChat(HashMap<String, String> params) {
        return false;
    }

    @Override
    public boolean isAllowShowMsgNotification(HashMap<String, String> params) {
        return false;
    }

    @Override
    public boolean isAllowShowLiveInvite(HashMap<String, String> params) {
        return false;
    }

    @Override
    public boolean isAllowShowBayWindow(HashMap<String, String> params) {
        return false;
    }
}
