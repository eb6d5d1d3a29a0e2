/*
 * Binds each ReceiveInfo as a task group: its title, a progress line in which the current value is
 * coloured, and, when it has sub-tasks, a horizontal TaskListSmallAdapter. Tapping a sub-task's
 * iv_state view requests its reward through AgoraApi, sending task type 3 when the adapter was
 * built for p2p and 2 otherwise. On a 200 response the sub-task becomes status 3 with num 0 and
 * its inner list redraws, and the message of any non-null response is shown as a toast.
 */
package com.dranonor.agora.business.task.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.R;
import com.dranonor.agora.api.AgoraApi;
import com.dranonor.agora.bean.ReceiveInfo;
import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.evdedex.tool.ToastUtils;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class TaskListAdapter extends BaseQuickAdapter<ReceiveInfo, BaseViewHolder> {
    /**
     * False unless the two-argument constructor is used.
     */
    private boolean isP2p;

    public TaskListAdapter(List<ReceiveInfo> list) {
        super(R.layout.agora_item_task, list);
    }

    public TaskListAdapter(List<ReceiveInfo> list, boolean isP2p) {
        super(R.layout.agora_item_task, list);
        this.isP2p = isP2p;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveInfo item) {
        helper.setText(R.id.tv_title, item.getTag_name());
        SpannableString spannableString = new SpannableString(StringHelper.decode("") + item.getCurrent_val() + item.getUnit() + StringHelper.decode(""));
        // The span covers just the digits of current_val after the prefix; for example, a value of
        // 120 has length 3, so the unit and the suffix stay uncoloured.
        int lenght = String.valueOf(item.getCurrent_val()).length();
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(StringHelper.decode(""))), StringHelper.decode("").length(), lenght + StringHelper.decode("").length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_title_des, spannableString);
        List<ReceiveInfo.TaskTipInfo> taskList = item.getTask_list();
        // Groups with a null or empty task_list skip the inner list setup.
        if (taskList != null && taskList.size() > 0) {
            RecyclerView rcvTask = helper.getView(R.id.rcv_small_task);
            rcvTask.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            // Flags the last sub-task on the data itself before the inner adapter is built, so
            // that adapter sees the flag.
            taskList.get(taskList.size() - 1).setLast(true);
            // A new inner adapter is made on each bind, and the click listener below closes over
            // this adapter and taskList.
            TaskListSmallAdapter taskListAdapter = new TaskListSmallAdapter(taskList);
            rcvTask.setAdapter(taskListAdapter);
            taskListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.iv_state) {
                        // Position indexes the same taskList the inner adapter was built from.
                        ReceiveInfo.TaskTipInfo taskTipInfo = taskList.get(position);
                        int taskType = isP2p ? 3 : 2;
                        AgoraApi.receiveTaskReward(taskTipInfo.getTask_id(), taskType).subscribe(new Observer<BaseNewRespBean<Void>>() {
                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BaseNewRespBean<Void> voidBaseRespBean) {
                                if (voidBaseRespBean != null && voidBaseRespBean.getCode() == 200) {
                                    // Changes are made on the shared item objects, so the redraw
                                    // of the inner adapter shows them.
                                    taskTipInfo.setRecord_status(3);
                                    taskTipInfo.setNum(0);
                                    taskListAdapter.notifyDataSetChanged();
                                }
                                // The server message is toasted whether or not the code is 200;
                                // errors are only printed.
                                if (voidBaseRespBean != null) {
                                    ToastUtils.showToast(mContext, voidBaseRespBean.getMessage());
                                }
                            }
                        });
                    }
                }
            });
        }
    }
}
