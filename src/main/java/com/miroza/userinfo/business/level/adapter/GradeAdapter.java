/*
 * Binds each GradeBean to one row of the grade list layout, putting its image resource in the icon
 * view and its upgrade conditions text in the label.
 */
package com.miroza.userinfo.business.level.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miroza.userinfo.R;
import com.miroza.userinfo.business.level.bean.GradeBean;

public class GradeAdapter extends BaseQuickAdapter<GradeBean, BaseViewHolder> {

    public GradeAdapter() {
        super(R.layout.userinfo_item_level_grade);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeBean item) {
        helper.setImageResource(R.id.iv_grade_level, item.getResId());
        helper.setText(R.id.tv_grade_level, item.getUpgrade_conditions());
        // Registers a child click on the row container, so a host that sets an item-child click
        // listener on the adapter receives taps on the whole row.
        helper.addOnClickListener(R.id.ll_level_grade);
    }
}
