/*
 * Lists the month choices of a join option and highlights at most one of them. The adapter keeps
 * the selected index itself and rebinds every row when it changes, so only the matching row
 * carries the selected background and text color. Callers read the choice back through
 * getSelectedPosition.
 */
package com.dranonor.agora.guard.joinclub;

import android.graphics.Color;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.JoinClubBean;
import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 开通类型月份 适配器
 */

public class PriceMonthAdapter extends BaseQuickAdapter<JoinClubBean.Price_listEntity, BaseViewHolder> {

    /**
     * Defaults to 0, so the first month option is highlighted before any tap.
     */
    private int selectedPosition = 0;

    public PriceMonthAdapter() {
        super(R.layout.agora_item_guard_price_month);

    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, JoinClubBean.Price_listEntity item) {
        helper.setText(R.id.tv_guard_price_month, item.getName());
        // Both branches set the background and the text color, since a recycled row would
        // otherwise keep the previous row's styling.
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.setBackgroundRes(R.id.ll_guard_price_month_bg, R.drawable.agora_guard_price_month_bg);
            helper.setTextColor(R.id.tv_guard_price_month, Color.parseColor(StringHelper.decode("")));
        } else {
            helper.setBackgroundRes(R.id.ll_guard_price_month_bg, R.drawable.agora_guard_price_month_bg_unselect);
            helper.setTextColor(R.id.tv_guard_price_month, Color.parseColor(StringHelper.decode("")));
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
