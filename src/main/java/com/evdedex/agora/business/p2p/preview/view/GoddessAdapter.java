/*
 * Binds each user entry into a grid cell showing nickname, avatar and profession tags. It
 * registers the avatar as a clickable child so that AvChatTipsDialog's child click listener
 * receives avatar taps.
 */
package com.evdedex.agora.business.p2p.preview.view;

import android.text.TextUtils;
import android.widget.ImageView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.CheckCanAvChatResBean;
import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;

public class GoddessAdapter extends BaseQuickAdapter<CheckCanAvChatResBean.GoddessInfo, BaseViewHolder> {

    public GoddessAdapter() {
        super(R.layout.agora_no_can_av_chat_with_goddess_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckCanAvChatResBean.GoddessInfo item) {
        helper.setText(R.id.text_nickname, item.getNickname());
        ImageLoader.loadWithPlaceholder(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.avatar));
        // TextUtils.isEmpty treats null and empty alike, so in either case the fixed decoded
        // fallback text is shown instead of the tags.
        if (TextUtils.isEmpty(item.getProfession_tags())) {
            helper.setText(R.id.text_profession, StringHelper.decode(""));
        } else {
            helper.setText(R.id.text_profession, item.getProfession_tags());
        }
        // Without this registration, taps on the avatar would not reach the adapter's child click
        // listener.
        helper.addOnClickListener(R.id.avatar);
    }

}
