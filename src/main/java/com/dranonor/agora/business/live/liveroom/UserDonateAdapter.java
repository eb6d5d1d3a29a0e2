/*
 * Binds each donor entry of the live-room gift list to a row showing avatar, nickname, anchor_gold
 * value and user grade, and marks the first four rows with numbered rank badges.
 */
package com.dranonor.agora.business.live.liveroom;

import android.view.View;
import android.widget.ImageView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.UserDonateBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.bitmap.BitmapUtils;

import java.util.List;

public class UserDonateAdapter extends BaseQuickAdapter<UserDonateBean, BaseViewHolder> {
    public UserDonateAdapter(List<UserDonateBean> list) {
        super(R.layout.agora_item_liveroom_send_gift_user, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDonateBean item) {
        ImageLoader.loadWithPlaceholder(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_user_avatar));
        helper.setText(R.id.tv_user_name, item.getNickname());
        helper.setText(R.id.tv_user_send_value, item.getAnchor_gold());
        helper.setText(R.id.tv_level, item.getUser_grade() + "");
        helper.setBackgroundRes(R.id.rl_level, BitmapUtils.getLevelIcon(item.getUser_grade(), false));
        // Reset to visible first because recycled rows may have been hidden by the default branch
        // for a later position.
        helper.getView(R.id.iv_user_rank_icon).setVisibility(View.VISIBLE);
        // Rank comes from the row's adapter position: positions 0 to 3 get badges no_1 to no_4,
        // and position 4 or higher hides the badge.
        switch (helper.getAdapterPosition()){
            case 0:
                helper.setImageResource(R.id.iv_user_rank_icon,R.mipmap.agora_liveroom_close_small_no_1);
                break;
            case 1:
                helper.setImageResource(R.id.iv_user_rank_icon,R.mipmap.agora_liveroom_close_small_no_2);
                break;
            case 2:
                helper.setImageResource(R.id.iv_user_rank_icon,R.mipmap.agora_liveroom_close_small_no_3);
                break;
            case 3:
                helper.setImageResource(R.id.iv_user_rank_icon,R.mipmap.agora_liveroom_close_small_no_4);
                break;
            default:
                helper.getView(R.id.iv_user_rank_icon).setVisibility(View.GONE);
                break;
        }
        // Registers the avatar as a child view so taps reach the adapter's item-child click
        // listener.
        helper.addOnClickListener(R.id.iv_user_avatar);
    }
}
