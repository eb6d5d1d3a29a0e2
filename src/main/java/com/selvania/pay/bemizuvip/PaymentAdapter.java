/*
 * Renders payment options as selectable list rows for a BaseQuickAdapter, using the pay_item_mizu
 * layout for each row. convert() picks the row's background and check state by comparing its
 * adapter position with selectedPosition, then fills in name, whole-number price and, for rows
 * with an original price that are not selected, a struck-through original price and the saving.
 * setSelectedPosition() redraws the whole list so the old and new rows both update.
 */
package com.selvania.pay.bemizuvip;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvirix.StringHelper;
import com.selvania.pay.R;
import com.selvania.pay.bean.RiceInfoBean;

public class PaymentAdapter extends BaseQuickAdapter<RiceInfoBean.Payment, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is drawn as selected until setSelectedPosition() is called.
     */
    private int selectedPosition; // 选中位置

    public PaymentAdapter() {
        super(R.layout.pay_item_mizu);
    }

    /**
     * 更新选中位置
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds every row, because both the old and the new selected row need a different
        // background and check state.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, RiceInfoBean.Payment payment) {
        if (helper.getAdapterPosition() == selectedPosition) {
            //选中状态
            helper.setBackgroundRes(R.id.fl_pay_layout, R.drawable.pay_shape_mizu_checked);
            helper.setChecked(R.id.tv_pay_checked, true);
        } else {
            //非选中状态
            helper.setBackgroundRes(R.id.fl_pay_layout, R.drawable.pay_shape_mizu_normal);
            helper.setChecked(R.id.tv_pay_checked, false);
        }
        helper.setText(R.id.tv_pay_name, payment.getName());
        // The price string is parsed and truncated, not rounded, so "29.9" shows as 29; a
        // non-numeric or null price makes parseDouble throw while binding.
        helper.setText(R.id.tv_pay_price, String.valueOf((int) Double.parseDouble(payment.getPrice())));
        TextView originalTv = helper.getView(R.id.tv_pay_original);
        TextView discountTv = helper.getView(R.id.tv_pay_discount);
        //显示原价
        if (!TextUtils.isEmpty(payment.getOriginal_price()) && helper.getAdapterPosition() != selectedPosition) {
            originalTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            helper.setText(R.id.tv_pay_original, StringHelper.decode("") + (int) Double.parseDouble(payment.getOriginal_price()) + StringHelper.decode(""));
            // The saving is truncated after subtracting the two parsed values, e.g. original 50
            // and price 30 give 20.
            helper.setText(R.id.tv_pay_discount, StringHelper.decode("") + (int) (Double.parseDouble(payment.getOriginal_price()) - Double.parseDouble(payment.getPrice())) + StringHelper.decode(""));
            originalTv.setVisibility(View.VISIBLE);
            discountTv.setVisibility(View.VISIBLE);
        } else {
            // Hiding both views here keeps a recycled row from showing an earlier item's original
            // price.
            originalTv.setVisibility(View.GONE);
            discountTv.setVisibility(View.GONE);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
