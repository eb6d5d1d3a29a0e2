/*
 * Binds one live-room record to a square grid cell. It sets the anchor name, online count, city
 * and grade text, then loads the cover and mark images. It also shows or hides the PK and wish
 * badges, and sets a level icon taken from the numeric grade.
 */
package com.renmerio.livemodule.livelist.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmerio.livemodule.R;
import com.renmerio.livemodule.bean.GetLiveRoomInfoRespBean;
import com.evdedex.tool.DeviceUtils;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.bitmap.BitmapUtils;

public class LiveListAdapter extends BaseQuickAdapter<GetLiveRoomInfoRespBean.LiveRoomInfoBean, BaseViewHolder> {

    public LiveListAdapter() {
        super(R.layout.livelist_layout_live_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetLiveRoomInfoRespBean.LiveRoomInfoBean item) {
        helper.setText(R.id.tv_anchor, item.getNickname());
        helper.setText(R.id.tv_views, item.getOnline_num());
        RelativeLayout relativeLayout = helper.getView(R.id.rl_main_live_item);
        // The cast requires the cell's root to sit inside a LinearLayout in the item layout, since
        // its params are treated as LinearLayout.LayoutParams.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();

        // square cell, two per row
        int width = DeviceUtils.getScreenWidth(mContext)  - DeviceUtils.dpToPx(mContext, 17.0F);
        layoutParams.width = width / 2;
        layoutParams.height = width / 2;
        relativeLayout.setLayoutParams(layoutParams);

        ImageView icon = helper.getView(R.id.iv_background);
        String thumb = item.getLive_cover();

        // A null cover URL skips loading, so the view keeps whatever image it already holds.
        if (thumb != null) {
            ImageLoader.loadWithPlaceholder(mContext, thumb, icon);
        }

        // setGone here takes a "visible" flag, so the PK badge shows only when pk_status is 2 and
        // is gone for every other value.
        if (item.getPk_status() == 2) {
            helper.setGone(R.id.iv_pk_tag, true);
        } else {
            helper.setGone(R.id.iv_pk_tag, false);
        }

        if (!TextUtils.isEmpty(item.getMark_url())) {
            helper.getView(R.id.iv_mark_icon).setVisibility(View.VISIBLE);
            ImageLoader.loadWithPlaceholder(mContext, item.getMark_url(), helper.getView(R.id.iv_mark_icon));
        } else {
            helper.getView(R.id.iv_mark_icon).setVisibility(View.GONE);
        }

        // The wish badge is visible only for draw_status 1.
        if (1 == item.getDraw_status()) {
            helper.setGone(R.id.iv_anchor_wish, true);
        } else {
            helper.setGone(R.id.iv_anchor_wish,false);
        }

        helper.setText(R.id.tv_city, item.getArea());
        helper.setText(R.id.tv_level, item.getAnchor_grade());
        ImageView level = helper.getView(R.id.iv_level);
        // An empty or null grade stops before the level icon is set; a non-empty grade must be a
        // base-10 integer string, or parseInt throws.
        if (TextUtils.isEmpty(item.getAnchor_grade())) {
            return;
        }

        level.setBackgroundResource(BitmapUtils.getLevelIcon(Integer.parseInt(item.getAnchor_grade()), true));

    }
}
