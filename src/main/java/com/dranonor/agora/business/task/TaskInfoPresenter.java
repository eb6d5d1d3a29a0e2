/*
 * Fetches and claims tasks through LiveRequests and pushes the results to the view. Both requests
 * unwrap the response with RxUtil.handleResponseEx and subscribe with a CommObservableSubscriber
 * bound to the view and the shared composite disposable, with its built-in error toasts turned
 * off. loadData drives the full-screen init loader, while receivedTask drives the base loading
 * view. For live tasks, receivedTask also decides whether a live timer restarts or all live tasks
 * count as done.
 */
package com.dranonor.agora.business.task;

import android.annotation.SuppressLint;
import android.content.Context;

import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.TaskInfoRespBean;
import com.dranonor.agora.event.ReStartTimerEvent;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBasePresenter;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.dallazo.messagecenter.common.ShowBalanceOutPop;

import org.greenrobot.eventbus.EventBus;

/**
 * <br>类描述: 任务记录
 */
public class TaskInfoPresenter extends YRBasePresenter<TaskInfoContract.View> implements TaskInfoContract.Presenter {
    private ShowBalanceOutPop mSShowBalanceOutPop;
    public TaskInfoPresenter(Context context, TaskInfoContract.View view) {
        super(context, view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadData(int type) {
        mView.showInitLoading();
        // On success the list is shown first and the init loader is hidden afterwards.
        LiveRequests.getTaskList(type).map(RxUtil.handleResponseEx()).subscribe(new CommObservableSubscriber<TaskInfoRespBean>(mView, mCompositeDisposable) {
            @Override
            public void handleResult(TaskInfoRespBean taskInfoRespBean) {
                mView.showTaskList(taskInfoRespBean);//显示任务列表
                mView.hideInitLoading();
            }

            @Override
            public void handleException(Throwable e, String code, String msg) {

            }

            @Override
            public boolean isToastCommError() {
                return false;
            }

            @Override
            public boolean isToastBusinessError() {
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("CheckResult")
    @Override
    public void receivedTask(int type, final int taskId, final boolean isLiveTask) {
        mView.showLoadingView();
        // A claim returns a full task list, so the view redraws from it rather than patching the
        // single row.
        LiveRequests.receiveTask(type, taskId).map(RxUtil.handleResponseEx()).subscribe(new CommObservableSubscriber<TaskInfoRespBean>(mView, mCompositeDisposable) {
            @Override
            public void handleResult(TaskInfoRespBean taskInfoRespBean) {
                mView.showTaskList(taskInfoRespBean);//显示任务列表
                mView.hideLoadingView();
                // A fixed confirmation toast follows once the list and the loader are updated.
                mView.toastMessage(StringHelper.decode(""));

                //是否是未完成的直播任务，需要刷新直播定时器
                if (isLiveTask){
                    // Stays true unless a live task still needs its timer.
                    boolean is_need_restart_timer = true;
                    for (final TaskInfoRespBean.TaskEntity item: taskInfoRespBean.getLive()) {
                        // The first live task with record status 2 and button type 2 goes to the
                        // view, and the scan stops there. For example, live tasks with (status,
                        // btn) of (1, 2) then (2, 2) restart on the second. If none matches, a
                        // ReStartTimerEvent with null is posted.
                        if (item.getRecord_status() == 2 && item.getBtn_type() == 2){
                            is_need_restart_timer = false;
                            mView.checkStartNextTimeTask(item);//启动新的直播任务
                            break;
                        }
                    }
                    if (is_need_restart_timer){
                        EventBus.getDefault().post(new ReStartTimerEvent(null));//所有任务已经完成
                    }
                }
            }

            @Override
            public void handleException(Throwable e, String code, String msg) {
                // On failure only the loading view is cleared; the list stays as it was, and no
                // toast appears because both toast flags return false.
                mView.hideLoadingView();
            }

            @Override
            public boolean isToastCommError() {
                return false;
            }

            @Override
            public boolean isToastBusinessError() {
                return false;
            }
        });
    }
}
