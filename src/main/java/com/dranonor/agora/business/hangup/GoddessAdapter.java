/*
 * Binds each GoddessItem to one agora_hang_up_user_item row. It fills the nickname, the profession
 * with a fixed fallback text, and the avatar, which loads into its ImageView with a placeholder.
 */
package com.dranonor.agora.business.hangup;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dranonor.agora.R;
import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;

import java.util.List;

public class GoddessAdapter extends BaseQuickAdapter<GoddessItem, BaseViewHolder> {

    public GoddessAdapter(List<GoddessItem> data, Context mContext) {
        // The context goes into the inherited mContext field, which convert later hands to
        // ImageLoader.
        super(R.layout.agora_hang_up_user_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoddessItem item) {
        helper.setText(R.id.text_nickname,item.getNickname());

        // A null or zero-length profession shows a fixed decoded text instead.
        if (TextUtils.isEmpty(item.getProfession())) {
            helper.setText(R.id.text_profession,StringHelper.decode(""));
        } else {
            helper.setText(R.id.text_profession,item.getProfession());
        }
        ImageLoader.loadWithPlaceholder(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.avatar));
    }
}
