/*
 * Renders achievement tab labels and marks one selected tab. That tab gets a 16 text size and a
 * visible marker, while the others get size 14 and a hidden marker.
 */
package com.dranonor.agora.medal.list.adapter;

import android.view.View;
import android.widget.TextView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.MedalWithTabBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AchievementTabAdapter extends BaseQuickAdapter<MedalWithTabBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first tab is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = 0;

    public AchievementTabAdapter() {
        super(R.layout.agora_item_achievement_tab);
    }

    public void setSelectedPosition(int position){
        this.selectedPosition = position;
        // Rebinds every row, so the tab selected before goes back to size 14 and the new one is
        // drawn at 16.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MedalWithTabBean item) {
        TextView tabName = helper.getView(R.id.tv_achievement_tab);
        tabName.setText(item.getName());
        if (helper.getAdapterPosition() == selectedPosition){
            tabName.setTextSize(16);
            helper.getView(R.id.view_select_icon).setVisibility(View.VISIBLE);
        }else {
            tabName.setTextSize(14);
            helper.getView(R.id.view_select_icon).setVisibility(View.INVISIBLE);
        }
    }
}
