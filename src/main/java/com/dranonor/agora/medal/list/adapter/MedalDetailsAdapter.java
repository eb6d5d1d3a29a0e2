/*
 * Binds rows of a medal details list: by obtained state, the normal or gray icon, plus name,
 * points, remark and completion text. A flag fixed at construction decides whether the completion
 * view shows on every row.
 */
package com.dranonor.agora.medal.list.adapter;

import android.view.View;
import android.widget.ImageView;

import com.dranonor.agora.R;
import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvora.usermanager.model.MedalBean;
import com.evdedex.tool.ImageLoader;

public class MedalDetailsAdapter extends BaseQuickAdapter<MedalBean, BaseViewHolder> {

    /**
     * Set once in the constructor for the whole list; when true every row shows the completion
     * view, when false every row hides it.
     */
    private boolean completed = false;

    public MedalDetailsAdapter(boolean completed) {
        super(R.layout.agora_item_live_medal_details);
        this.completed = completed;
    }

    @Override
    protected void convert(BaseViewHolder helper, MedalBean item) {
        // Row 0 hides the more icon; INVISIBLE keeps its space, so the first row stays aligned
        // with the rows below.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.iv_more_icon).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.iv_more_icon).setVisibility(View.VISIBLE);
        }

        if (completed) {
            helper.getView(R.id.tv_medal_complete).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_medal_complete).setVisibility(View.GONE);
        }
        // As in the achievement grid, only an is_get of 1 loads the normal icon; any other value
        // loads the gray one.
        if (item.getIs_get() == 1) {
            ImageLoader.loadWithPlaceholder(mContext, item.getIcon(), (ImageView) helper.getView(R.id.iv_medal_icon));
        } else {
            ImageLoader.loadWithPlaceholder(mContext, item.getIcon_gray(), (ImageView) helper.getView(R.id.iv_medal_icon));
        }
        helper.setText(R.id.tv_medal_name, item.getName());
        // getPoints is added to a fixed prefix by string concatenation, so the view shows the
        // prefix followed by the number.
        helper.setText(R.id.tv_medal_points, StringHelper.decode("") + item.getPoints());
        helper.setText(R.id.tv_medal_remark, item.getRemark());
        helper.setText(R.id.tv_medal_complete, item.getComplete_text());
    }
}
