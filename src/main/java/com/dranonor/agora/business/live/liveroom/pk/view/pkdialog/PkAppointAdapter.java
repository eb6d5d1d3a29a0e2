/*
 * Fills each row of the PK invite list from an anchor entry: avatar, nickname, level number and a
 * level badge background. It registers the invite button so the hosting list can handle taps on
 * it. When the adapter is built with a type other than 1, each row also shows or hides a team mark
 * icon.
 */
package com.dranonor.agora.business.live.liveroom.pk.view.pkdialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.AnchorPKListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.bitmap.BitmapUtils;

public class PkAppointAdapter extends BaseQuickAdapter<AnchorPKListBean.AnchorInfo, BaseViewHolder> {
    /**
     * Fixed at construction. Value 1 leaves the team icon alone; any other value lets convert
     * manage the icon's visibility.
     */
    private int type = 1;

    public PkAppointAdapter(int type) {
        super(R.layout.agora_item_dialog_pk_appoint);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorPKListBean.AnchorInfo item) {
        ImageLoader.loadWithPlaceholder(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.civ_header));
        helper.setText(R.id.tv_anchor, item.getNickname());
        int anchor_grade = item.getAnchor_grade();
        helper.setText(R.id.tv_anchor_level, anchor_grade + "");


        ((RelativeLayout) helper.getView(R.id.rl_anchor_level)).setBackgroundResource(BitmapUtils.getLevelIcon(anchor_grade, true));
        // Taps on the invite button reach the OnItemChildClickListener set on this adapter, not a
        // listener of its own.
        helper.addOnClickListener(R.id.btn_waiting_pk);


        // The team icon is shown only when a mark URL is present and hidden otherwise. With type 1
        // this block is skipped, so the icon keeps whatever visibility it already has.
        if (type != 1) {
            if(!TextUtils.isEmpty(item.getMark_url())) {
                ImageLoader.loadWithPlaceholder(mContext, item.getMark_url(), (ImageView) helper.getView(R.id.iv_team_icon));
                helper.getView(R.id.iv_team_icon).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.iv_team_icon).setVisibility(View.GONE);
            }
        }


    }
}
