/*
 * Binds each LiveManagerInfo row of a RecyclerView list. It loads the avatar with a placeholder,
 * fills the name and id texts, and shows the numeric user grade over a background chosen for that
 * level. It also registers the row's mute button, so taps on it reach the owning list's item-child
 * click listener.
 */
package com.dranonor.agora.dialog.liveuserinfo.userlist;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.LiveManagerInfo;
import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.bitmap.BitmapUtils;

public class LiveManagerListAdapter extends BaseQuickAdapter<LiveManagerInfo, BaseViewHolder> {

    public LiveManagerListAdapter(RecyclerView parent) {
        super(R.layout.agora_item_liveroom_managerlist);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveManagerInfo item) {
        ImageLoader.loadWithPlaceholder(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.civ_live_list_avatar));
        helper.setText(R.id.tv_live_list_username, item.getNickname());
        helper.setText(R.id.tv_user_grade, "" + item.getNickname());
        helper.setText(R.id.tv_user_id, StringHelper.decode("") + item.getUid());
        // The grade view ends up showing the level number as text, and BitmapUtils picks its
        // background drawable from the same level.
        TextView iconLevel = helper.getView(R.id.tv_user_grade);
        int level = item.getUser_grade();
        String levelText = "" + level;
        iconLevel.setText(levelText);
        iconLevel.setBackgroundResource(BitmapUtils.getLevelIcon(level, false));
        // Registering this child id makes BaseQuickAdapter forward taps on the button, with the
        // row position, to the OnItemChildClickListener set by the owner.
        helper.addOnClickListener(R.id.tv_live_list_set_mute);
    }
}
