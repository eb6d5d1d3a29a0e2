/*
 * Builds a popup that shows one gift's image, name and remark at 208 by 95 dp, with a background
 * chosen from the gift's column in a four-column grid. GiftPagerAdapter creates one on a long
 * press, passing the index within the page, and anchors it above the pressed cell. Lifting the
 * finger over the grid dismisses it.
 */
package com.dallazo.messagecenter.common.gift.send;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.bean.AvchatGiftData;
import com.evdedex.tool.DensityUtil;
import com.evdedex.tool.ImageLoader;

/**
 * 类描述：道具popwindow
 */

public class GiftDescribeWindow extends PopupWindow {
    private View mRootView;

    public GiftDescribeWindow(Context context, AvchatGiftData data, int Position) {
        super(context);
        mRootView = LayoutInflater.from(context).inflate(R.layout.msgcenter_window_gift_description, null);
        setContentView(mRootView);
        setOutsideTouchable(true);
        ImageView imageView = mRootView.findViewById(R.id.iv_gift_pic);
        ImageLoader.loadWithPlaceholder(context, data.getImages(), imageView);
        TextView GiftName = mRootView.findViewById(R.id.tv_gift_name);
        TextView GiftDes = mRootView.findViewById(R.id.tv_gift_describe);
        RelativeLayout relativeLayout = mRootView.findViewById(R.id.rl_gift_window);

        GiftName.setText(data.getName());
        GiftDes.setText(data.getRemark());
        // With four columns, i maps column 0 to 1, column 1 to 2, column 2 to 3 and column 3 to 0;
        // for example position 7 gives (7 + 1) % 4 = 0, the rightmost cell.
        int i = (Position + 1) % 4;
        if (i == 0 || i == 3) {
            relativeLayout.setBackgroundResource(R.mipmap.msgcenter_giftdetail_bg_right);
        } else if (i == 1 || i == 2) {
            relativeLayout.setBackgroundResource(R.mipmap.msgcenter_giftdetail_bg_left);
        }

        // After this chain the leftmost column has the left artwork, the two inner columns have
        // the mid artwork and the rightmost column has the right artwork.
        if (i == 0) {
            relativeLayout.setBackgroundResource(R.mipmap.msgcenter_giftdetail_bg_right);
        } else if (i == 1) {
            relativeLayout.setBackgroundResource(R.mipmap.msgcenter_giftdetail_bg_left);
        } else if (i == 2 || i == 3) {
            relativeLayout.setBackgroundResource(R.mipmap.msgcenter_giftdetail_bg_mid);
        }

        setWidth(DensityUtil.dpToPx(context, 208));
        setHeight(DensityUtil.dpToPx(context, 95));
        setFocusable(true);
        setClippingEnabled(false);
        // A transparent background drawable lets only the layout's own artwork show around the
        // content.
        setBackgroundDrawable(new ColorDrawable(0));
    }
}
