/*
 * Binds medal items to a list row: gift icon, name and price, an avatar only when the item has
 * one, and a shadow overlay toggled by the flag given to the constructor.
 */
package com.dranonor.agora.dialog.liveuserinfo;

import android.text.TextUtils;
import android.widget.ImageView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.MedalInfo;
import com.evdedex.tool.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MedalAdapter extends BaseQuickAdapter<MedalInfo, BaseViewHolder> {

    //是否显示阴影遮罩
    private boolean showShadow;

    public MedalAdapter(boolean flag) {
        super(R.layout.agora_item_media_big);
        showShadow = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, MedalInfo item) {
        ImageView icon = (ImageView) helper.getView(R.id.iv_media_icon);
        ImageLoader.loadWithPlaceholder(mContext, item.getGift_icon(), icon);
        helper.setText(R.id.tv_name, item.getGift_name());
        helper.setText(R.id.tv_price, item.getGift_price());
        // setGone shows the view when its flag is true and hides it with GONE otherwise, so an
        // empty or null avatar url removes the avatar from the row.
        if (TextUtils.isEmpty(item.getUser_avatar())) {
            helper.setGone(R.id.iv_avatar, false);
        } else {
            helper.setGone(R.id.iv_avatar, true);
            ImageView iv_avatar = (ImageView) helper.getView(R.id.iv_avatar);
            ImageLoader.loadWithPlaceholder(mContext, item.getUser_avatar(), iv_avatar);
        }
        // The same constructor flag applies to every row.
        helper.setGone(R.id.v_shadow, showShadow);
    }
}
