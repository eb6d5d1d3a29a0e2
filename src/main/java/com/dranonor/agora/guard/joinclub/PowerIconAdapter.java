/*
 * Shows one perk of a join option per row: the Right_listEntity's name as text and its icon,
 * loaded through ImageLoader with a placeholder into the row's image view.
 */
package com.dranonor.agora.guard.joinclub;

import android.widget.ImageView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.JoinClubBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;

/**
 * 列表适配器
 */

public class PowerIconAdapter extends BaseQuickAdapter<JoinClubBean.Right_listEntity, BaseViewHolder> {


    public PowerIconAdapter() {
        super(R.layout.agora_item_guard_power_icon);
    }

    @Override
    protected void convert(BaseViewHolder helper, JoinClubBean.Right_listEntity item) {
        helper.setText(R.id.iv_power_name, item.getRight_name());

        ImageLoader.loadWithPlaceholder(mContext, item.getIcon_url(), (ImageView) helper.getView(R.id.iv_power_image));

    }
}
