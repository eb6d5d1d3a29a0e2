/*
 * Binds each personal record's title, creation time and number into one agora_item_detail row.
 */
package com.dranonor.agora.business.task.adapter;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.RewardInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 个人明细列表
 */
public class DetailListAdapter extends BaseQuickAdapter<RewardInfo.RecordInfo, BaseViewHolder> {
    public boolean isAdd;

    public DetailListAdapter(List<RewardInfo.RecordInfo> orders) {
        super(R.layout.agora_item_detail, orders);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardInfo.RecordInfo item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getCreate_time());
        // Concatenating with an empty string turns the number into text for display.
        helper.setText(R.id.tv_money, "" + item.getNum());
    }

}
