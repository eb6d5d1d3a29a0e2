/*
 * Binds each UserItemData row of the track list to its item layout: avatar, nickname, a follow
 * button shown only for users not yet followed, online-state icons and a description chosen by
 * online_status, a star image from star_rating, and a level badge whose grade depends on whether
 * the current account is a live goddess. Taps on the delete text and on the follow button are
 * registered as child clicks, so whatever owns the adapter handles them.
 */
package com.miroza.userinfo.business.child.checkfriend;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvora.usermanager.UserInfoManager;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.bitmap.BitmapUtils;
import com.quanevia.uikit.shapeview.YRCircleImageView;
import com.miroza.userinfo.R;
import com.miroza.userinfo.bean.UserItemData;

public class UserTrackAdapter extends BaseQuickAdapter<UserItemData, BaseViewHolder> {

    /**
     * Every row inflates the same item layout; the base adapter calls convert once per bound
     * position, recycled rows included.
     */
    public UserTrackAdapter() {
        super(R.layout.userinfo_item_track);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserItemData item) {

        final YRCircleImageView avatar = helper.getView(R.id.avatar);
        // These register tv_delete and iv_follow with the adapter's item-child click listener, so
        // the code that owns the adapter decides what deleting or following does.
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.iv_follow);

        String avatar1 = item.getAvatar();
        // A null avatar URL skips loading, which leaves whatever image the view already holds.
        if (avatar1 != null) {
            ImageLoader.loadWithPlaceholder(mContext, avatar1, avatar);
        }

        helper.setText(R.id.tv_dynamic_name, item.getNickname());
        // tv_des starts hidden on every bind; only status 4 and the default branch turn it back
        // on, so statuses 1 and 3 never show it.
        helper.setGone(R.id.tv_des, false);
        ImageView iv_follow = helper.getView(R.id.iv_follow);
        // Only an is_follow of 1 counts as followed and hides the button; 0 or any other value
        // shows it with the follow drawable.
        if (item.getIs_follow() != 1) {
            iv_follow.setVisibility(View.VISIBLE);
            iv_follow.setImageResource(R.drawable.userinfo_latestvisitl_btn_follow);
        } else {
            iv_follow.setVisibility(View.GONE);
        }

        // setGone with true makes a view visible and with false removes it from layout. Status 4
        // shows the extra info and both live icons but no state icon; 1 and 3 show only the state
        // icon; every other status shows the extra info and hides all three icons.
        switch (item.getOnline_status()) {
            case 4:
                helper.setGone(R.id.tv_des, true);
                helper.setText(R.id.tv_des, item.getExt_info());
                helper.setGone(R.id.iv_state, false);
                helper.setGone(R.id.iv_live_state, true);
                helper.setGone(R.id.iv_live, true);
                break;
            case 3:
                //忙碌
                helper.setGone(R.id.iv_live_state, false);
                helper.setGone(R.id.iv_live, false);
                helper.setGone(R.id.iv_state, true);
                helper.setImageResource(R.id.iv_state, R.drawable.userinfo_state_icon_busy);
                break;
            case 1:
                //在线
                helper.setGone(R.id.iv_live_state, false);
                helper.setGone(R.id.iv_live, false);
                helper.setGone(R.id.iv_state, true);
                helper.setImageResource(R.id.iv_state, R.drawable.userinfo_state_p_free);
                break;
            default:
                helper.setGone(R.id.tv_des, true);
                helper.setText(R.id.tv_des, item.getExt_info());
                helper.setGone(R.id.iv_state, false);
                helper.setGone(R.id.iv_live_state, false);
                helper.setGone(R.id.iv_live, false);
                break;
        }

        int star = item.getStar_rating();
        // Only ratings 1 through 6 set an image; any other value leaves iv_star unchanged.
        switch (star) {
            case 6:
                helper.setImageResource(R.id.iv_star, R.drawable.base_six_star);
                break;
            case 5:
                helper.setImageResource(R.id.iv_star, R.drawable.base_five_star);
                break;
            case 4:
                helper.setImageResource(R.id.iv_star, R.drawable.base_four_star);
                break;
            case 3:
                helper.setImageResource(R.id.iv_star, R.drawable.base_three_star);
                break;
            case 2:
                helper.setImageResource(R.id.iv_star, R.drawable.base_two_star);
                break;
            case 1:
                helper.setImageResource(R.id.iv_star, R.drawable.base_one_star);
                break;
        }


        boolean liveGoddess = UserInfoManager.getInstance(mContext).getUserInfo().isLiveGoddess();

        // goddess accounts see the user grade, everyone else the anchor grade
        int level = liveGoddess ? item.getUser_grade() : item.getAnchor_grade();
        // For example, a goddess viewer and a user_grade of 12 give tv_level "12" and the icon
        // from getLevelIcon(12, false); the flag is true only for viewers who are not goddesses.
        helper.setBackgroundRes(R.id.rl_level, BitmapUtils.getLevelIcon(level, !liveGoddess));
        helper.setText(R.id.tv_level, level + "");
    }
}
