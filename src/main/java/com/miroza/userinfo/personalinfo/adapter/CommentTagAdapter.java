/*
 * Binds each comment tag to a grid cell by showing its title and a count. Counts above 99 are
 * replaced by a fixed decoded string, so 100 or 250 shows that string while 99 shows "99".
 */
package com.miroza.userinfo.personalinfo.adapter;

import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miroza.userinfo.R;
import com.miroza.userinfo.business.personalcenter.bean.UserInfo;

import java.util.List;

public class CommentTagAdapter extends BaseQuickAdapter<UserInfo.TagInfo, BaseViewHolder> {
    public CommentTagAdapter(List<UserInfo.TagInfo> tagInfoList) {
        super(R.layout.userinfo_item_user_commiy_tag, tagInfoList);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfo.TagInfo item) {
        helper.setText(R.id.tv_title, item.getTitle());
        String number;
        // The comparison is strict, so a count of exactly 99 still prints as a number.
        if (item.getNum() > 99) {
            number = StringHelper.decode("");
        } else {
            number = String.valueOf(item.getNum());
        }
        helper.setText(R.id.tv_num, number);

    }
}
