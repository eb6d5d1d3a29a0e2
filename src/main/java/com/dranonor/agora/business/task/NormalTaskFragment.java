/*
 * Shows tasks as one sectioned list. Each non-null group from the server (live, daily, newcomer)
 * becomes a header row followed by its task rows. The list is fetched in onStart, so it reloads
 * each time the fragment starts, and every response replaces the adapter data through
 * showTaskList. Tapping a task's status button either follows its jump page or claims its reward.
 * After a claim on a timed live task, a ReStartTimerEvent on EventBus names the next task to time,
 * or carries null.
 */
package com.dranonor.agora.business.task;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.R;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.bean.LiveTaskBean;
import com.dranonor.agora.bean.TaskInfoRespBean;
import com.dranonor.agora.business.task.adapter.TaskInfoAdapter;
import com.dranonor.agora.event.ReStartTimerEvent;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;
import com.mivatia.base.util.RouterUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvora.usermanager.model.BaseNewRespBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * Task list grouped into live, daily and newcomer sections.
 */
public class NormalTaskFragment extends YRBaseFragment {
    /**
     * Argument keys for the welfare flag, the live task time and the task id, all read in
     * initEventAndData.
     */
    public static final String IS_WELFARE = StringHelper.decode("");
    public static final String TASK_TIME_NUMBER = StringHelper.decode("");
    public static final String TASK_ID = StringHelper.decode("");
    public boolean isWelfare;

    private RecyclerView mRvTaskList;
    private TaskInfoAdapter mTaskInfoAdapter;
    private int mLiveTaskTime;
    private int mTaskId;

    private View ll_root;

