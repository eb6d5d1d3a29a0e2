/*
 * Binds each environment entry to a card with its module name, a check mark and four labelled
 * address rows: API, statistics, new API and H5. The mark follows currentModuleName, which
 * setCurrentModule updates before redrawing every row.
 */
package com.torrivia.loginmodule.business.environmentswitch.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivatia.base.environment.EnvironmentBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mjaa.aajm.R;

public class EnvironmentSwitchAdapter extends BaseQuickAdapter<EnvironmentBean, BaseViewHolder> {
    /**
     * A null or empty value means no current module is known yet, and row 0 gets the mark.
     */
    private String currentModuleName;

    public EnvironmentSwitchAdapter() {
        super(R.layout.loginmodule_environment_switcher_item_environment);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnvironmentBean item) {
        String moduleName = item.getModuleName();
        helper.setText(R.id.tv_environment_type_name, item.getModuleName());
        if (TextUtils.isEmpty(currentModuleName)) {
            // 选中第一个
            helper.setVisible(R.id.iv_mark, helper.getAdapterPosition() == 0);
        } else {
            // Example: with rows A and B and currentModuleName B, only row 1 shows iv_mark; a name
            // that matches no row hides every mark.
            helper.setVisible(R.id.iv_mark, TextUtils.equals(moduleName, currentModuleName));
        }
        LinearLayout llUrlTypeList = helper.getView(R.id.ll_urlTypeList);
        // Recycled holders keep rows added by an earlier bind, so clearing first keeps each card
        // at four rows instead of growing by four on every bind.
        llUrlTypeList.removeAllViews();
        addUrlRow(llUrlTypeList, mContext.getString(R.string.login_api_address), item.getServerApi());
        addUrlRow(llUrlTypeList, mContext.getString(R.string.login_statistics_address), item.getServerStatistics());
        addUrlRow(llUrlTypeList, mContext.getString(R.string.login_api_new_address), item.getServerNewApi());
        addUrlRow(llUrlTypeList, mContext.getString(R.string.login_h5_address), item.getServerH5());
    }

    private void addUrlRow(LinearLayout llUrlTypeList, String label, String url) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.loginmodule_environment_switcher_item_url, llUrlTypeList, false);
        TextView tvUrlType = itemView.findViewById(R.id.tv_urlType);
        tvUrlType.setText(label);
        TextView tvUrlValue = itemView.findViewById(R.id.tv_url);
        tvUrlValue.setText(url);
        llUrlTypeList.addView(itemView);
    }

    public void setCurrentModule(String currentModuleName) {
        this.currentModuleName = currentModuleName;
        // A full refresh is needed because both the old and the new marked rows must be rebound.
        notifyDataSetChanged();
    }
}
