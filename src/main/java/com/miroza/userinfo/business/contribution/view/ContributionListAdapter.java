/*
 * Binds each list row below the podium from a ContributionUser: the rank number, avatar, nickname
 * and contribution value, using one fixed item layout.
 */
package com.miroza.userinfo.business.contribution.view;

import android.widget.ImageView;

import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evdedex.tool.ImageLoader;
import com.miroza.userinfo.R;
import com.miroza.userinfo.mvp.contribution.ContributionUser;

public class ContributionListAdapter extends BaseQuickAdapter<ContributionUser, BaseViewHolder> {

    public ContributionListAdapter() {
        super(R.layout.userinfo_item_contribution_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContributionUser item) {
        // The top three are shown above the list, so list rows start at rank 4.
        int index = helper.getAdapterPosition() + 4;
        // Adapter position 0 becomes rank 4, and position 2 becomes rank 6. The number is appended
        // to a prefix before display.
        helper.setText(R.id.tv_index, StringHelper.decode("") + index);
        ImageView imageView = helper.getView(R.id.iv_avatar);
        // Loads the avatar with a placeholder, so a row never keeps an image left over from a
        // recycled view.
        ImageLoader.loadWithPlaceholder(mContext, item.getIAvatarUrl(), imageView);
        helper.setText(R.id.tv_nickname, item.getINickName());
        helper.setText(R.id.tv_contribution_value, item.getIContributionMiBiNumber());
    }

}
