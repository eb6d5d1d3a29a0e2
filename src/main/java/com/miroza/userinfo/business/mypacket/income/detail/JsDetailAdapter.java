/*
 * Binds each detail row to a list item: its date, credit, pay and charge go into text views, and
 * its status is shown as a label with a matching background.
 */
package com.miroza.userinfo.business.mypacket.income.detail;

import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miroza.userinfo.R;
import com.miroza.userinfo.bean.MiLiJSDetailBean;

class JsDetailAdapter extends BaseQuickAdapter<MiLiJSDetailBean.ListBean, BaseViewHolder> {


    public JsDetailAdapter() {
        super(R.layout.userinfo_layout_mili_tab_js_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MiLiJSDetailBean.ListBean item) {

        helper.setText(R.id.tv_date, StringHelper.decode("") + item.getDate());
        // Concatenation turns each value into a String, so the CharSequence overload of setText is
        // picked whatever type the getter returns.
        helper.setText(R.id.tv_credit, "" + item.getCredit());
        helper.setText(R.id.tv_pay, "" + item.getPay());
        helper.setText(R.id.tv_charge, item.getCharge() + "");

        // Status 0 and any other status get different labels and backgrounds
        if (item.getStatus() == 0) {
            helper.setText(R.id.btn_status, StringHelper.decode(""));
            helper.setBackgroundRes(R.id.btn_status, R.drawable.userinfo_corner_11_fe);
        } else {
            helper.setText(R.id.btn_status, StringHelper.decode(""));
            helper.setBackgroundRes(R.id.btn_status, R.drawable.userinfo_corner_11_f8);
        }
    }

}
