/*
 * Binds LevelCardBean items to level gift card rows. Each row shows the card name, a button label
 * chosen by get_status and a remark built around the level. The button is registered as a child
 * click, so the owning screen handles it through the adapter's child-click listener.
 */
package com.selvania.pay.welfare.level;

import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvania.pay.R;
import com.selvania.pay.bean.LevelCardBean;

import java.util.List;

public class LevelCardAdapter extends BaseQuickAdapter<LevelCardBean, BaseViewHolder> {

    public LevelCardAdapter(List<LevelCardBean> data) {
        super(R.layout.pay_item_level_gift_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LevelCardBean item) {
        helper.setText(R.id.tv_card_name, item.getName());
        // Statuses 1, 2 and 3 each set their own label; any other value leaves whatever label the
        // recycled row already had.
        switch (item.getGet_status()){
            case 1:
                helper.setText(R.id.tv_get_button, StringHelper.decode(""));
                break;
            case 2:
                helper.setText(R.id.tv_get_button, StringHelper.decode(""));
                break;
            case 3:
                helper.setText(R.id.tv_get_button, StringHelper.decode(""));
                break;
        }
        helper.setText(R.id.tv_card_remark, StringHelper.decode("")+ item.getLevel()+StringHelper.decode(""));
        helper.addOnClickListener(R.id.tv_get_button);
    }
}
