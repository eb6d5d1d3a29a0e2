/*
 * Shows banner entries as list rows, each loading the entry's small image with a placeholder into
 * one ImageView and reporting taps on that image as child clicks.
 */
package com.renmerio.livemodule.recommend.ui;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmerio.livemodule.R;
import com.renmerio.livemodule.bean.GetRecommendListRespBean;
import com.evdedex.tool.ImageLoader;

public class BannerAdapter extends BaseQuickAdapter<GetRecommendListRespBean.BannerBean, BaseViewHolder> {

    public BannerAdapter(Context context) {
        super(R.layout.livemodule_item_banner);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetRecommendListRespBean.BannerBean item) {
        ImageView imageView=helper.getView(R.id.iv_banner_bg);
        ImageLoader.loadWithPlaceholder(mContext,item.getImages_small(),imageView);
        // The tap then reaches the owner through the adapter's child-click listener, not through
        // the item-click listener.
        helper.addOnClickListener(R.id.iv_banner_bg);
    }
}
