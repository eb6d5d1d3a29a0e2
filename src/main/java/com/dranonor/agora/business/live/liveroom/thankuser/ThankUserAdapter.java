/*
 * Binds each donor row for ThankUserListActivity. It sets the avatar, nickname, gold amount, and
 * grade text with its level background, plus a follow button whose text, color and background
 * depend on is_follow. A rank marker comes from the row's adapter position: the top three rows
 * show medal images and later rows show a number. It registers child clicks for chat, follow and
 * avatar, which the activity handles by view id.
 */
package com.dranonor.agora.business.live.liveroom.thankuser;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.UserDonateBean;
import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.bitmap.BitmapUtils;

import java.util.List;

public class ThankUserAdapter extends BaseQuickAdapter<UserDonateBean, BaseViewHolder> {
    public ThankUserAdapter(List<UserDonateBean> data) {
        super(R.layout.agora_item_thank_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDonateBean item) {
        ImageLoader.loadWithPlaceholder(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.user_avatar));
        helper.setText(R.id.tv_user_name, item.getNickname());
        helper.setText(R.id.tv_send_number, item.getAnchor_gold());
        // Appending "" turns the grade into text, so setText does not treat the int as a string
        // resource id.
        helper.setText(R.id.tv_level, item.getUser_grade() + "");
        helper.setBackgroundRes(R.id.rl_level, BitmapUtils.getLevelIcon(item.getUser_grade(), false));
        // 默认处理方式，第一第二第三单独处理，其他显示排序数字
        helper.getView(R.id.iv_user_rank_icon).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_user_rank_no).setVisibility(View.GONE);
        // An is_follow of 1 gets the followed style; any other value gets the follow style.
        if (item.getIs_follow() == 1) {
            helper.setText(R.id.tv_follow, StringHelper.decode(""));
            helper.setTextColor(R.id.tv_follow, Color.parseColor(StringHelper.decode("")));
            helper.setBackgroundRes(R.id.tv_follow, R.drawable.agora_thank_user_un_follow_bg_15);
        } else {
            helper.setText(R.id.tv_follow, StringHelper.decode(""));
            helper.setTextColor(R.id.tv_follow, Color.parseColor(StringHelper.decode("")));
            helper.setBackgroundRes(R.id.tv_follow, R.drawable.agora_thank_user_follow_bg_15);
        }
        // Rank follows list order, so the data must already be sorted by rank.
        switch (helper.getAdapterPosition()) {
            case 0:
                helper.setImageResource(R.id.iv_user_rank_icon, R.mipmap.agora_liveroom_close_no_1);
                break;
            case 1:
                helper.setImageResource(R.id.iv_user_rank_icon, R.mipmap.agora_liveroom_close_no_2);
                break;
            case 2:
                helper.setImageResource(R.id.iv_user_rank_icon, R.mipmap.agora_liveroom_close_no_3);
                break;
            default:
                helper.getView(R.id.tv_user_rank_no).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_user_rank_icon).setVisibility(View.GONE);
                // Positions 3 to 9 (ranks 4 to 10) get a prefix before the number; from position
                // 10 on only the number shows, e.g. position 12 shows "13".
                if (helper.getAdapterPosition() < 10) {
                    helper.setText(R.id.tv_user_rank_no, StringHelper.decode("") + (helper.getAdapterPosition() + 1));
                } else {
                    helper.setText(R.id.tv_user_rank_no, (helper.getAdapterPosition() + 1) + "");
                }
                break;
        }
        // These registrations are what let the activity's OnItemChildClickListener receive taps on
        // the three views.
        helper.addOnClickListener(R.id.tv_chat_message);
        helper.addOnClickListener(R.id.tv_follow);
        helper.addOnClickListener(R.id.user_avatar);
    }
}
