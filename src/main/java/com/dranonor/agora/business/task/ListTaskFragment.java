/*
 * Lists ReceiveInfo tasks in a RecyclerView, with an empty-state layout when there are none. isP2p
 * is passed to the TaskListAdapter only once, so it must be set before the view is created.
 * setData replaces the adapter's items only after that adapter exists.
 */
package com.dranonor.agora.business.task;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.ReceiveInfo;
import com.dranonor.agora.business.task.adapter.TaskListAdapter;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;

import java.util.List;

public class ListTaskFragment extends YRBaseFragment {
    private RecyclerView rv_task_list;
    private TaskListAdapter taskListAdapter;
    private boolean isP2p;

    @Override
    protected int getLayoutId() {
        return R.layout.agora_fragment_list_task;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        rv_task_list = getView().findViewById(R.id.rv_task_list);
        rv_task_list.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter starts without data, so the empty layout shows until setData supplies a
        // list.
        taskListAdapter = new TaskListAdapter(null,isP2p);
        taskListAdapter.setEmptyView(R.layout.agora_item_task_empty, rv_task_list);
        rv_task_list.setAdapter(taskListAdapter);
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    public boolean isP2p() {
        return isP2p;
    }

    public void setP2p(boolean p2p) {
        isP2p = p2p;
    }

    /**
     * A null list is ignored. A call made before initEventAndData is dropped, because the adapter
     * is still null then.
     */
    public void setData(List<ReceiveInfo> receiveInfos) {
        if (receiveInfos == null) {
            return;
        }
        if (taskListAdapter != null) {
            taskListAdapter.setNewData(receiveInfos);
        }
    }
}
