/*
 * Binds reward items into selectable rows that show image, type name, gift name and amount, and
 * highlights the row whose adapter position equals selectPosition.
 */
package com.dranonor.agora.business.task.adapter;

import android.widget.ImageView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.RewardInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;

import java.util.List;

public class UseFanAdapter extends BaseQuickAdapter<RewardInfo.RewardItemInfo, BaseViewHolder> {

    /**
     * Adapter position of the highlighted row, starting at 1; it is read only while binding, so a
     * change shows only after the affected rows are rebound through a notify call.
     */
    public int selectPosition = 1;

    public UseFanAdapter(List<RewardInfo.RewardItemInfo> data) {
        super(R.layout.agora_item_use_fan, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RewardInfo.RewardItemInfo item) {
        ImageLoader.loadWithPlaceholder(mContext, item.getImages(), (ImageView) baseViewHolder.getView(R.id.iv_icon));
        baseViewHolder.setText(R.id.tv_status, item.getType_name());
        baseViewHolder.setText(R.id.tv_name, item.getGift_name());
        baseViewHolder.setText(R.id.tv_money, item.getNum() + "");
        // Adapter position counts any header rows, not only data indexes.
        if(baseViewHolder.getAdapterPosition() == selectPosition){
            baseViewHolder.setBackgroundRes(R.id.item_bg, R.drawable.agora_item_use_bg);
        }else {
            baseViewHolder.setBackgroundRes(R.id.item_bg, R.drawable.agora_bg_header_use_fan);
        }
    }
}
