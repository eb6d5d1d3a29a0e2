/*
 * Binds each FunctionItem to a row: icon and name come from the item's type, and the dt_point dot
 * shows its checked flag.
 */
package com.miroza.userinfo.mine;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miroza.userinfo.R;
import com.miroza.userinfo.model.FunctionItem;

public class FunctionAdapter extends BaseQuickAdapter<FunctionItem,BaseViewHolder>{

    public FunctionAdapter() {
        super(R.layout.userinfo_item_function);
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionItem item) {
        helper.setImageResource(R.id.iv_function,item.getItem().getResId());
        helper.setText(R.id.tv_function,item.getItem().getFunctionName());

        // Taps on the ll_function container go to the adapter's child-click listener rather than
        // the whole-row listener.
        helper.addOnClickListener(R.id.ll_function);
        // Both branches set visibility because rows are recycled, and a dot left from an earlier
        // checked item would otherwise stay visible.
        if (item.getChecked()){
            helper.getView(R.id.dt_point).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.dt_point).setVisibility(View.GONE);
        }
    }


}
