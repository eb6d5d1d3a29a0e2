/*
 * Renders each sticker option as a row showing its image, its price followed by the app's user
 * unit, and its name. The row whose adapter position equals the stored selection gets the selected
 * background and every other row gets the unselected one. Callers change the selection through
 * setSelectedPosition, which redraws all rows so only the new match is highlighted. The background
 * view is registered for child clicks so a host can react to taps.
 */
package com.dranonor.agora.sticker;

import android.widget.ImageView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.StickerSelectBean;
import com.mivatia.base.util.AppStringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;

public class StickerSelectAdapter extends BaseQuickAdapter<StickerSelectBean, BaseViewHolder> {

    /**
     * Starts at -1, which no adapter position equals, so no row is highlighted until a selection
     * is set.
     */
    private int selectedPosition = -1;

    public StickerSelectAdapter() {
        super(R.layout.agora_item_sticker);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, StickerSelectBean bean) {
        ImageLoader.loadWithPlaceholder(mContext, bean.getImages(), (ImageView) helper.getView(R.id.iv_sticker_icon));
        helper.setText(R.id.tv_sticker_price, bean.getPrice() + AppStringUtil.getInstance().getAppUserUnit());
        helper.setText(R.id.tv_sticker_name, bean.getName());
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.setBackgroundRes(R.id.rl_sticker_bg, R.drawable.agora_sticker_bg);
        } else {
            helper.setBackgroundRes(R.id.rl_sticker_bg, R.drawable.agora_sticker_unselect_bg);
        }
        helper.addOnClickListener(R.id.rl_sticker_bg);
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }
}
