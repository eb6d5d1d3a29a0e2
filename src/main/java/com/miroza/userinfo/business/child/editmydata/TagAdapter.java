/*
 * Binds a list of strings to tag items, cycling each item's background through three drawables by
 * its adapter position.
 */
package com.miroza.userinfo.business.child.editmydata;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miroza.userinfo.R;

public class TagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TagAdapter(Context context) {
        super(R.layout.userinfo_item_my_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Positions 0, 3, 6 get bg_01, positions 1, 4 get bg_02, and positions 2, 5 get bg_03, so
        // neighbouring tags never share a background.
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
