/*
 * Binds prop exchange entries into grid cells, giving one selected cell a highlighted background
 * and showing an extra label only on entries whose max count is nonzero. The selection is a single
 * index kept by the adapter. Setting it redraws the whole list, and the dialog reads it back on
 * submit.
 */
package com.dranonor.agora.dialog.prop;

import android.view.View;
import android.widget.ImageView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.PropExchangeBean;
import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;

public class PropAdapter extends BaseQuickAdapter<PropExchangeBean.PropEntity, BaseViewHolder> {

    /**
     * -1 means nothing is selected, and the dialog's submit handler checks for exactly this value.
     */
    private int selectedPosition = -1;

    public PropAdapter() {
        super(R.layout.agora_item_prop_list);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Every row is rebound so that the cell that was highlighted before also gets its plain
        // background back.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PropExchangeBean.PropEntity item) {

        // Highlighting follows the holder's adapter position, not the entry, so after setNewData
        // the same index stays highlighted.
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.setBackgroundRes(R.id.rl_prop_bg, R.drawable.agora_prop_list_select_bg);
        } else {
            helper.setBackgroundRes(R.id.rl_prop_bg, R.drawable.agora_corner_6_f4);
        }

        // The label appears only when max_num is nonzero, and it shows the type name rather than
        // the number.
        if (0 != item.getMax_num()) {
            helper.setText(R.id.tv_prop_max_exchange_number, item.getType_name());
            helper.getView(R.id.tv_prop_max_exchange_number).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_prop_max_exchange_number).setVisibility(View.GONE);
        }
        ImageLoader.loadWithPlaceholder(mContext, item.getImages(),
            (ImageView) helper.getView(R.id.iv_prop_pic));
        helper.setText(R.id.tv_prop_name, item.getGift_name());
        // The price text is the count followed by a decoded suffix.
        helper.setText(R.id.tv_prop_price, item.getNum() + StringHelper.decode(""));
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

}
