/*
 * Binds each recommended user bean to one card: online status, avatar, background, name, an
 * optional profession, sign, two prices with their unit, and an optional row of tags. It also
 * stores the bean as the card's view tag, which HeartSelectActivity reads when that card becomes
 * the top card.
 */
package com.minetro.makefriend.business.heart.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetro.makefriend.R;
import com.minetro.makefriend.bean.GetRecommendUserListRespBean;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.LiveStatusTagView;

import java.util.List;

/**
 * 卡片适配器
 */
class HeartSelectAdapter extends BaseQuickAdapter<GetRecommendUserListRespBean.ListsBean, BaseViewHolder> {

    public HeartSelectAdapter() {
        super(R.layout.makefriend_layout_item_heart_select_anchor);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetRecommendUserListRespBean.ListsBean item) {
        LiveStatusTagView live_status = helper.getView(R.id.live_status);
        // The status tag is chosen from the bean's online status value.
        live_status.setLiveStatus(LiveStatusTagView.LiveStatus.getInstance(item.getOnline_status()));
        ImageView imageViewAvatar = helper.getView(R.id.iv_avatar);
        ImageView imageViewBackground = helper.getView(R.id.iv_background);
        ImageLoader.loadWithPlaceholder(mContext, item.getAvatar(), imageViewAvatar);
        ImageLoader.loadWithPlaceholder(mContext, item.getCall_images(), imageViewBackground);
        helper.setText(R.id.tv_name, item.getIUserName());
        String type = item.getProfession_tags();
        // An empty or null profession hides the occupation text. The else branch shows it again,
        // because views are recycled.
        if (TextUtils.isEmpty(type)) {
            helper.getView(R.id.tv_occupation).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_occupation).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_occupation, type);
        }
        helper.setText(R.id.tv_des, item.getIUserSign());
        // Adding an empty string turns the numeric prices into text for setText.
        helper.setText(R.id.tv_call_price_top, item.getRicePrice() + "");
        helper.setText(R.id.tv_call_price_bottom, item.getPrice() + "");

        // Both prices show the same unit name.
        helper.setText(R.id.tv_call_price_top_unit, item.getPrice_gold_name());
        helper.setText(R.id.tv_call_price_bottom_unit, item.getPrice_gold_name());


RecyclerView rcvTags = helper.getView(R.id.rcv_tags);
        List<String> tagList = item.getMy_tags();
        // A null or empty tag list hides the tag row. Otherwise every bind creates a new
        // single-row horizontal layout and a new tag adapter for that list.
        if (tagList != null && !tagList.isEmpty()) {
        helper.setVisible(R.id.rcv_tags,true);
        // 单行横向排列的LayoutManager
        rcvTags.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));

        // 设置Adapter
        rcvTags.setAdapter(new HeartSelectTagItemAdapter(tagList));
        } else {
        helper.setVisible(R.id.rcv_tags,false);
        }


        // Set on every bind so a recycled view always carries the bean it currently shows.
        helper.itemView.setTag(item);
    }
}
