/*
 * Binds one UserItemData to each row of userinfo_item_all_follow, showing the avatar, nickname, a
 * status area chosen by online_status, a star image chosen by star_rating and a level badge.
 * BaseQuickAdapter inflates the layout and calls convert each time a row is bound. Rows are
 * recycled, so convert sets the visibilities it depends on again on every bind. The level shown
 * also depends on the logged-in user, which is read from UserInfoManager on each bind.
 */
package com.miroza.userinfo.business.child.checkfriend;

import com.evdedex.tool.ImageLoader;
import com.pelvora.usermanager.UserInfoManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevia.uikit.bitmap.BitmapUtils;
import com.quanevia.uikit.shapeview.YRCircleImageView;
import com.miroza.userinfo.R;
import com.miroza.userinfo.bean.UserItemData;

public class AllFollowAdapter extends BaseQuickAdapter<UserItemData, BaseViewHolder> {

    public AllFollowAdapter() {
        super(R.layout.userinfo_item_all_follow);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UserItemData item) {
        YRCircleImageView imageView = helper.getView(R.id.avatar);
        String url = item.getAvatar();
        // A null avatar skips the load call entirely.
        if (url != null) {
            ImageLoader.loadWithPlaceholder(mContext, url, imageView);
        }
        helper.setText(R.id.tv_dynamic_name, item.getNickname());

        // tv_des is hidden first, so statuses 1 and 3, which never touch it, show no description,
        // while status 4 and the default branch turn it back on. In setGone, true means VISIBLE
        // and false means GONE.
        helper.setGone(R.id.tv_des, false);
//        空闲放在麦上为1 直播为 4
        int onlineStatus = item.getOnline_status();
        // Example: status 1 shows the free icon in iv_state with both live views gone. Status 4
        // shows ext_info and both live views, with iv_state gone. Status 2 falls to default and
        // shows only tv_des.
        switch (onlineStatus) {
            case 1: {
                helper.setGone(R.id.iv_live_state, false);
                helper.setGone(R.id.iv_live, false);
                helper.setGone(R.id.iv_state, true);
                helper.setImageResource(R.id.iv_state, R.drawable.userinfo_state_p_free);
                break;
            }
            case 3: {
                helper.setGone(R.id.iv_live_state, false);
                helper.setGone(R.id.iv_live, false);
                helper.setGone(R.id.iv_state, true);
                helper.setImageResource(R.id.iv_state, R.drawable.userinfo_state_icon_busy);
                break;
            }
            case 4: {
                helper.setGone(R.id.tv_des, true);
                helper.setText(R.id.tv_des, item.getExt_info());
                helper.setGone(R.id.iv_state, false);
                helper.setGone(R.id.iv_live_state, true);
                helper.setGone(R.id.iv_live, true);
                break;
            }
            default: {
                helper.setGone(R.id.tv_des, true);
                helper.setText(R.id.tv_des, item.getExt_info());
                helper.setGone(R.id.iv_state, false);
                helper.setGone(R.id.iv_live_state, false);
                helper.setGone(R.id.iv_live, false);
                break;
            }
        }
        // Ratings 1 to 6 each pick the matching star drawable; 0 and any other value set no image.
        switch (item.getStar_rating()) {
            case 0: {
                break;
            }
            case 1: {
                helper.setImageResource(R.id.iv_star, R.drawable.base_one_star);
                break;
            }
            case 2: {
                helper.setImageResource(R.id.iv_star, R.drawable.base_two_star);
                break;
            }
            case 3: {
                helper.setImageResource(R.id.iv_star, R.drawable.base_three_star);
                break;
            }
            case 4: {
                helper.setImageResource(R.id.iv_star, R.drawable.base_four_star);
                break;
            }
            case 5: {
                helper.setImageResource(R.id.iv_star, R.drawable.base_five_star);
                break;
            }
            case 6: {
                helper.setImageResource(R.id.iv_star, R.drawable.base_six_star);
                break;
            }
        }
//        等级
        boolean isParent = UserInfoManager.getInstance(mContext).getUserInfo().isLiveGoddess();
        int level;
        // If the logged-in user is not a live goddess, the row shows the item's anchor_grade,
        // otherwise its user_grade. The negated flag given to getLevelIcon is true exactly when
        // anchor_grade is shown.
        if (!isParent) {
            level = item.getAnchor_grade();
        } else {
            level = item.getUser_grade();
        }
        helper.setBackgroundRes(R.id.rl_level, BitmapUtils.getLevelIcon(level, !isParent));
        // Concatenating with an empty string selects the CharSequence overload of setText; a bare
        // int would be read as a string resource id.
        helper.setText(R.id.tv_level, level + "");

    }
}
