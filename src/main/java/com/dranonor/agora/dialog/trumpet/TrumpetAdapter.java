/*
 * Binds trumpet entries into a vertical list, each row showing an icon and the entry's name.
 */
package com.dranonor.agora.dialog.trumpet;

import android.widget.ImageView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.TrumpetBean;
import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;

public class TrumpetAdapter extends BaseQuickAdapter<TrumpetBean, BaseViewHolder> {

    public TrumpetAdapter() {
        super(R.layout.agora_layout_select_trumpet_pop_window_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrumpetBean item) {
        // One specific entry shows the bundled icon instead of its image URL
        if (StringHelper.decode("").equals(item.getName())) {
            ImageLoader.loadResource(mContext, R.mipmap.agora_ic_trumpet_normal,
                (ImageView) helper.getView(R.id.iv_trumpet));
        } else {
            ImageLoader.loadWithPlaceholder(mContext, item.getImg_url(),
                (ImageView) helper.getView(R.id.iv_trumpet));
        }
        // The name is set on every row, including the special entry.
        helper.setText(R.id.tv_trumpet, item.getName());
    }
}
