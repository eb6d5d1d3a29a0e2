/*
 * Binds each SignGiftBean to one sign-in grid cell: the title goes to tv_week, both sign-in views
 * report clicks to the adapter's child-click listener, and the bean's status picks one of four
 * looks. Every bind first resets the cell to its default look, and then the switch changes only
 * what that status needs. The host can therefore redraw a cell just by changing the bean's status
 * and notifying the adapter.
 */
package com.app.pay.welfare.sign;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.pelvirix.StringHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvania.pay.R;
import com.selvania.pay.bean.SignGiftBean;
import com.evdedex.tool.ImageLoader;

/**
 * 签到item adapter
 */
public class SignGiftAdapter2 extends BaseQuickAdapter<SignGiftBean, BaseViewHolder> {

    /**
     * Every row inflates pay_item_sign_in, and no list is passed here, so the adapter stays empty
     * until the host sets data.
     */
    public SignGiftAdapter2() {
        super(R.layout.pay_item_sign_in);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignGiftBean item) {
        helper.setText(R.id.tv_week, item.getTitle());
        // Both the text button and the image button are registered, so tapping either one fires
        // the host's child-click listener with this row's position.
        helper.addOnClickListener(R.id.tv_sign_in);
        helper.addOnClickListener(R.id.iv_sign_in);
        // Resets the cell on every bind because rows are recycled; without it, a cell that once
        // showed status 1 would keep its image button and second gift image when it is reused for
        // another status.
        helper.getView(R.id.tv_sign_in).setVisibility(View.VISIBLE);
        helper.getView(R.id.iv_sign_in).setVisibility(View.GONE);
        helper.getView(R.id.im_qd_gift).setVisibility(View.VISIBLE);
        helper.getView(R.id.im_qd_gift_gif).setVisibility(View.GONE);
        ImageLoader.loadImage(mContext, R.mipmap.pay_ic_qd_gift, (ImageView) helper.getView(R.id.im_qd_gift));

        // Statuses other than 0, 1, 2 and 3 match no case and keep the reset look from above.
        switch (item.getStatus()) {
            //待签到
            case 0:
                helper.setText(R.id.tv_sign_in, StringHelper.decode(""));
                helper.setBackgroundRes(R.id.tv_sign_in, R.drawable.pay_waite_sign);
                helper.setTextColor(R.id.tv_sign_in, Color.parseColor(StringHelper.decode("")));
                break;
            //未签到
            case 2:
                helper.setText(R.id.tv_sign_in, StringHelper.decode(""));
                helper.setBackgroundRes(R.id.tv_sign_in, R.drawable.pay_retroactive);
                helper.setTextColor(R.id.tv_sign_in, Color.parseColor(StringHelper.decode("")));
                break;
            //已签到
            case 3:
                helper.setText(R.id.tv_sign_in, StringHelper.decode(""));
                helper.setBackgroundRes(R.id.tv_sign_in, R.drawable.pay_signed);
                helper.setTextColor(R.id.tv_sign_in, Color.parseColor(StringHelper.decode("")));
                break;
            //立即签到
            case 1:
                // Status 1 is the only case that swaps views: the text button and static gift are
                // hidden, and the image button and second gift image are shown, so the label and
                // color set here land on a hidden view.
                helper.setBackgroundRes(R.id.tv_sign_in, R.drawable.pay_immediately_sign_in_bg);
                ImageLoader.loadImage(mContext, R.mipmap.pay_qd_gift, (ImageView) helper.getView(R.id.im_qd_gift_gif));
                helper.setText(R.id.tv_sign_in, StringHelper.decode(""));
                helper.setTextColor(R.id.tv_sign_in, Color.parseColor(StringHelper.decode("")));
                helper.getView(R.id.iv_sign_in).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_sign_in).setVisibility(View.GONE);
                helper.getView(R.id.im_qd_gift).setVisibility(View.GONE);
                helper.getView(R.id.im_qd_gift_gif).setVisibility(View.VISIBLE);
                ImageLoader.loadImage(mContext, R.mipmap.pay_qd_bt, (ImageView) helper.getView(R.id.iv_sign_in));
                break;
        }

    }
}
