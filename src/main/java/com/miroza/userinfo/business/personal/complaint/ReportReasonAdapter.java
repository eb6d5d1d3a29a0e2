/*
 * Adapter for the reason list that binds each reason's name and keeps a multi-selection of reason
 * ids rather than positions, so the selection survives a list refresh. The activity toggles ids on
 * tap and reads them on submit.
 */
package com.miroza.userinfo.business.personal.complaint;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miroza.userinfo.R;
import com.miroza.userinfo.bean.GetReportInfoRespBean;

import java.util.ArrayList;

/**
 * 举报提交原因列表适配器
 */

public class ReportReasonAdapter extends BaseQuickAdapter<GetReportInfoRespBean.ReasonBean, BaseViewHolder> {

    /**
     * Ids in the order first selected, with no duplicates because toggleSelection removes an id
     * already present.
     */
    private ArrayList<Integer> selectedIds = new ArrayList<>();

    public ReportReasonAdapter() {
        super(R.layout.userinfo_item_report_adapter);
    }

    /**
     * Returns the live list, not a copy, so later toggles show up in it.
     */
    public ArrayList<Integer> getSelectedIds() {
        return selectedIds;
    }

    @Override
    protected void convert(BaseViewHolder holder, GetReportInfoRespBean.ReasonBean item) {
        TextView reasonText = holder.getView(R.id.reason);
        View tipView = holder.getView(R.id.tip_view);
        reasonText.setText(item.getName());
        // The marker is derived from selectedIds on every bind, which is why the activity
        // refreshes all rows after a toggle.
        tipView.setSelected(selectedIds.contains(item.getId()));
    }

    /**
     * The parameter is Integer, so remove(Object) deletes by value, not by index: toggling 3 twice
     * removes the id 3, not the element at position 3.
     */
    public void toggleSelection(Integer reasonId) {
        if(selectedIds.contains(reasonId)) {
            selectedIds.remove(reasonId);
        } else {
            selectedIds.add(reasonId);
        }
    }
}
