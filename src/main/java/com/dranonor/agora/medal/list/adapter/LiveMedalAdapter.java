/*
 * Binds medals into the live-room medal grid, showing each medal's icon and name. A status image
 * appears only for medals whose status is 1.
 */
package com.dranonor.agora.medal.list.adapter;

import android.view.View;
import android.widget.ImageView;

import com.dranonor.agora.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvora.usermanager.model.MedalBean;
import com.evdedex.tool.ImageLoader;

public class LiveMedalAdapter extends BaseQuickAdapter<MedalBean, BaseViewHolder> {

    public LiveMedalAdapter() {
        super(R.layout.agora_item_live_medal);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedalBean item) {
        ImageLoader.loadWithPlaceholder(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_medal_icon));
        helper.setText(R.id.tv_medal_name, item.getName());
        // Any status other than 1 sets the image to GONE, so it takes no space in the cell.
        if (item.getStatus() == 1) {
            helper.getView(R.id.iv_medal_status).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_medal_status).setVisibility(View.GONE);
        }
    }
}
