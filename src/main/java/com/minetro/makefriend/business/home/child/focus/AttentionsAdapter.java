/*
 * Fills a strip of followed users from LiveInfoBean items, capping it at five tiles where the last
 * one is a "more" entry. getItemCount sets the cap by editing the adapter's own data list. convert
 * later finds the bean flagged as more and draws it as the more tile instead of a user. User tiles
 * show avatar, name and an online-state badge. Tapping a user tile opens either a live room route
 * or that user's home page.
 */
package com.minetro.makefriend.business.home.child.focus;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetro.makefriend.NavigationHelper;
import com.minetro.makefriend.R;
import com.minetro.makefriend.bean.LiveInfoBean;
import com.dranono.router.RouteBuilder;
import com.dranono.router.Router;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.shapeview.YRCircleImageView;

import java.util.List;

public class AttentionsAdapter extends BaseQuickAdapter<LiveInfoBean, BaseViewHolder> {

    /**
     * Set once the extra more bean has been appended, so repeated getItemCount calls add it only
     * once.
     */
    private boolean isAdd;

    public AttentionsAdapter() {
        super(R.layout.makefriend_layout_attentions);
    }

    @Override
    public int getItemCount() {
        // Edits the list in place. With 7 items, the bean at index 4 is flagged as more and 5 is
        // returned, so indexes 5 and 6 are never shown. With 2 items, a new more bean is appended
        // on the first call and 3 is returned from then on.
        List<LiveInfoBean> mData = getData();
        if (mData.size() > 4) {
            LiveInfoBean liveInfoBean = mData.get(4);
            liveInfoBean.setMore(true);
            return 5;
        } else {
            if (!isAdd) {
                isAdd = true;
                LiveInfoBean liveInfoBean = new LiveInfoBean();
                liveInfoBean.setMore(true);
                mData.add(liveInfoBean);
            }
        }
        return mData.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveInfoBean item) {
        // The more tile reuses the same header view, with a fixed icon and a router target instead
        // of user data.
        if (item.isMore()) {
            helper.setImageResource(R.id.avatar, R.drawable.makefriend_follow_latestvisit_more);
            helper.setText(R.id.tv_name, StringHelper.decode(""));
            helper.setOnClickListener(R.id.rl_header, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.getInstance().match(StringHelper.decode("")).navigate(mContext);
                }
            });
        } else {
            helper.setText(R.id.tv_name, item.getNickname());
            YRCircleImageView imageView = helper.getView(R.id.avatar);
            ImageLoader.loadWithPlaceholder(mContext, item.getAvatar(), imageView);
            int online_status = item.getOnline_status();
            ImageView state = helper.getView(R.id.iv_state);

            // Status 1 and 3 show the free or busy badge. Status 4 calls setGone with true, which
            // in this adapter library makes the live icons visible. Other values leave the views
            // as the recycled holder had them.
            switch (online_status) {
                case 1:
                    state.setVisibility(View.VISIBLE);
                    state.setImageResource(R.drawable.makefriend_state_p_free);
                    break;
                case 3:
                    state.setVisibility(View.VISIBLE);
                    state.setImageResource(R.drawable.makefriend_state_icon_busy);
                    break;
                case 4:
                    helper.setGone(R.id.iv_live_state, true);
                    helper.setGone(R.id.iv_live, true);
                    break;
                default:
                    break;
            }

            helper.setOnClickListener(R.id.rl_header, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Live users (status 4) go through the router with their record id and
                    // FLAG_ACTIVITY_CLEAR_TOP, which brings back an existing instance of the
                    // target activity already in the back stack. Everyone else opens their user
                    // home by user id.
                    if (online_status==4){
                        RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
                        routeBuilder.withString(StringHelper.decode(""),String.valueOf(item.getRecord_id()));
                        routeBuilder.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        routeBuilder.navigate(mContext);
                    }else {
                        NavigationHelper.toUserCenterHome(mContext, item.getUser_id() + "");
                    }
                }
            });
        }
    }
}
