/*
 * Binds each JoinClubBean to a list row showing its name, remark and icon, and highlights one row
 * as selected. The adapter holds the selected index itself. setSelectedPosition redraws every row,
 * which clears the old highlight and draws the new one, and getSelectedPosition lets callers read
 * which entry is chosen.
 */
package com.dranonor.agora.guard.joinclub;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.JoinClubBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;

/**
 * 骑士列表适配器
 */

public class GuardDetailAdapter extends BaseQuickAdapter<JoinClubBean, BaseViewHolder> {

    /**
     * Index of the highlighted row. It starts at 0, so the first entry is selected before any tap.
     */
    private int selectedPosition = 0;

    public GuardDetailAdapter() {
        super(R.layout.agora_item_guard_detail_list);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, JoinClubBean item) {
        RelativeLayout rl = helper.getView(R.id.rl_guard_detail_bg);
        ImageView select_icon = helper.getView(R.id.guard_detail_icon);
        helper.setText(R.id.tv_guard_knight_name, item.getName());
        helper.setText(R.id.tv_guard_knight_remark, item.getRemark());
        ImageLoader.loadWithPlaceholder(mContext, item.getIcon_url(), (ImageView) helper.getView(R.id.guard_detail_icon));

        // Compares against the holder's adapter position, so row 2 is highlighted only when
        // selectedPosition is 2. The else branch restores the unselected background and hides the
        // check icon, which recycled rows would otherwise keep.
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setBackgroundRes(R.id.rl_guard_detail_bg, R.drawable.agora_guard_detail_bg_corner_8);
            helper.getView(R.id.guard_detail_select_icon).setVisibility(View.VISIBLE);
        } else {
            helper.setBackgroundRes(R.id.rl_guard_detail_bg, R.drawable.agora_guard_detail_bg_unselect);
            helper.getView(R.id.guard_detail_select_icon).setVisibility(View.GONE);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
