/*
 * Shows one game per item as a tile with its title and icon. Each tile's width is set in code from
 * the screen width rather than taken from the layout.
 */
package com.dranonor.agora.business.live.liveroom.pk.view.pkdialog;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.LiveGameBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.DeviceUtils;
import com.evdedex.tool.ImageLoader;

public class GameListAdapter extends BaseQuickAdapter<LiveGameBean, BaseViewHolder> {

    public GameListAdapter() {
        super(R.layout.agora_item_games);
    }


    @Override
    protected void convert(BaseViewHolder helper, LiveGameBean item) {
        LinearLayout llTotal = (LinearLayout) helper.getView(R.id.ll_total);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llTotal.getLayoutParams();
        // The width is a quarter of what is left after taking eight 20dp gaps off the screen
        // width, using integer division. For example, on a 1080px screen where 20dp is 60px: (1080
        // - 480) / 4 = 150px.
        int width = (DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dpToPx(mContext, 20.0F) * 8) / 4;
        layoutParams.width = width;
        llTotal.setLayoutParams(layoutParams);
        helper.setText(R.id.tv_name, item.getTitle());
        ImageLoader.loadWithPlaceholder(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_icon));

    }
}
