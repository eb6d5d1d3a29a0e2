/*
 * Binds each SignGiftInfo to the same item layout the sign-in screen inflates by hand: it shows
 * the gift name and count and loads the picture with a placeholder.
 */
package com.app.pay.welfare.sign;

import android.widget.ImageView;

import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvania.pay.R;
import com.selvania.pay.bean.SignGiftInfo;
import com.evdedex.tool.ImageLoader;

public class SignGiftAdapter extends BaseQuickAdapter<SignGiftInfo, BaseViewHolder> {

    public SignGiftAdapter() {
        super(R.layout.pay_item_dialog_sign_gift);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignGiftInfo item) {
        helper.setText(R.id.tv_gift_name, item.getGiftName());
        // The count is a decoded prefix followed by the gift number.
        helper.setText(R.id.tv_gift_num,StringHelper.decode("")+item.getGiftNum());
        ImageLoader.loadWithPlaceholder(mContext,item.getPicUrl(),(ImageView) helper.getView(R.id.iv_gift));
    }
}
