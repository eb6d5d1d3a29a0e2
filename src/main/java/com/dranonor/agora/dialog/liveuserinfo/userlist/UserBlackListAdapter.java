/*
 * Binds each UserBlackInfo row of a RecyclerView list: the avatar with a placeholder, the name,
 * the id text, and the user grade shown as text over a background chosen for that level. When the
 * adapter's mode is 1, the row's action button is hidden for every row. Otherwise the button stays
 * clickable, and taps on it are forwarded to the owner's item-child click listener.
 */
package com.dranonor.agora.dialog.liveuserinfo.userlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.UserBlackInfo;
import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.bitmap.BitmapUtils;

public class UserBlackListAdapter extends BaseQuickAdapter<UserBlackInfo, BaseViewHolder> {

    /**
     * Set once in the constructor, so every row bound by this adapter gets the same button
     * visibility.
     */
    private int mode;

    public UserBlackListAdapter(RecyclerView parent, int mode) {
        super(R.layout.agora_item_liveroom_userlist);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBlackInfo item) {
        ImageLoader.loadWithPlaceholder(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.civ_live_list_avatar));
        helper.setText(R.id.tv_live_list_username, item.getNickname());
        helper.setText(R.id.tv_user_grade, "" + item.getUser_grade());
        helper.setText(R.id.tv_user_id, StringHelper.decode("") + item.getUser_id());
        helper.setText(R.id.tv_live_list_set_mute, StringHelper.decode(""));
        TextView iconLevel = helper.getView(R.id.tv_user_grade);
        int level = item.getUser_grade();
        if (mode == 1) {
            helper.getView(R.id.tv_live_list_set_mute).setVisibility(View.GONE);
        }
        // BitmapUtils picks the grade view's background drawable from the same level whose number
        // was set as its text.
        iconLevel.setBackgroundResource(BitmapUtils.getLevelIcon(level,false));
        helper.addOnClickListener(R.id.tv_live_list_set_mute);
        helper.setGone(R.id.tv_user_number, true);
    }
}
