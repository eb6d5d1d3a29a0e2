/*
 * Binds live-room user entries into rows showing the avatar, the nickname, the grade on a level
 * background, the uid and a rank label. The mode given at construction can hide the mute button.
 * Taps on that button are routed to the adapter's item-child click listener.
 */
package com.dranonor.agora.dialog.liveuserinfo.userlist;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.tool.ImageLoader;
import com.dranonor.agora.R;
import com.dranonor.agora.bean.LiveRoomUserListInfo;
import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanevia.uikit.bitmap.BitmapUtils;

public class LiveUserListAdapter extends BaseQuickAdapter<LiveRoomUserListInfo, BaseViewHolder> {

    // 1 hides the mute button
    private int mode = 0;

    public LiveUserListAdapter(RecyclerView recyclerView, int mode) {
        super(R.layout.agora_item_liveroom_userlist);
        this.mode = mode;

    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRoomUserListInfo item) {
        ImageLoader.loadWithPlaceholder(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.civ_live_list_avatar));
        helper.setText(R.id.tv_live_list_username, item.getNickname());
        helper.setText(R.id.tv_user_grade, "" + item.getUser_grade());
        helper.setText(R.id.tv_user_id, StringHelper.decode("") + item.getUid());
        TextView mTvUserLevel = helper.getView(R.id.tv_user_grade);
        int levelValue = item.getUser_grade();
        // Mode is fixed per adapter instance, so in mode 1 the button is hidden on every row this
        // adapter binds.
        if (mode == 1) {
            helper.getView(R.id.tv_live_list_set_mute).setVisibility(View.GONE);
        }
        // The grade number is drawn over a background resource that BitmapUtils.getLevelIcon picks
        // from the grade value.
        mTvUserLevel.setBackgroundResource(BitmapUtils.getLevelIcon(levelValue, false));
        // Registers the mute view, so taps on it reach the OnItemChildClickListener with the row
        // position rather than the item click listener.
        helper.addOnClickListener(R.id.tv_live_list_set_mute);
        // The first three positions get HTML labels parsed from decoded strings. Later rows show a
        // plain one-based number, for example position 5 shows "6".
        if (helper.getAdapterPosition() == 0) {
            helper.setText(R.id.tv_user_number, Html.fromHtml(StringHelper.decode("")));
        } else if (helper.getAdapterPosition() == 1) {
            helper.setText(R.id.tv_user_number, Html.fromHtml(StringHelper.decode("")));
        } else if (helper.getAdapterPosition() == 2) {
            helper.setText(R.id.tv_user_number, Html.fromHtml(StringHelper.decode("")));
        } else {
            helper.setText(R.id.tv_user_number, "" + (helper.getAdapterPosition() + 1));
        }
    }


}