    /**
     * Rows shared with the click handler, which looks up the tapped row by adapter position.
     * showTaskList swaps in a new list together with the adapter data so those positions keep
     * matching.
     */
    private List<TaskMultiItemBean> mTaskMultiItemBean = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.agora_fragment_normal_task;
    }


    /**
     * Moves the adapter's timer to this task with its condition_num. It then posts an event
     * carrying the same count plus the task id, record status and button type.
     */
    public void checkStartNextTimeTask(TaskInfoRespBean.TaskEntity entity) {
        mTaskInfoAdapter.changeTimer(entity.getTask_id(), entity.getCondition_num());
        final LiveTaskBean liveTaskBean = new LiveTaskBean(entity.getCondition_num(), entity.getTask_id(), entity.getRecord_status(), entity.getBtn_type());
        EventBus.getDefault().post(new ReStartTimerEvent(liveTaskBean));
    }

    /**
     * Item types are 1 for a section header, 2 for a live task and 3 for a daily or newcomer task.
     * A null group adds nothing, but an empty non-null group still adds its header. For example,
     * two live tasks and one daily task give header, live, live, header, daily.
     */
    public List<TaskMultiItemBean> getTaskMultiItemBean(TaskInfoRespBean taskBeans) {
        List<TaskMultiItemBean> bean = new ArrayList<>();
        if (taskBeans.getLive() != null) {
            bean.add(new TaskMultiItemBean(StringHelper.decode(""), 1));
            for (TaskInfoRespBean.TaskEntity live : taskBeans.getLive()) {
                bean.add(new TaskMultiItemBean(live, 2));
            }
        }
        if (taskBeans.getDaily() != null) {
            bean.add(new TaskMultiItemBean(StringHelper.decode(""), 1));
            for (TaskInfoRespBean.TaskEntity daily : taskBeans.getDaily()) {
                bean.add(new TaskMultiItemBean(daily, 3));
            }
        }
        if (taskBeans.getNewcomer() != null) {
            bean.add(new TaskMultiItemBean(StringHelper.decode(""), 1));
            for (TaskInfoRespBean.TaskEntity newCome : taskBeans.getNewcomer()) {
                bean.add(new TaskMultiItemBean(newCome, 3));
            }
        }
        return bean;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        if (getArguments() != null && getArguments().containsKey(IS_WELFARE)) {
            isWelfare = getArguments().getBoolean(IS_WELFARE);
        }
        // Missing keys default to 0 for both the live task time and the task id, and both are
        // handed to the adapter below.
        mLiveTaskTime = getArguments().getInt(TASK_TIME_NUMBER, 0);
        mTaskId = getArguments().getInt(TASK_ID, 0);

        mRvTaskList = getView().findViewById(R.id.rv_task_list);
        ll_root = getView().findViewById(R.id.ll_root);
        if (isWelfare) {
            ll_root.setBackgroundResource(R.drawable.agora_white_corner_10);
        }
        // The adapter starts with the empty field list. showTaskList later replaces that data.
        mTaskInfoAdapter = new TaskInfoAdapter(mActivity, mTaskMultiItemBean, mLiveTaskTime, mTaskId);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mRvTaskList.setLayoutManager(linearLayoutManager);
        mRvTaskList.setAdapter(mTaskInfoAdapter);
        mTaskInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final int id = view.getId();
                // Only clicks on the status view are handled. The casts assume this view is a
                // TextView and that the row at this position holds a task, not a header.
                if (R.id.tv_record_status == id) {
                    final TextView textView = (TextView) view;
                    final TaskInfoRespBean.TaskEntity entity = (TaskInfoRespBean.TaskEntity) mTaskMultiItemBean.get(position).getData();
                    // Button type 1 with record status 2 and a non-null jump page navigates
                    // through the router instead of claiming.
                    if (entity.getBtn_type() == 1 && entity.getRecord_status() == 2 && entity.getJump_page() != null) {
                        RouterUtil.clickMenuLink(mActivity, entity.getJump_page());
                    } else {
                        // A claim is sent when record status is 1, or when the button's current
                        // text equals a fixed label. Any other state does nothing.
                        if (entity.getRecord_status() == 1 || StringHelper.decode("").equals(textView.getText())) {
                            showLoadingView();
                            // The claim's response is the refreshed task list, which is shown
                            // right away before the timer is handled.
                            LiveRequests
                                    .claimSceneTaskReward(2, entity.getTask_id())
                                    .subscribe(new Observer<BaseNewRespBean<TaskInfoRespBean>>() {
                                        @Override
                                        public void onSubscribe(@NotNull Disposable disposable) {
                                        }

                                        @Override
                                        public void onNext(@NotNull BaseNewRespBean<TaskInfoRespBean> taskInfoRespBeanBaseNewRespBean) {
                                            hideLoadingView();
                                            TaskInfoRespBean taskInfoRespBean = taskInfoRespBeanBaseNewRespBean.getData();
                                            showTaskList(taskInfoRespBean);
                                            hideLoadingView();
                                            toastMessage(StringHelper.decode(""));
                                            // Only claims from button type 2 touch the timer, and
                                            // only when the response has a live group. If the live
                                            // group is null, no event is posted.
                                            if(entity.getBtn_type() == 2 && taskInfoRespBean.getLive() != null){
                                                // Restart the timer for the next pending timed live task, or stop it if none is left
                                                for (TaskInfoRespBean.TaskEntity liveTask : taskInfoRespBean.getLive()) {
                                                    // Only the first live task matching both values gets
                                                    // the timer. The return ends the loop and skips the
                                                    // null event below.
                                                    if (liveTask.getRecord_status() == 2 && liveTask.getBtn_type() == 2) {
                                                        checkStartNextTimeTask(liveTask);
                                                        return;
                                                    }
                                                }
                                                // Posted after a full scan finds no match. The null
                                                // payload is what tells listeners there is no next
                                                // task.
                                                EventBus.getDefault().post(new ReStartTimerEvent(null));
                                            }

                                        }

                                        @Override
                                        public void onError(@NotNull Throwable throwable) {
                                            throwable.printStackTrace();
                                            hideLoadingView();
                                        }

                                        @Override
                                        public void onComplete() {
                                        }
                                    });
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the adapter's timer along with the fragment, so it does not keep running
        // afterwards.
        mTaskInfoAdapter.cancelTimer();
    }

    @Override
    public void onStart() {
        super.onStart();
        LiveRequests
                .getTaskInfo(isWelfare ? 1 : 2)
                .subscribe(new Observer<BaseNewRespBean<TaskInfoRespBean>>() {
                    @Override
                    public void onError(Throwable ex) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseNewRespBean<TaskInfoRespBean> taskInfoRespBeanBaseNewRespBean) {
                        showTaskList(taskInfoRespBeanBaseNewRespBean.getData());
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
     * Replaces both the field and the adapter data with rows built from the response, so the click
     * handler's position lookup reads the same list the adapter shows.
     */
    public void showTaskList(TaskInfoRespBean taskInfoRespBean) {
        mTaskMultiItemBean = getTaskMultiItemBean(taskInfoRespBean);
        mTaskInfoAdapter.setNewData(mTaskMultiItemBean);
    }
}
