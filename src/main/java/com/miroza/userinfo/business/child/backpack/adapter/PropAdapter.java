/*
 * Binds BackPackPropItemBean rows: name, image, a count badge and a selection highlight on the
 * icon. The selected index is kept here and changed through setSelectedPosition, which redraws
 * every row. The adapter is built without a list, so its data must be supplied later through the
 * base adapter.
 */
package com.miroza.userinfo.business.child.backpack.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;
import com.miroza.userinfo.R;
import com.miroza.userinfo.bean.BackPackPropItemBean;

public class PropAdapter extends BaseQuickAdapter<BackPackPropItemBean, BaseViewHolder> {


    /**
     * -1 means no row is selected at the start.
     */
    private int selectedPosition = -1;

    public PropAdapter() {
        super(R.layout.userinfo_backpack_daoju_list_item);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Redraws all rows so the old selection loses its highlight.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BackPackPropItemBean item) {
        int gift_num = item.getGift_num();
        // Here the badge hides only for zero or negative counts, so a count of 1 shows "1". The
        // other backpack adapters hide a count of 1 instead.
        if (gift_num <= 0) {
            helper.getView(R.id.tv_daoju_num).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_daoju_num).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_daoju_num, String.valueOf(gift_num));
        }
        helper.setText(R.id.tv_daoju_name, item.getName());
        ImageLoader.loadWithPlaceholder(mContext, item.getImages(), (ImageView) helper.getView(R.id.iv_daoju));

        // The highlight is applied to the icon view itself rather than to a row container.
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.setBackgroundRes(R.id.iv_daoju, R.drawable.userinfo_corner_mounts_select);
        } else {
            helper.setBackgroundRes(R.id.iv_daoju, R.drawable.userinfo_corner_6_f8);
        }

    }
}
