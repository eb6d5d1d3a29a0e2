/*
 * Binds each PrivilegeBean to one row of the privilege list layout, filling the icon from its
 * resource id and two separate text views from its title and message.
 */
package com.miroza.userinfo.business.level.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miroza.userinfo.R;
import com.miroza.userinfo.business.level.bean.PrivilegeBean;

public class PrivilegeAdapter extends BaseQuickAdapter<PrivilegeBean, BaseViewHolder> {

    public PrivilegeAdapter() {
        // Every item is inflated from this layout, so each view id used in convert must exist in
        // it.
        super(R.layout.userinfo_item_level_privilege);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrivilegeBean item) {
        helper.setImageResource(R.id.iv_grade_privilege, item.getResId());
        helper.setText(R.id.tv_privilege_level_title, item.getTitle());
        helper.setText(R.id.tv_privilege_level_msg, item.getMsg());
    }
}
