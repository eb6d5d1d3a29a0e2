/*
 * Renders VIP packages as selectable list rows from a caller-supplied layout and data list.
 * convert() gives the row at selectedPosition the checked background and check state, fills name,
 * per-day text and price, and shows a bonus label only when give_gold is not zero.
 */
package com.selvania.pay.bevip;

import com.pelvirix.StringHelper;
import com.mivatia.base.util.AppStringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvania.pay.R;
import com.selvania.pay.bean.GetVipDataRespBean;

import java.util.List;

public class VipAdapter extends BaseQuickAdapter<GetVipDataRespBean.VipItem, BaseViewHolder> {

    //选中位置
    private int selectedPosition = 0;

    public VipAdapter(int layoutResId, List<GetVipDataRespBean.VipItem> data) {
        super(layoutResId, data);
    }

    /**
     * Rebinds every row so the old and new selection both redraw.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GetVipDataRespBean.VipItem vipItem) {
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.setBackgroundRes(R.id.item_vip_content, R.drawable.pay_shape_vip_package_checked);
            helper.setChecked(R.id.item_checked_img, true);
        } else {
            helper.setBackgroundRes(R.id.item_vip_content, R.drawable.pay_shape_vip_package_normal);
            helper.setChecked(R.id.item_checked_img, false);
        }
        helper.setText(R.id.item_package_name, vipItem.getName());
        helper.setText(R.id.item_package_day, vipItem.getDay_price_text());
        // The price is shown as the raw string, with no parsing or truncation.
        helper.setText(R.id.item_package_price, vipItem.getPrice());
        if (vipItem.getGive_gold() != 0) {
            helper.setVisible(R.id.item_package_discount, true);
            // The label joins a decoded prefix, the give_gold count and the app's user unit from
            // AppStringUtil.
            helper.setText(R.id.item_package_discount, StringHelper.decode("") + vipItem.getGive_gold() + AppStringUtil.getInstance().getAppUserUnit());
        } else {
            // Hiding the label on zero keeps a recycled row from showing another item's bonus.
            helper.setVisible(R.id.item_package_discount, false);
        }
    }
}
