/*
 * Binds one row per gift contributor: BaseQuickAdapter inflates the item layout given to the
 * constructor and calls convert for each DonorBean. convert picks a medal image or a numeric rank,
 * loads the avatar, and fills in the nickname and contribution value.
 */
package com.dranonor.agora.business.live.liveroom.pk.view.pkdialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.DonorListBean;
import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;

/**
 * 送礼物的贡献值
 */
public class ContributionAdapter extends BaseQuickAdapter<DonorListBean.DonorBean, BaseViewHolder> {

    public ContributionAdapter() {
        super(R.layout.agora_item_dialog_contribution);
    }

    @Override
    protected void convert(BaseViewHolder helper, DonorListBean.DonorBean item) {
        ImageView indexTop = helper.getView(R.id.iv_user_top_3);
        TextView indexNormal = helper.getView(R.id.tv_index);
        // Ranks 1 to 3 show a medal image and hide the number. Any other rank, such as 7, hides
        // the image and shows the decoded prefix followed by 7. Every branch sets both views,
        // because recycled rows would otherwise keep the previous item's state. INVISIBLE keeps
        // each view's space in the row.
        int no = item.getRank();
        if (no == 1) {
            indexNormal.setVisibility(View.INVISIBLE);
            indexTop.setVisibility(View.VISIBLE);
            indexTop.setBackgroundResource(R.mipmap.agora_ic_no1);
        } else if (no == 2) {
            indexNormal.setVisibility(View.INVISIBLE);
            indexTop.setVisibility(View.VISIBLE);
            indexTop.setBackgroundResource(R.mipmap.agora_ic_no2);
        } else if (no == 3) {
            indexNormal.setVisibility(View.INVISIBLE);
            indexTop.setVisibility(View.VISIBLE);
            indexTop.setBackgroundResource(R.mipmap.agora_ic_no3);
        } else {
            indexNormal.setVisibility(View.VISIBLE);
            indexTop.setVisibility(View.INVISIBLE);
            helper.setText(R.id.tv_index, StringHelper.decode("") + no);
        }

        ImageView userHeader = helper.getView(R.id.iv_avatar);
        // The avatar is loaded asynchronously with a placeholder, so a recycled row does not show
        // the old picture while the new one loads.
        ImageLoader.loadWithPlaceholder(mContext, item.getAvatar(), userHeader);
        helper.setText(R.id.tv_nickname, item.getNickname());
        helper.setText(R.id.tv_contribution_value, item.getFighting());
    }


}
