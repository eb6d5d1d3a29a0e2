/*
 * Renders one row per WeekdayBean showing its day number, choosing between a normal and a big
 * variant of each view. The row whose adapter position equals the bean's pos uses the big views,
 * and every other row uses the normal ones. Status decides what shows: statuses 0 to 2 show a day
 * number, with status 1 adding the pay_weekday_sign background and statuses 0 and 2 clearing it,
 * while status 3 hides both numbers and shows a signed icon instead.
 */
package com.app.pay.welfare.sign;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelvirix.StringHelper;
import com.selvania.pay.R;
import com.selvania.pay.bean.WeekdayBean;

/**
 * Adapter to display week day sign.
 */
public class WeekdayAdapter extends BaseQuickAdapter<WeekdayBean, BaseViewHolder> {

    public WeekdayAdapter() {
        super(R.layout.pay_item_show_week);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekdayBean item) {
        // The day number is the adapter position plus one, so the row at position 2 shows "3".
        final int weekday = helper.getAdapterPosition() + 1;
        switch (item.getStatus()) {
            case 0:
                // Background resource 0 removes any background left over from a recycled row bound
                // with status 1.
                helper.setBackgroundRes(R.id.tv_weekday, 0);
                helper.setBackgroundRes(R.id.tv_big_weekday, 0);
                helper.setVisible(R.id.iv_signed, false);
                // Only one of the two number views is visible; comparing pos with the position
                // picks the big one for the highlighted row.
                if (item.getPos() == helper.getAdapterPosition()) {
                    helper.setVisible(R.id.tv_big_weekday, true);
                    helper.setVisible(R.id.tv_weekday, false);
                } else {
                    helper.setVisible(R.id.tv_big_weekday, false);
                    helper.setVisible(R.id.tv_weekday, true);
                }
                helper.setText(R.id.tv_weekday, "" + weekday);
                helper.setTextColor(R.id.tv_weekday, Color.parseColor(StringHelper.decode("")));

                helper.setText(R.id.tv_big_weekday, "" + weekday);
                helper.setTextColor(R.id.tv_big_weekday, Color.parseColor(StringHelper.decode("")));
                // The signed icons are hidden in statuses 0 to 2 so that a recycled status-3 row
                // does not keep showing them.
                helper.setVisible(R.id.iv_big_signed, false);
                break;
            case 1:
                helper.setVisible(R.id.iv_signed, false);
                if (item.getPos() == helper.getAdapterPosition()) {
                    helper.setVisible(R.id.tv_big_weekday, true);
                    helper.setVisible(R.id.tv_weekday, false);
                } else {
                    helper.setVisible(R.id.tv_big_weekday, false);
                    helper.setVisible(R.id.tv_weekday, true);
                }

                // Both variants get the background, so it appears on whichever one is visible.
                helper.setBackgroundRes(R.id.tv_weekday, R.drawable.pay_weekday_sign);
                helper.setBackgroundRes(R.id.tv_big_weekday, R.drawable.pay_weekday_sign);

                helper.setText(R.id.tv_weekday, "" + weekday);
                helper.setTextColor(R.id.tv_weekday, Color.parseColor(StringHelper.decode("")));

                helper.setText(R.id.tv_big_weekday, "" + weekday);
                helper.setTextColor(R.id.tv_big_weekday, Color.parseColor(StringHelper.decode("")));
                helper.setVisible(R.id.iv_big_signed, false);
                break;
            case 2:
                helper.setBackgroundRes(R.id.tv_weekday, 0);
                helper.setBackgroundRes(R.id.tv_big_weekday, 0);
                if (item.getPos() == helper.getAdapterPosition()) {
                    helper.setVisible(R.id.tv_big_weekday, true);
                    helper.setVisible(R.id.tv_weekday, false);
                } else {
                    helper.setVisible(R.id.tv_big_weekday, false);
                    helper.setVisible(R.id.tv_weekday, true);
                }
                helper.setVisible(R.id.iv_signed, false);
                helper.setText(R.id.tv_weekday, "" + weekday);
                helper.setTextColor(R.id.tv_weekday, Color.parseColor(StringHelper.decode("")));

                helper.setText(R.id.tv_big_weekday, "" + weekday);
                helper.setTextColor(R.id.tv_big_weekday, Color.parseColor(StringHelper.decode("")));
                helper.setVisible(R.id.iv_big_signed, false);
                break;
            case 3:// 已签到
                // Here pos chooses between the big and the normal signed icon instead of between
                // the number views.
                if (item.getPos() == helper.getAdapterPosition()) {
                    helper.setVisible(R.id.iv_big_signed, true);
                    helper.setVisible(R.id.iv_signed, false);
                } else {
                    helper.setVisible(R.id.iv_signed, true);
                    helper.setVisible(R.id.iv_big_signed, false);
                }

                // Both number views are hidden whatever pos is, leaving only the chosen icon.
                helper.setVisible(R.id.tv_weekday, false);
                helper.setVisible(R.id.tv_big_weekday, false);
                break;
            // Any other status value leaves every view as it was previously bound.
            default:
                break;
        }
    }
}
