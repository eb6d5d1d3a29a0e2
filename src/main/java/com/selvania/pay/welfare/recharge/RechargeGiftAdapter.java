/*
 * Binds each reward of a recharge task into a small item layout showing its count, title and icon,
 * the icon loaded with a placeholder; RechargeTaskAdapter uses it for the horizontal gift row
 * inside each task.
 */
package com.selvania.pay.welfare.recharge;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvania.pay.R;
import com.dranonor.agora.bean.RechargeTask;
import com.evdedex.tool.ImageLoader;

import java.util.List;

public class RechargeGiftAdapter  extends BaseQuickAdapter<RechargeTask.RewardEntity,BaseViewHolder> {

    public RechargeGiftAdapter(List<RechargeTask.RewardEntity> data) {
        super(R.layout.pay_item_recharge_task_gift, data);
    }

    @Override
    protected void convert( BaseViewHolder helper, RechargeTask.RewardEntity item) {
        helper.setText(R.id.tv_gift_num,item.getNum());
        helper.setText(R.id.gift_name,item.getTitle());
        ImageLoader.loadWithPlaceholder(mContext,item.getIcon(),(ImageView)helper.getView(R.id.gift_img));
    }

}
