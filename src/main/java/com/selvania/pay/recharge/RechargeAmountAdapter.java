/*
 * Renders the recharge amount options and marks at most one of them as selected. The screen sets
 * the selected index, and the adapter then redraws every row, comparing each row's position with
 * that index.
 */
package com.selvania.pay.recharge;

import android.content.Context;
import android.text.TextUtils;

import com.mivatia.base.util.AppStringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvirix.StringHelper;
import com.selvania.pay.R;
import com.selvania.pay.bean.GetRechargeInfoRespBean;

import java.util.List;

public class RechargeAmountAdapter extends BaseQuickAdapter<GetRechargeInfoRespBean.RechargeAmountData, BaseViewHolder> {
    /**
     * -1 means no row is selected, since no adapter position equals it.
     */
    private int selectedPosition = -1;

    public RechargeAmountAdapter(Context context, List<GetRechargeInfoRespBean.RechargeAmountData> data) {
        super(R.layout.pay_item_recharge_layout, data);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full refresh rebinds both the previously selected row and the newly selected one.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GetRechargeInfoRespBean.RechargeAmountData item) {
        // The bonus label appears only for a positive bonus, and zero or a negative value hides
        // it. For example, give_gold 50 shows the decoded prefix, then 50, then the app's user
        // unit.
        if (item.getGive_gold() > 0) {
            helper.setVisible(R.id.recharge_give_prize, true);
            helper.setText(R.id.recharge_give_prize, StringHelper.decode("") + item.getGive_gold() + AppStringUtil.getInstance().getAppUserUnit());
        } else {
            helper.setVisible(R.id.recharge_give_prize, false);
        }
        helper.setText(R.id.rmb_num, String.valueOf(item.getRecharge_gold()));
        helper.setText(R.id.recharge_prize, item.getPay_amount() + StringHelper.decode(""));

        if (TextUtils.isEmpty(item.getFlag_text())) {
            helper.setVisible(R.id.iv_tag, false);
        } else {
            helper.setVisible(R.id.iv_tag, true);
            helper.setText(R.id.iv_tag, item.getFlag_text());
        }

        // getAdapterPosition is the row's position in the RecyclerView adapter, so callers of
        // setSelectedPosition must pass indices counted the same way.
        helper.getView(R.id.fl_recharge).setSelected(selectedPosition == helper.getAdapterPosition());
    }
}
