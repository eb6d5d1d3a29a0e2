/*
 * Binds each SignGiftBean to a row of the continuous sign list: the title goes into tv_week,
 * iv_continuous is shown or removed by the bean's show flag, and the btn_get button is styled by
 * status. Taps on btn_get go through the adapter's child-click mechanism, so whoever hosts the
 * list receives them.
 */
package com.app.pay.welfare.sign;

import android.graphics.Color;
import android.view.View;

import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvania.pay.R;
import com.selvania.pay.bean.SignGiftBean;

public class ContinuousSignAdapter extends BaseQuickAdapter<SignGiftBean, BaseViewHolder> {

    public ContinuousSignAdapter() {
        super(R.layout.pay_item_continuous_sign);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignGiftBean item) {
        helper.setText(R.id.tv_week, item.getTitle());
        // Registering the button as a child-click view sends its taps to the adapter's item-child
        // click listener along with the row position, not to the whole-row listener.
        helper.addOnClickListener(R.id.btn_get);

        // Both branches set visibility explicitly because recycled row views keep the state of the
        // item they last showed.
        if (item.isShow()) {
            helper.getView(R.id.iv_continuous).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_continuous).setVisibility(View.GONE);
        }

        // Statuses 0, 1 and 2 each set label, text colour and background together; any other value
        // leaves the button as it was last bound.
        switch (item.getStatus()) {
            case 0:
                helper.setText(R.id.btn_get, StringHelper.decode(""));
                helper.setBackgroundRes(R.id.btn_get, R.drawable.pay_waite_sign);
                helper.setTextColor(R.id.btn_get, Color.parseColor(StringHelper.decode("")));
                break;
            case 1:
                helper.setText(R.id.btn_get, StringHelper.decode(""));
                helper.setTextColor(R.id.btn_get, Color.parseColor(StringHelper.decode("")));
                helper.setBackgroundRes(R.id.btn_get, R.drawable.pay_immediately_sign_in_bg);
                break;
            case 2:
                helper.setText(R.id.btn_get, StringHelper.decode(""));
                helper.setBackgroundRes(R.id.btn_get, R.drawable.pay_signed);
                helper.setTextColor(R.id.btn_get, Color.parseColor(StringHelper.decode("")));
                break;
            default:
                break;
        }
    }
}
