/*
 * Binds each reward of one recharge task to a gift cell with its count, title and icon.
 * RechargeTaskAdapter makes one of these per task row from that task's reward_list and shows it in
 * a horizontal nested list.
 */
package com.dranonor.agora.business.rechargetask.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.RechargeTask;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;

import java.util.List;

/**
 *  充值任务 奖品 列表适配器
 */

public class RechargeGiftAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<RechargeTask.RewardEntity, BaseViewHolder> {


    public RechargeGiftAdapter(@Nullable List<RechargeTask.RewardEntity> data) {
        super(R.layout.agora_item_recharge_task_gift, data);
    }

    @Override protected void convert(BaseViewHolder helper, RechargeTask.RewardEntity item) {

        helper.setText(R.id.tv_gift_num, item.getNum());
        helper.setText(R.id.gift_name, item.getTitle());

        ImageLoader.loadWithPlaceholder(mContext, item.getIcon(), (ImageView)helper.getView(R.id.gift_img));
    }
}
