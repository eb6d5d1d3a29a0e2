/*
 * Binds BackpackBean rows and highlights one chosen row. The selected index is held in this
 * adapter: setSelectedPosition stores it and redraws every row. convert then compares each row's
 * adapter position with that index to choose the highlighted or the plain background. Each row
 * also shows the item's image, name, a count badge and an in-use marker driven by status.
 */
package com.miroza.userinfo.business.child.backpack.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;
import com.miroza.userinfo.R;
import com.miroza.userinfo.bean.BackpackBean;

import java.util.List;

public class MyGiftAdapter extends BaseQuickAdapter<BackpackBean, BaseViewHolder> {


    /**
     * Starts at -1, so no row is highlighted until a caller picks one.
     */
    private int selectedPosition = -1;

    public MyGiftAdapter(List<BackpackBean> backpackList) {
        super(R.layout.userinfo_item_mygift, backpackList);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full redraw is needed so the previously highlighted row also rebinds and loses its
        // highlight. For example, moving from 2 to 5 rebinds both rows.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, BackpackBean item) {
        // The coin icon is hidden on every row.
        helper.getView(R.id.iv_coin).setVisibility(View.GONE);

        if (helper.getAdapterPosition() == selectedPosition) {
            helper.setBackgroundRes(R.id.rl_mounts_select_bg, R.drawable.userinfo_corner_mounts_select);
        }else{
            helper.setBackgroundRes(R.id.rl_mounts_select_bg, R.drawable.userinfo_corner_6_f8);
        }

        ImageLoader.loadWithPlaceholder(mContext, item.getImages(), (ImageView) helper.getView(R.id.gift_img));
        helper.setText(R.id.gift_name, item.getName());
        helper.setText(R.id.gift_price, item.getExpire_time());

        // The badge is hidden for a count of 1 and shown with the number otherwise, 0 included.
        if (item.getGift_num() == 1) {
            helper.getView(R.id.tv_gift_num).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_gift_num).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_gift_num, "" + item.getGift_num());
        }
        helper.setGone(R.id.gift_price, true);

        // Status 1 shows the in-use marker, and any other status hides it.
        if (item.getStatus() == 1) {
            helper.getView(R.id.iv_using_state).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_using_state).setVisibility(View.GONE);
        }

    }
}
