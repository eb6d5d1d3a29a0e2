/*
 * Shows a list of reward records in a RecyclerView. setData only stores the records and the isAdd
 * flag. initEventAndData then hands both to a new DetailListAdapter, so setData must be called
 * before the view is set up for its data to appear.
 */
package com.dranonor.agora.business.task;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.RewardInfo;
import com.dranonor.agora.business.task.adapter.DetailListAdapter;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseFragment;

import java.util.List;

public class DetailFragment extends YRBaseFragment {
    private RecyclerView rv_task_list;
    private DetailListAdapter taskListAdapter;
    private List<RewardInfo.RecordInfo> recordInfos;
    private boolean isAdd;

    @Override
    protected int getLayoutId() {
        return R.layout.agora_fragment_list_task;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        rv_task_list = getView().findViewById(R.id.rv_task_list);
        rv_task_list.setLayoutManager(new LinearLayoutManager(mActivity));
        taskListAdapter = new DetailListAdapter(recordInfos);
        // The flag is copied onto the adapter once, at creation. Later setData calls change
        // neither the adapter's list nor its flag.
        taskListAdapter.isAdd = isAdd;
        rv_task_list.setAdapter(taskListAdapter);
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    public void setData(List<RewardInfo.RecordInfo> recordInfos, boolean isAdd) {
        this.recordInfos = recordInfos;
        this.isAdd = isAdd;
    }
}
