/*
 * Binds medals into achievement grid cells, each showing the medal's name and either its normal
 * icon or its gray icon.
 */
package com.dranonor.agora.medal.list.adapter;

import android.widget.ImageView;

import com.dranonor.agora.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvora.usermanager.model.MedalBean;
import com.evdedex.tool.ImageLoader;

public class AchievementMedalAdapter extends BaseQuickAdapter<MedalBean, BaseViewHolder> {


    public AchievementMedalAdapter() {
        super(R.layout.agora_item_achievement_medal);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedalBean item) {
        // Only an is_get of 1 counts as obtained; any other value, such as 0, loads the gray icon.
        if (item.getIs_get() == 1){
            ImageLoader.loadWithPlaceholder(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_medal_icon));
        }else {
            ImageLoader.loadWithPlaceholder(mContext, item.getIcon_gray(), (ImageView) helper.getView(R.id.iv_medal_icon));
        }
        helper.setText(R.id.tv_medal_name, item.getName());
    }
}
