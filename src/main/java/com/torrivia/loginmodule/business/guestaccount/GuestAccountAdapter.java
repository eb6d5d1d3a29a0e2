package com.torrivia.loginmodule.business.guestaccount;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torrivia.loginmodule.bean.LoginAccountListRespBean;
import com.mjaa.aajm.R;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.bitmap.BitmapUtils;

/**
 * Renders guest accounts with avatar, nickname, level badge and a selection indicator. It tracks
 * one selected position, which starts at 0, so the first account is preselected.
 */
public class GuestAccountAdapter extends BaseQuickAdapter<LoginAccountListRespBean.UserListEntity, BaseViewHolder> {

    private int selectedPosition = 0;

    public GuestAccountAdapter() {
        super(R.layout.loginmodule_select_guest_account_list_item);
    }

    /**
     * Does not refresh any rows; callers must call notifyDataSetChanged to move the indicator.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginAccountListRespBean.UserListEntity item) {
        ImageLoader.loadWithPlaceholder(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, item.getNickName());
        int lv = item.getLvDrawableResId();
        helper.setBackgroundRes(R.id.iv_user_lv, BitmapUtils.getLevelIcon(lv, false));
        // The same grade picks the badge background and is printed on it, so grade 5 shows the
        // icon getLevelIcon returns for 5, with the text 5.
        helper.setText(R.id.iv_user_lv, lv + "");
        helper.getView(R.id.view_select).setSelected(selectedPosition == helper.getAdapterPosition());
        // Registers the row background for child clicks, which is what fires the activity's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.ll_select_item_bg);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
