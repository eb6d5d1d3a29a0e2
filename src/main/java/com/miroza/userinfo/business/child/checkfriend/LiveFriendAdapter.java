/*
 * Binds LiveInfoBean entries into userinfo_layout_attentions rows. Each row loads the avatar,
 * picks a pair of badge images from online_status and live_status, and registers a click on
 * rl_header. That click opens either a live room by record_id or the user's page by user_id. A new
 * listener capturing the row's item is installed on every bind, so a recycled row navigates for
 * the item it currently shows.
 */
package com.miroza.userinfo.business.child.checkfriend;

import android.content.Intent;
import android.view.View;

import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.shapeview.YRCircleImageView;
import com.miroza.userinfo.NavigationHelper2;
import com.miroza.userinfo.R;
import com.miroza.userinfo.bean.LiveInfoBean;

public class LiveFriendAdapter extends BaseQuickAdapter<LiveInfoBean, BaseViewHolder> {

    public LiveFriendAdapter() {
        super(R.layout.userinfo_layout_attentions);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LiveInfoBean item) {
        YRCircleImageView imageView = helper.getView(R.id.avatar);
        ImageLoader.loadWithPlaceholder(mContext, item.getAvatar(), imageView);
//                空闲放在麦上为1 直播为 4
        int onlineStatus = item.getOnline_status();
        // Status 4 shows both badges with the live background and live tag. Any other status shows
        // the nolive background and liao tag only when live_status and online_status are both 1.
        // For example, online 1 with live_status 0 hides both badges.
        switch (onlineStatus) {
            case 4: {
                helper.setGone(R.id.iv_live_state, true);
                helper.setGone(R.id.iv_state_live, true);
                helper.setImageResource(R.id.iv_state_live, R.drawable.userinfo_state_live_bg);
                helper.setImageResource(R.id.iv_live_state, R.drawable.userinfo_follow_tag_live);
                break;
            }
            default: {
                if (item.getLive_status() == 1 && onlineStatus == 1) {
                    helper.setGone(R.id.iv_live_state, true);
                    helper.setGone(R.id.iv_state_live, true);
                    helper.setImageResource(R.id.iv_state_live, R.drawable.userinfo_state_nolive_bg);
                    helper.setImageResource(R.id.iv_live_state, R.drawable.userinfo_follow_tag_liao);
                } else {
                    helper.setGone(R.id.iv_live_state, false);
                    helper.setGone(R.id.iv_state_live, false);
                }
                break;
            }
        }

        helper.setOnClickListener(R.id.rl_header, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 4 routes through Router with record_id as a string extra and
                // FLAG_ACTIVITY_CLEAR_TOP. With that flag, an instance of the target activity
                // already in the task is brought forward and those above it are closed.
                if (item.getOnline_status() == 4) {
                    RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
                    routeBuilder.putExtra(StringHelper.decode(""), String.valueOf(item.getRecord_id()));
                    routeBuilder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    routeBuilder.navigate(mContext);
                } else {
                    // Every other status opens the user's router path, built from user_id as a
                    // string.
                    NavigationHelper2.openRouterPath(mContext, "" + item.getUser_id());
                }
            }
        });
    }
}
