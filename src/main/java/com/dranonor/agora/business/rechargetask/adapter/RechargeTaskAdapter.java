/*
 * Renders each recharge task row with its name, a horizontal nested list of rewards, and a status
 * button styled by get_status: 1 claimable, 2 not yet reached, 3 gray. Among status-2 rows, only
 * the first in list order shows how much more money is needed, using the balance set through
 * setUserMoney. Later status-2 rows get a gray style. The status view is registered as a clickable
 * child, so the hosting activity's item child listener gets the taps.
 */
package com.dranonor.agora.business.rechargetask.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.RechargeTask;
import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 充值任务列表 适配器
 */

public class RechargeTaskAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<RechargeTask, BaseViewHolder> {
    
    /**
     * Parsed balance used for the shortfall; it stays 0 until setUserMoney is first called.
     */
    private float userMoney = 0;  // 用户余额
    /**
     * Worked out again on every bind from the rows above, because RecyclerView binds and reuses
     * rows in any order.
     */
    private boolean firstUngetPending = true;   // 第一个未达标状态

    public RechargeTaskAdapter(@Nullable List<RechargeTask> data) {
        super(R.layout.agora_item_recharge_task, data);
    }

    @Override protected void convert(final BaseViewHolder helper, final RechargeTask item) {

        int position = helper.getAdapterPosition();
        // Scans all earlier rows for a status 2. For statuses [1,2,2], position 1 finds none and
        // shows the shortfall, while position 2 sees index 1 and takes the gray branch.
        firstUngetPending = true;
        for (int i = 0; i < position; i++) {
            if (getData().get(i).getGet_status() == 2) firstUngetPending = false;
        }
        // 奖励列表
        RechargeGiftAdapter giftAdapter = new RechargeGiftAdapter(item.getReward_list());
        RecyclerView giftRecyclerView = helper.getView(R.id.rv_task_gift_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);

        //设置RecyclerView 布局
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        giftRecyclerView.setLayoutManager(layoutManager);
        giftRecyclerView.setAdapter(giftAdapter);

        //任务名称
        helper.setText(R.id.tv_task_name, item.getName());

        int getStatus = item.getGet_status();
        switch (getStatus){
            case 1:
                // 可领取
                helper.setBackgroundRes(R.id.tv_record_status, R.drawable.agora_corner_recharge_task_get);
                helper.setTextColor(R.id.tv_record_status, Color.parseColor(StringHelper.decode("")));
                helper.setText(R.id.tv_record_status, StringHelper.decode(""));
                break;
            case 2:
                // 未达标
                if (firstUngetPending) {
                    // 第一个未达标，显示差额
                    firstUngetPending = false;
                    helper.setBackgroundRes(R.id.tv_record_status, R.drawable.agora_corner_recharge_task_unget);
                    // Shortfall is task money minus balance. For example, money "500" with balance
                    // 320.0 gives 180.0 between the two decoded strings. A non-numeric money value
                    // throws NumberFormatException.
                    helper.setText(R.id.tv_record_status, StringHelper.decode("") + (Float.valueOf(item.getMoney()) - userMoney) + StringHelper.decode(""));
                    helper.setTextColor(R.id.tv_record_status, Color.parseColor(StringHelper.decode("")));
                }else {
                    // 后面未达标
                    helper.setBackgroundRes(R.id.tv_record_status, R.drawable.agora_corner_22_gray);
                    helper.setTextColor(R.id.tv_record_status, Color.parseColor(StringHelper.decode("")));
                    helper.setText(R.id.tv_record_status, StringHelper.decode(""));
                }
                break;
            case 3:
                helper.setBackgroundRes(R.id.tv_record_status, R.drawable.agora_corner_22_gray);
                helper.setTextColor(R.id.tv_record_status, Color.parseColor(StringHelper.decode("")));
                helper.setText(R.id.tv_record_status, StringHelper.decode(""));
                break;
        }

        // Makes the status view report to the item child click listener whatever the status; the
        // activity decides whether to act.
        helper.addOnClickListener(R.id.tv_record_status);

    }

    /**
     * 设置 用户 余额
     * @param userMoneyStr
     */
    public void setUserMoney(String userMoneyStr) {
        // Float.parseFloat throws on a null or non-numeric string. After parsing, every row is
        // rebound so the shortfall text follows the new balance.
        userMoney = Float.parseFloat(userMoneyStr);
        notifyDataSetChanged();
    }

}
