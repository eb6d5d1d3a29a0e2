/*
 * Binds each gift-bag entry of the first-charge list to one row of pay_item_luck_user_recharge. It
 * loads the entry's cover image with a placeholder and fills the count, title and type-tag text
 * fields.
 */
package com.selvania.pay.luckrecharge;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvania.pay.R;
import com.selvania.pay.bean.GetFirstChargeListRespBean;
import com.evdedex.tool.ImageLoader;

import java.util.List;

public class GiftBagAdapter extends BaseQuickAdapter<GetFirstChargeListRespBean.BagInfo, BaseViewHolder> {
    public GiftBagAdapter(List<GetFirstChargeListRespBean.BagInfo> data) {
        super(R.layout.pay_item_luck_user_recharge, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetFirstChargeListRespBean.BagInfo item) {
        // mContext comes from the base adapter; the cast relies on iv_gift_pic being an ImageView
        // in the row layout.
        ImageLoader.loadWithPlaceholder(mContext, item.getCover(), (ImageView) helper.getView(R.id.iv_gift_pic));
        helper.setText(R.id.tv_num, item.getNum());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_type_tag, item.getType_tag());
    }
}
