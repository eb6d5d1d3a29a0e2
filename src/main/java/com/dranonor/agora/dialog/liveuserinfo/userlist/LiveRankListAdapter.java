/*
 * Binds live-room user entries into rank-list rows whose layout depends on adapter position. The
 * item view holds two blocks, and each bind shows one and hides the other. Position 0 fills the
 * first-place block. Positions 1 and 2 get rank icons and ring backgrounds in the default block,
 * and later positions show a numeric rank instead. Every row shows the avatar, the nickname and a
 * coin line rendered from HTML.
 */
package com.dranonor.agora.dialog.liveuserinfo.userlist;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.tool.ImageLoader;
import com.dranonor.agora.R;
import com.dranonor.agora.bean.LiveRoomUserListInfo;
import com.pelvirix.StringHelper;
import com.mivatia.base.util.AppStringUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LiveRankListAdapter extends BaseQuickAdapter<LiveRoomUserListInfo, BaseViewHolder> {


    public LiveRankListAdapter(RecyclerView recyclerView) {
        super(R.layout.agora_item_liveroom_rank_userlist);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRoomUserListInfo item) {

        // Both blocks live in the same recycled item view, so each branch sets the visibility of
        // both. Otherwise a holder reused from the first row would keep its first-place block
        // showing under a later entry.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.ll_first_item).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_default_item).setVisibility(View.GONE);
            ImageLoader.loadWithPlaceholder(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.civ_live_first_avatar));
            helper.setText(R.id.tv_live_first_username, item.getNickname());

            // The coin text is built from decoded fragments, the coin value and the app's user
            // unit. It is then parsed by Html.fromHtml, so any markup in the fragments is rendered
            // rather than shown as text.
            String coin_html = StringHelper.decode("") + item.getCoin() + StringHelper.decode("") + AppStringUtil.getInstance().getAppUserUnit();
            helper.setText(R.id.tv_live_first_coin, Html.fromHtml(coin_html));


        } else {
            // The rank icon and the rank number share one slot. Each branch explicitly hides one
            // and shows the other, because a recycled holder may arrive in the opposite state.
            if (helper.getAdapterPosition() == 1) {
                helper.setBackgroundRes(R.id.rl_rank_list_avatar_bg, R.mipmap.agora_userlist_rank_no2_bg);
                helper.setImageResource(R.id.im_rank_list_icon, R.mipmap.agora_userlist_rank_no2);
                helper.getView(R.id.tv_rank_list_number).setVisibility(View.GONE);
                helper.getView(R.id.im_rank_list_icon).setVisibility(View.VISIBLE);
            } else if (helper.getAdapterPosition() == 2) {
                helper.setBackgroundRes(R.id.rl_rank_list_avatar_bg, R.mipmap.agora_userlist_rank_no3_bg);
                helper.setImageResource(R.id.im_rank_list_icon, R.mipmap.agora_userlist_rank_no3);
                helper.getView(R.id.tv_rank_list_number).setVisibility(View.GONE);
                helper.getView(R.id.im_rank_list_icon).setVisibility(View.VISIBLE);
            } else {
                // A background resource of 0 clears the second- or third-place ring that a
                // recycled holder may still carry.
                helper.setBackgroundRes(R.id.rl_rank_list_avatar_bg, 0);
                helper.getView(R.id.im_rank_list_icon).setVisibility(View.GONE);
                helper.getView(R.id.tv_rank_list_number).setVisibility(View.VISIBLE);
                // The displayed rank is one-based: the row at position 3 shows 4 after the decoded
                // prefix.
                helper.setText(R.id.tv_rank_list_number, StringHelper.decode("") + (helper.getAdapterPosition() + 1));
            }
            helper.getView(R.id.ll_first_item).setVisibility(View.GONE);
            helper.getView(R.id.ll_default_item).setVisibility(View.VISIBLE);
            ImageLoader.loadWithPlaceholder(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.civ_live_list_avatar));
            helper.setText(R.id.tv_live_list_username, item.getNickname());
            String coin_html = StringHelper.decode("") + item.getCoin() + StringHelper.decode("") + AppStringUtil.getInstance().getAppUserUnit();
            helper.setText(R.id.tv_live_list_coin, Html.fromHtml(coin_html));

        }


    }


}
