/*
 * Binds recharge-task rows, each with a horizontal gift list and a status button styled by
 * get_status 1, 2 or 3. Among status-2 tasks only the first in list order shows an amount, the
 * task money minus the discount set through setDiscount; later ones get the gray style.
 */
package com.selvania.pay.welfare.recharge;

import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvania.pay.R;
import com.dranonor.agora.bean.RechargeTask;

import java.util.List;

public class RechargeTaskAdapter  extends BaseQuickAdapter<RechargeTask,BaseViewHolder> {
    /**
     * 是否是第一个未领取的任务
     */
    private boolean firstUnclaimed = true;

    /**
     * 用户累计充值金额
     */
    private float discountAmount = 0 ;

    public RechargeTaskAdapter(List<RechargeTask> data) {
        super(R.layout.pay_item_recharge_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeTask item) {

        firstUnclaimed = true ;
        // Scans all earlier rows; e.g. statuses [1, 2, 2] make row 1 the first unclaimed and row 2
        // gray.
        for (int i = 0; i < helper.getAdapterPosition(); i++) {
            if (getData().get(i).getGet_status() == 2) firstUnclaimed = false ;
        }

        // A fresh inner adapter and layout manager are created on every bind, so recycled views
        // never keep a previous task's gifts.
        RechargeGiftAdapter giftAdapter = new RechargeGiftAdapter(item.getReward_list()) ;
        RecyclerView gridView = helper.getView(R.id.rv_task_gift_list);
        LinearLayoutManager manager = new LinearLayoutManager(mContext) ;
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        gridView.setLayoutManager(manager );
        gridView.setAdapter(giftAdapter);

        helper.setText(R.id.tv_task_name,item.getName());
        switch (item.getGet_status()) {
            case 1:
                helper.setBackgroundRes(R.id.tv_record_status,R.drawable.pay_corner_recharge_task_get);
                helper.setTextColor(R.id.tv_record_status, Color.parseColor(StringHelper.decode("")));
                helper.setText(R.id.tv_record_status,StringHelper.decode(""));
                break;
            case 2:
                if(firstUnclaimed) {
                    firstUnclaimed = false ;
                    helper.setBackgroundRes(R.id.tv_record_status,R.drawable.pay_corner_recharge_task_unget);
                    // Amount is money minus discountAmount as a float, e.g. money 100 and discount
                    // 30 give 70.0.
                    String amount = new StringBuilder().append(StringHelper.decode(""))
                            .append(Float.valueOf(item.getMoney())-discountAmount)
                            .append(StringHelper.decode("")).toString() ;
                    helper.setText(R.id.tv_record_status,amount);
                    helper.setTextColor(R.id.tv_record_status, Color.parseColor(StringHelper.decode("")));
                }else {
                    helper.setBackgroundRes(R.id.tv_record_status,R.drawable.pay_corner_22_gray);
                    helper.setTextColor(R.id.tv_record_status, Color.parseColor(StringHelper.decode("")));
                    helper.setText(R.id.tv_record_status,StringHelper.decode(""));
                }
                break;
            case 3:
                helper.setBackgroundRes(R.id.tv_record_status,R.drawable.pay_corner_22_gray);
                helper.setTextColor(R.id.tv_record_status, Color.parseColor(StringHelper.decode("")));
                helper.setText(R.id.tv_record_status,StringHelper.decode(""));
                break;
        }
        // The click is registered for every status; the fragment's listener decides which statuses
        // act.
        helper.addOnClickListener(R.id.tv_record_status) ;
    }

    public void setDiscount(String discount) {
        // Float.parseFloat throws on null or non-numeric text, before the rebind runs.
        discountAmount = Float.parseFloat(discount);
        // Rebinds all rows so every status-2 amount uses the new discount.
        notifyDataSetChanged();
    }
}
