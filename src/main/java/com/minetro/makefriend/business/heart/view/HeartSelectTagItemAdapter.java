/*
 * Lists a card's tag strings in a single row and cycles each tag's background through three
 * drawables by position.
 */
package com.minetro.makefriend.business.heart.view;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minetro.makefriend.R;

import java.util.List;

import org.jetbrains.annotations.Nullable;

class HeartSelectTagItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HeartSelectTagItemAdapter(@Nullable List<String> data) {
        super(R.layout.makefriend_layout_item_heart_select_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Positions 0 and 3 get background 01, positions 1 and 4 get 02, and positions 2 and 5 get
        // 03. A position of -1 gives -1, which falls to the else branch and gets 03.
        int index = helper.getAdapterPosition() % 3;
        if (index == 0) {
            helper.setBackgroundRes(R.id.textView, R.drawable.makefriend_tags_bg_01);
        } else if (index == 1) {
            helper.setBackgroundRes(R.id.textView, R.drawable.makefriend_tags_bg_02);
        } else {
            helper.setBackgroundRes(R.id.textView, R.drawable.makefriend_tags_bg_03);
        }
        helper.setText(R.id.textView, item);
    }
}
