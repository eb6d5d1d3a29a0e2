/*
 * Multi-type adapter for a task page. Type 1 rows show a section title string; types 2 and 3 show
 * a task with a status button and a horizontal gift list, and type 3 adds the task icon while
 * hiding gift images. The adapter shares a single CountDownTimer: binding the row whose task id
 * equals mTaskId while mLiveTaskTime is positive cancels any running timer and starts a new
 * countdown in that row's status button. changeTimer sets a new task and duration and rebinds
 * every row, and cancelTimer stops the countdown.
 */
package com.dranonor.agora.business.task.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.TaskInfoRespBean;
import com.dranonor.agora.business.task.TaskMultiItemBean;
import com.dranonor.agora.utils.AppUtils;
import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;
import com.evdedex.tool.LogUtils;

import java.util.List;

public class TaskInfoAdapter extends BaseMultiItemQuickAdapter<TaskMultiItemBean, BaseViewHolder> {


    private Context context;
    /**
     * The single countdown for the whole adapter; each new start cancels the previous one.
     */
    private CountDownTimer mTaskTimer;
    /**
     * Seconds left. Each tick updates it, so a rebind restarts from the remaining time, and
     * onFinish sets it to 0 so a rebind does not start it again.
     */
    private int mLiveTaskTime;
    private int mTaskId;

    public TaskInfoAdapter(Context context, List<TaskMultiItemBean> data, int liveTaskTime, int taskId) {
        super(data);
        this.context = context;
        addItemType(1, R.layout.agora_item_task_title);
        addItemType(2, R.layout.agora_item_daily_task);
        addItemType(3, R.layout.agora_item_daily_task);
        this.mLiveTaskTime = liveTaskTime;
        this.mTaskId = taskId;
    }

    /**
     * The timer keeps writing into the bound holder until it ends or is cancelled, so the owner
     * calls this when the list goes away.
     */
    public void cancelTimer() {
        if (mTaskTimer != null) {
            mTaskTimer.cancel();
        }
    }

    /**
     * For example, changeTimer(7, 90) makes the row for task 7 start a 90-second countdown on its
     * next bind, which notifyDataSetChanged triggers at once.
     */
    public void changeTimer(int taskId, int liveTaskTim) {
        this.mLiveTaskTime = liveTaskTim;
        this.mTaskId = taskId;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, TaskMultiItemBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                // Type 1 items must carry a String, and types 2 and 3 must carry a TaskEntity; any
                // other payload fails the cast.
                String title = (String) item.getData();
                helper.setText(R.id.tv_title, title);
                break;
            case 2:
            case 3:
                boolean showTaskIcon = helper.getItemViewType() == 3;
                TaskInfoRespBean.TaskEntity taskEntity = (TaskInfoRespBean.TaskEntity) item.getData();
                helper.setText(R.id.tv_task_name, taskEntity.getTitle());
                helper.setText(R.id.tv_task_complete_num, taskEntity.getComplete_text());
                helper.setText(R.id.tv_record_status, taskEntity.getBtn_title());

                // The button is pink when record_status is 1, or when it is 2 and btn_type is 1;
                // every other combination gets the gray style.
                if (taskEntity.getRecord_status() == 1 || (taskEntity.getRecord_status() == 2 && taskEntity.getBtn_type() == 1)) {
                    helper.setBackgroundRes(R.id.tv_record_status, R.drawable.agora_corner_22_pink);
                    helper.setTextColor(R.id.tv_record_status, Color.parseColor(StringHelper.decode("")));
                } else {
                    helper.setBackgroundRes(R.id.tv_record_status, R.drawable.agora_corner_22_gray);
                    helper.setTextColor(R.id.tv_record_status, Color.parseColor(StringHelper.decode("")));
                }

                RecyclerView rvGiftList = helper.getView(R.id.rv_task_gift_list);
                // 礼物列表展示
                TaskGiftListAdapter giftListAdapter;
                // Type 3 rows show the task icon and pass false so gift images are hidden; type 2
                // rows hide the icon and show gift images instead.
                if (showTaskIcon) {
                    ImageLoader.loadWithPlaceholder(mContext, taskEntity.getIcon_url(), (ImageView) helper.getView(R.id.im_task_image));
                    giftListAdapter = new TaskGiftListAdapter(taskEntity.getReward_list(), false);
                    helper.getView(R.id.im_task_image).setVisibility(View.VISIBLE);
                } else {
                    giftListAdapter = new TaskGiftListAdapter(taskEntity.getReward_list(), true);
                    helper.getView(R.id.im_task_image).setVisibility(View.GONE);
                }
                // A new layout manager and gift adapter are created on every bind, replacing
                // whatever the recycled view held.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvGiftList.setLayoutManager(linearLayoutManager);
                rvGiftList.setAdapter(giftListAdapter);
                // 直播间任务，需要开启倒计时
                if (mTaskId == taskEntity.getTask_id() && mLiveTaskTime > 0) {
                    if (mTaskTimer != null) {
                        mTaskTimer.cancel();
                    }
                    // The duration is in milliseconds, ticking each second; 90 seconds gives 90000
                    // ms and ticks show about 89, 88, and so on, through AppUtils.formatDuration.
                    mTaskTimer = new CountDownTimer(mLiveTaskTime * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            mLiveTaskTime = (int) (millisUntilFinished / 1000);
                            helper.setText(R.id.tv_record_status, AppUtils.formatDuration(millisUntilFinished / 1000));
                            LogUtils.logInfo(StringHelper.decode("") + millisUntilFinished);
                        }


                        @Override
                        public void onFinish() {
                            mLiveTaskTime = 0;
                            // When the countdown ends, the button gets a fixed text and switches
                            // to the pink style regardless of the task's record_status.
                            helper.setText(R.id.tv_record_status, StringHelper.decode(""));
                            helper.setBackgroundRes(R.id.tv_record_status, R.drawable.agora_corner_22_pink);
                            helper.setTextColor(R.id.tv_record_status, Color.parseColor(StringHelper.decode("")));
                        }
                    };
                    mTaskTimer.start();
                }
                // Registers the status button for the owner's child-click listener, so taps on it
                // are handled outside this adapter.
                helper.addOnClickListener(R.id.tv_record_status);
                break;
        }
    }


}
