/*
 * Binds each tag to a grid cell that shows its title and count.
 */
package com.miroza.userinfo.business.personal.commit;

import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miroza.userinfo.R;
import com.miroza.userinfo.bean.GetCommentTagListRespBean;

public class CommitTagAdapter extends BaseQuickAdapter<GetCommentTagListRespBean.TagBean, BaseViewHolder> {

    public CommitTagAdapter() {
        super(R.layout.userinfo_item_personal_center_commiy_list_adapter);
    }

    @Override
    protected void convert(BaseViewHolder holder, GetCommentTagListRespBean.TagBean tagBean) {
        TextView titleTv = (TextView) holder.getView(R.id.tv_title);
        TextView tv_num = (TextView) holder.getView(R.id.tv_num);
        titleTv.setText(tagBean.getTitle());
        // Counts up to 99 show as the number, so 99 shows "99", while 100 or more show a fixed
        // label from StringHelper instead.
        String num = tagBean.getNum() > 99 ? StringHelper.decode("") : String.valueOf(tagBean.getNum());
        tv_num.setText(num);
    }

}
