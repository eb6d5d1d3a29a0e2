/*
 * Binds each tag string to a text view and cycles its background through three drawables by
 * adapter position. Positions 0, 1 and 2 get bg_01, bg_02 and bg_03, and position 3 starts again
 * at bg_01.
 */
package com.miroza.userinfo.personalinfo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miroza.userinfo.R;

import java.util.List;

public class MyTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MyTagAdapter(List<String> list) {
        super(R.layout.userinfo_item_my_tag, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // If the position is -1, Java's remainder is -1, which matches neither branch, so it falls
        // through to the third background.
        if (helper.getAdapterPosition() % 3 == 0) {
            helper.setBackgroundRes(R.id.textView, R.drawable.userinfo_tags_bg_01);
        } else if (helper.getAdapterPosition() % 3 == 1) {
            helper.setBackgroundRes(R.id.textView, R.drawable.userinfo_tags_bg_02);
        } else {
            helper.setBackgroundRes(R.id.textView, R.drawable.userinfo_tags_bg_03);
        }
        helper.setText(R.id.textView, item);
    }
}
