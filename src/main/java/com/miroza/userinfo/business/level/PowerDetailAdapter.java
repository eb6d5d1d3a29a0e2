/*
 * Binds each FrameType in the power-detail grid to one cell, loading the item's icon into gift_img
 * and putting its title in gift_name.
 */
package com.miroza.userinfo.business.level;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;
import com.miroza.userinfo.R;
import com.miroza.userinfo.entity.FrameType;

import java.util.List;

public class PowerDetailAdapter extends BaseQuickAdapter<FrameType, BaseViewHolder> {
    public PowerDetailAdapter(List<FrameType> items) {
        super(R.layout.userinfo_item_power_detail, items);
    }

    @Override
    protected void convert(BaseViewHolder helper, FrameType item) {
        ImageLoader.load(mContext, item.getIcon(), (ImageView) helper.getView(R.id.gift_img));
        helper.setText(R.id.gift_name, item.getTitle());
    }
}
