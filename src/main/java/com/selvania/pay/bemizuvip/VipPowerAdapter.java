/*
 * Binds each VipPowerBean to a pay_item_vip_power row, setting its name and icon resource. Click
 * handling is left to the listener that the owning fragment sets.
 */
package com.selvania.pay.bemizuvip;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvania.pay.R;
import com.selvania.pay.bean.VipPowerBean;

public class VipPowerAdapter extends BaseQuickAdapter<VipPowerBean, BaseViewHolder> {


    public VipPowerAdapter() {
        super(R.layout.pay_item_vip_power);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipPowerBean item) {
        helper.setText(R.id.item_power_name,item.getName());
        helper.setImageResource(R.id.item_power_img,item.getSource());
    }
}
