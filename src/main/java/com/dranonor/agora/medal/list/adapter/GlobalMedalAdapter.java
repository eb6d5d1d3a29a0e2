/*
 * Binds each medal's icon, name and remark into a global medal row; the normal icon is loaded
 * whether or not the medal is obtained.
 */
package com.dranonor.agora.medal.list.adapter;

import android.widget.ImageView;

import com.dranonor.agora.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvora.usermanager.model.MedalBean;
import com.evdedex.tool.ImageLoader;

public class GlobalMedalAdapter extends BaseQuickAdapter<MedalBean, BaseViewHolder> {

    public GlobalMedalAdapter() {
        super(R.layout.agora_item_global_medal);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedalBean item) {
        ImageLoader.loadWithPlaceholder(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_medal_icon));
        helper.setText(R.id.tv_medal_name, item.getName());
        helper.setText(R.id.tv_medal_remark, item.getRemark());
    }
}
