package com.dranonor.agora.dialog.liveuserinfo;

import android.widget.ImageView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.MedalInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;

public class MedalAdapter extends BaseQuickAdapter<MedalInfo, BaseViewHolder> {

    private boolean showShadow;
    public MedalAdapter(boolean showShadow) {
        super(R.layout.agora_item_media);
        this.showShadow = showShadow;
    }

    @Override
    protected void convert(BaseViewHolder helper, MedalInfo item) {
        ImageView iv_gameicon = helper.getView(R.id.iv_media_icon);
        ImageLoader.loadWithPlaceholder(mContext, item.getGift_icon(),iv_gameicon);
        helper.setText(R.id.tv_name, item.getGift_name());
        helper.jmjjjmaa(R.id.v_shadow, showShadow);
    }
}
