/*
 * Renders each string in the list as one avatar image, using the contribution-header item layout
 * and loading the URL through ImageLoader with a placeholder.
 */
package com.miroza.userinfo.personalinfo.adapter;

import android.widget.ImageView;

import com.evdedex.tool.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miroza.userinfo.R;

import java.util.List;

/**
 * @description
 * 贡献榜单适配器
 */
public class ContributionAvatarAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The given list backs the adapter, with one item per URL.
     */
    public ContributionAvatarAdapter(List<String> avatarUrls) {
        super(R.layout.userinfo_item_personal_contribution_header, avatarUrls);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_avatar);
        ImageLoader.loadWithPlaceholder(mContext, item, imageView);
    }
}
