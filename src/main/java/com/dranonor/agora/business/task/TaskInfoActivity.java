/*
 * Shows the task list screen: it reads a countdown value and a task id from the launching intent,
 * asks the presenter for the task list with type 2, and renders the result through a multi-item
 * adapter. Each server response is flattened into section headers followed by task rows. The field
 * list and the adapter data are kept as the same list, so a click position can be mapped back to
 * its task entity. Tapping a row's status button either opens a linked page or asks the presenter
 * to claim the task. After a live task is claimed, the presenter may call back here to retarget
 * the adapter's timer and broadcast a restart event.
 */
package com.dranonor.agora.business.task;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.LiveTaskBean;
import com.dranonor.agora.bean.TaskInfoRespBean;
import com.dranonor.agora.business.task.adapter.TaskInfoAdapter;
import com.dranonor.agora.event.ReStartTimerEvent;
import com.pelvirix.StringHelper;
import com.mivatia.base.interfaces.IAllowCallVideoChat;
import com.mivatia.base.interfaces.IAllowShowBayWindow;
import com.mivatia.base.interfaces.IAllowShowLiveInviteWindow;
import com.mivatia.base.interfaces.IAllowShowNotification;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.util.RouterUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quanevia.uikit.loading.LoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <br>类描述: 任务记录
 */
public class TaskInfoActivity extends YRBaseActivity<TaskInfoContract.Presenter> implements TaskInfoContract.View, IAllowCallVideoChat, IAllowShowNotification, IAllowShowBayWindow,IAllowShowLiveInviteWindow {

    private RecyclerView mRvTaskList;
    private LoadingView mLoadingInitView;
    private TaskInfoAdapter mTaskInfoAdapter;
    private RelativeLayout mRlFinish;
    /**
     * Read from the intent under TASK_TIME_NUMBER, defaulting to 0, and passed to the adapter only
     * when the adapter is built.
     */
    private int mLiveTaskTime;
    /**
     * Read from the intent under TASK_ID, defaulting to 0, and also passed to the adapter only at
     * construction.
     */
    private int mTaskId;
    /**
     * Rows behind the adapter. The click listener indexes into this field, so it must be replaced
     * together with the adapter data, as showTaskList does.
     */
    private List<TaskMultiItemBean> mTaskMultiItemBean = new ArrayList<>();
    /**
     * Intent extra keys that the caller must use when starting this screen.
     */
    public static final String TASK_TIME_NUMBER = StringHelper.decode("");
    public static final String TASK_ID = StringHelper.decode("");

