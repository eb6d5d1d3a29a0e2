/*
 * Binds each recommended anchor into a grid cell. It loads the cover image and nickname, and shows
 * the online-count row only when the item's online status equals 4. Otherwise it hides the row, so
 * a recycled cell never keeps a stale count.
 */
package com.dranonor.agora.dialog.liveuserinfo.backrecommend;

import android.view.View;
import android.widget.ImageView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.LeaveRecommendAnchorBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;

public class BackRecommendAdapter extends BaseQuickAdapter<LeaveRecommendAnchorBean, BaseViewHolder> {

    public BackRecommendAdapter() {
        super(R.layout.agora_item_live_back_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaveRecommendAnchorBean item) {
        ImageLoader.loadImage(mContext, item.getCover_url(), (ImageView) helper.getView(R.id.iv_live_cover));
        helper.setText(R.id.tv_anchor_name, item.getNickname());
        if (item.getOnline_status() == 4) {
            // Concatenation turns the number into a String; passing the int alone would pick the
            // resource-id overload of setText.
            helper.setText(R.id.tv_active_number, item.getOnline_num() + "");
            helper.getView(R.id.ll_online_number).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_online_number).setVisibility(View.GONE);
        }
    }
}
