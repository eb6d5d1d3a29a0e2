/*
 * Binds each account record to one row of the details list. Amount, description and time come from
 * the record, while the unit label comes from the app-wide unit string, so it is the same on every
 * row.
 */
package com.miroza.userinfo.business.mypacket.child.mibi;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.mivatia.base.util.AppStringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miroza.userinfo.R;
import com.miroza.userinfo.bean.AccountData;

public class RechargeDetailAdapter extends BaseQuickAdapter<AccountData, BaseViewHolder> {


    public RechargeDetailAdapter(Context context, RecyclerView recyclerView) {
        // Every row uses this one item layout, and the data arrives later through setNewData or
        // addData.
        super(R.layout.userinfo_item_balancedetails);
    }

    @Override
    protected void convert(BaseViewHolder holder, AccountData item) {
        holder.setText(R.id.account, item.getAmount());
        holder.setText(R.id.tv_title, item.getContent());
        holder.setText(R.id.time, item.getTime());
        holder.setText(R.id.account_unit, AppStringUtil.getInstance().getAppUserUnit());

    }


}