    @Override
    protected TaskInfoContract.Presenter initPresenter() {
        return new TaskInfoPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_avitivty_task_info;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mLiveTaskTime = getIntent().getIntExtra(TASK_TIME_NUMBER, 0);
        mTaskId = getIntent().getIntExtra(TASK_ID, 0);
        mLoadingInitView = (LoadingView) findViewById(R.id.loading_init);
        mRvTaskList = (RecyclerView)findViewById(R.id.rv_task_list);
        mRlFinish = (RelativeLayout) findViewById(R.id.rl_finish);
        mRlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Type 2 is also the type passed when a task is claimed below.
        mPresenter.loadData(2);
        // The adapter starts with the initially empty list; later lists replace it through
        // setNewData.
        mTaskInfoAdapter = new TaskInfoAdapter(mContext, mTaskMultiItemBean,mLiveTaskTime,mTaskId);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRvTaskList.setLayoutManager(manager);
        mRvTaskList.setAdapter(mTaskInfoAdapter);

        mTaskInfoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_record_status) {// 领取任务
                    TextView left_tv = (TextView) view;
                    // The cast assumes the clicked position holds a task row; header rows of type
                    // 1 carry a string instead.
                    TaskInfoRespBean.TaskEntity taskEntity= (TaskInfoRespBean.TaskEntity) mTaskMultiItemBean.get(position).getData();
                    // A type 1 button on a record in status 2 with a jump page navigates and
                    // closes this screen. For example, btn_type 1, record_status 2 and a non-null
                    // jump page opens the link instead of claiming.
                    if (taskEntity.getBtn_type() == 1 && taskEntity.getRecord_status() == 2 && taskEntity.getJump_page() != null){
                        RouterUtil.clickMenuLink(mContext,taskEntity.getJump_page());
                        finish();
                    }else if (taskEntity.getRecord_status() == 1 || StringHelper.decode("").equals(left_tv.getText())) {
                        mPresenter.receivedTask(2, taskEntity.getTask_id(), taskEntity.getBtn_type() == 2);//领取任务
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the adapter's timer so it does not keep running after the screen is gone.
        mTaskInfoAdapter.cancelTimer();
    }

    @Override
    public void showInitLoading() {
        mLoadingInitView.setVisibility(View.VISIBLE);
        mLoadingInitView.showLoading();
    }

    @Override
    public void hideInitLoading() {
        mLoadingInitView.setVisibility(View.GONE);
        mLoadingInitView.stopLoadingAnimation();
    }

    @Override
    public void showTaskList(TaskInfoRespBean taskInfoRespBean) {
        // The same list instance goes to the adapter, which keeps the click lookup in step with
        // what is displayed.
        mTaskMultiItemBean = getTaskMultiItemBean(taskInfoRespBean);
        mTaskInfoAdapter.setNewData(mTaskMultiItemBean);
    }

    @Override
    public void checkStartNextTimeTask(TaskInfoRespBean.TaskEntity startTask) {//检查是否启动新的定时器
        // Points the adapter's timer at this task's id and condition count, then posts a
        // ReStartTimerEvent carrying the same task's fields for other subscribers.
        mTaskInfoAdapter.changeTimer(startTask.getTask_id(), startTask.getCondition_num());
        LiveTaskBean object = new LiveTaskBean(startTask.getCondition_num(), startTask.getTask_id(),startTask.getRecord_status(),startTask.getBtn_type());
        EventBus.getDefault().post(new ReStartTimerEvent(object));//启动定时任务
    }

    //处理多item数据
    public List<TaskMultiItemBean> getTaskMultiItemBean(TaskInfoRespBean taskInfoRespBean) {
        // Each non-null group adds one header row of type 1, then one row per task. Live tasks use
        // type 2, while daily and newcomer tasks share type 3. For example, 2 live and 3 daily
        // tasks with no newcomer group give 7 rows: header, 2 live rows, header, 3 daily rows. A
        // null group adds nothing, but an empty non-null group still adds its header.
        List<TaskMultiItemBean> list= new ArrayList<>();
        if (taskInfoRespBean.getLive() != null){
            list.add(new TaskMultiItemBean(StringHelper.decode(""),1));
            for (final TaskInfoRespBean.TaskEntity item:taskInfoRespBean.getLive()) {
                list.add(new TaskMultiItemBean(item,2));
            }
        }

        if (taskInfoRespBean.getDaily() != null){
            list.add(new TaskMultiItemBean(StringHelper.decode(""),1));
            for (final TaskInfoRespBean.TaskEntity item:taskInfoRespBean.getDaily()) {
                list.add(new TaskMultiItemBean(item,3));
            }
        }
        if (taskInfoRespBean.getNewcomer() != null){
            list.add(new TaskMultiItemBean(StringHelper.decode(""),1));
            for (final TaskInfoRespBean.TaskEntity item:taskInfoRespBean.getNewcomer()) {
                list.add(new TaskMultiItemBean(item,3));
            }
        }
        return list;
    }

    @Override
    public boolean isAllowShowBayWindow(HashMap<String, String> stringStringHashMap) {
        // Of the four permission callbacks on this screen, only this one returns true.
        return true;
    }

    //允许显示消息通知
    @Override
    public boolean isAllowShowMsgNotification(HashMap<String, String> stringStringHashMap) {
        // Message notifications are suppressed while this screen is shown.
        return false;
    }

    //允许视频通话
    @Override
    public boolean isAllowCallVideoChat(HashMap<String, String> stringStringHashMap) {
        // Video calls are refused while this screen is shown.
        return false;
    }

    //允许直播邀请
    @Override
    public boolean isAllowShowLiveInvite(HashMap<String, String> stringStringHashMap) {
        // Live invite windows are suppressed while this screen is shown.
        return false;
    }
}
