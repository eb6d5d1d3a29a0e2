/*
 * Lists thank-you phrases and marks one row as the default through the selected state of its icon.
 * Taps on the default, edit and delete controls go to the page through the adapter's child-click
 * listener.
 */
package com.dranonor.agora.business.live.liveroom.thankuser;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dranonor.agora.R;

import java.util.List;

/**
 * 感谢语列表: 每行一条感谢语, 可设为默认、编辑、删除 (子控件点击交给页面)
 */
public class ThankArticleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    // 默认发送的那一条
    private int defaultSelect;

    public ThankArticleAdapter(List<String> data) {
        super(R.layout.agora_item_thank_article, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_article_content, item);
        // defaultSelect starts at 0, so the first row counts as the default until setDefaultSelect
        // is called.
        helper.getView(R.id.iv_default_select).setSelected(helper.getAdapterPosition() == defaultSelect);
        helper.addOnClickListener(R.id.iv_default_select, R.id.tv_editor, R.id.tv_delete_button);
    }

    public void setDefaultSelect(int position) {
        defaultSelect = position;
        // Redraws every row so the previous default loses its selected state.
        notifyDataSetChanged();
    }

    public int getDefaultSelect() {
        return defaultSelect;
    }
}
