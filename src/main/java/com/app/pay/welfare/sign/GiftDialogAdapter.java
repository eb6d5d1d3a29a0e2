/*
 * Fills each row of the gift dialog list from a SignGiftInfo: the name, a count label and a
 * picture fetched from the item's URL.
 */
package com.app.pay.welfare.sign;

import android.widget.ImageView;

import com.pelvirix.StringHelper;
import com.evdedex.tool.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvania.pay.R;
import com.selvania.pay.bean.SignGiftInfo;

public class GiftDialogAdapter extends BaseQuickAdapter<SignGiftInfo, BaseViewHolder> {

    public GiftDialogAdapter() {
        super(R.layout.pay_item_dialog_get_gift);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignGiftInfo item) {
        helper.setText(R.id.tv_gift_name, item.getGiftName());
        // The count label is a decoded prefix followed by the number, so a gift count of 3 ends in
        // "3".
        helper.setText(R.id.tv_gift_num, StringHelper.decode("") + (item.getGiftNum()));

        // Loads the gift picture from getPicUrl() into iv_gift through ImageLoader, using the
        // adapter's context.
        ImageLoader.loadWithPlaceholder(mContext, item.getPicUrl(), (ImageView) helper.getView(R.id.iv_gift));
    }
}
