/*
 * Binds each condition item to a list row, using the type field to pick which labels show. A row
 * shows either the name alone, the name with price and unit, or the name with unit only. It also
 * shows or hides the selection icon from the item's select flag. With type 0, the default, no case
 * matches and the text labels are left untouched.
 */
package com.dranonor.agora.business.wish.adapter;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.AnchorWishSelectInfo;
import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WishConditionAdapter extends BaseQuickAdapter<AnchorWishSelectInfo, BaseViewHolder> {

    private int type;

    public WishConditionAdapter() {
        super(R.layout.agora_item_select_wish_condition);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorWishSelectInfo item) {
        switch (type) {
            case 1:
            case 3:
            case 4:
                helper.setText(R.id.tv_main, item.getName());
                helper.setVisible(R.id.tv_unit, false);
                break;
            case 2:
            case 6:
                helper.setText(R.id.tv_main, item.getName());
                // The unit label is a fixed prefix, then the price, then the unit, joined with no
                // separators.
                helper.setText(R.id.tv_unit, StringHelper.decode("")+item.getPrice()+item.getUnit());
                helper.setVisible(R.id.tv_unit, true);
                break;
            case 5:
                helper.setText(R.id.tv_main, item.getName());
                helper.setText(R.id.tv_unit, item.getUnit());
                helper.setVisible(R.id.tv_unit, true);
                break;
        }
        // Runs for every type, so the selection icon always mirrors isSelect even when the labels
        // are not touched.
        if (item.isSelect()) {
            helper.setVisible(R.id.iv_select, true);
        } else {
            helper.setVisible(R.id.iv_select, false);
        }
    }

    /**
     * Does not refresh rows already bound; they take the new layout only when they are next
     * rebound, so call this before data arrives.
     */
    public void setType(int type) {
        this.type = type;
    }
}
