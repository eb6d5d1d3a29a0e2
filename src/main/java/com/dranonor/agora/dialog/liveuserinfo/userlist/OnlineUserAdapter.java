/*
 * Binds each online-user entry to a row: nickname, avatar, grade text on a level-based background,
 * a uid line, an optional icon and an optional guardian name label. guardType is fixed at
 * construction and sets the icon view's visibility first. The later icon check then sets that
 * visibility again for every item.
 */
package com.dranonor.agora.dialog.liveuserinfo.userlist;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.LiveRoomOnlineUserBean;
import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.StrokeTextView;
import com.quanevia.uikit.bitmap.BitmapUtils;

public class OnlineUserAdapter extends BaseQuickAdapter<LiveRoomOnlineUserBean, BaseViewHolder> {

    /**
     * Fixed per adapter; 0 hides the guard flag view and any other value shows it, before the
     * per-item icon check runs.
     */
    private int guardType;

    public OnlineUserAdapter(int type) {
        super(R.layout.agora_item_liveroom_online_userlist);
        guardType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRoomOnlineUserBean item) {
        if (guardType == 0) {
            helper.getView(R.id.iv_member_guard_flag_bg).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_member_guard_flag_bg).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_name, item.getNickname());
        ImageLoader.loadWithPlaceholder(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.civ_live_list_avatar));
        helper.setText(R.id.tv_user_grade, String.valueOf(item.getUser_grade()));
        helper.setText(R.id.tv_user_id, StringHelper.decode("") + item.getUid());
        // This is the same view handled at the top; both branches below set its visibility again,
        // so the item's icon decides what is finally shown.
        ImageView iconView = helper.getView(R.id.iv_member_guard_flag_bg);
        if (!TextUtils.isEmpty(item.getIcon())) {
            iconView.setVisibility(View.VISIBLE);
            ImageLoader.loadWithPlaceholder(mContext, item.getIcon(), iconView);
        } else {
            iconView.setVisibility(View.GONE);
        }

        TextView gradeView = helper.getView(R.id.tv_user_grade);
        // The background drawable is chosen from the user's grade, with false passed as the second
        // argument.
        gradeView.setBackgroundResource(BitmapUtils.getLevelIcon(item.getUser_grade(), false));
        StrokeTextView guardianView = helper.getView(R.id.tv_member_short_name);
        // Any non-zero guardian value shows the name label; zero hides it so a recycled row does
        // not keep an old label.
        if (item.getUser_guardian() != 0) {
            guardianView.setText(item.getName());
            guardianView.setVisibility(View.VISIBLE);
        } else {
            guardianView.setVisibility(View.GONE);
        }
    }
}
