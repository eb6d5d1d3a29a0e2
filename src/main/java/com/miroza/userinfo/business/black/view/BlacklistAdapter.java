/*
 * Fills each blocked-user row with the avatar, the nickname and a gender badge whose text is the
 * age. Taps on clear_name go to the adapter's child-click listener, and IdBlacklistActivity
 * answers them by passing the row to its presenter's removeItem.
 */
package com.miroza.userinfo.business.black.view;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;
import com.miroza.userinfo.R;
import com.miroza.userinfo.bean.BlackListResBean;
import com.miroza.userinfo.widget.DrawLeftView;

public class BlacklistAdapter extends BaseQuickAdapter<BlackListResBean.BlackListItemBean, BaseViewHolder> {

    public BlacklistAdapter() {
        super(R.layout.userinfo_id_blacklist_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackListResBean.BlackListItemBean item) {
        ImageView head = helper.getView(R.id.img);
        TextView name = helper.getView(R.id.name);
        DrawLeftView sexView = helper.getView(R.id.sex_age);
        ImageLoader.loadWithPlaceholder(mContext,item.getAvatar(),head);
        // Only gender 1 gets the man icon; 0, 2 or any other code falls to the else branch and
        // gets the other icon.
        if(item.getGender()==1){
            sexView.setBG(StringHelper.decode(""));
            sexView.setLeftDraw(R.mipmap.uikit_ic_sex_man);
        }else {
            sexView.setBG(StringHelper.decode(""));
            sexView.setLeftDraw(R.mipmap.uikit_ic_sex_wuman);
        }
        // The age is shown as plain text on the badge, so an age of 0 shows as "0".
        sexView.setLeftText(String.valueOf(item.getAge()));
        name.setText(item.getNickname());
        helper.addOnClickListener(R.id.clear_name);
    }
}
