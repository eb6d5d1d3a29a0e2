/*
 * Renders gift category tabs from GiftTabBean items. The tab at currentPosition is drawn in opaque
 * white with its bottom indicator shown; the rest use half-opacity white with the indicator
 * invisible but still taking space.
 */
package com.dallazo.messagecenter.common.gift.send;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.bean.resp.GiftTabBean;

public class GiftTopTabAdapter extends BaseQuickAdapter<GiftTabBean, BaseViewHolder> {

    private int currentPosition;

    public GiftTopTabAdapter() {
        super(R.layout.msgcenter_item_gift_top_tab);
    }

    /**
     * Only stores the index, so rows restyle the next time the caller refreshes the adapter; the
     * value starts at 0, so the first tab looks selected until this is called.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftTabBean item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getName());
        if (currentPosition == helper.getAdapterPosition()) {
            tv_name.setTextColor(Color.parseColor("#FFFFFFFF"));
            helper.getView(R.id.v_bot).setVisibility(View.VISIBLE);
        } else {
            tv_name.setTextColor(Color.parseColor("#80FFFFFF"));
            helper.getView(R.id.v_bot).setVisibility(View.INVISIBLE);
        }
    }
}
