/*
 * Custom FrameLayout that inflates the received-gift tip item layout and attaches it to itself.
 * Every constructor runs initView, so the layout is present whether the view is created in code or
 * from XML.
 */
package com.dranonor.agora.business.p2p;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranonor.agora.R;

public class GiftTipView extends FrameLayout {

    public GiftTipView(Context context) {
        super(context);
        initView();
    }

    public GiftTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GiftTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Passing this with attachToRoot true makes the inflated children part of this frame, and
        // root is the view that the id lookups below search.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.agora_dialog_receive_gift_animation_tip_item, this, true);
        RelativeLayout rl= root.findViewById(R.id.ll_gift_tip);
        TextView nameTv = root.findViewById(R.id.tv_name);
        TextView tipTv = root.findViewById(R.id.tv_gift_tip);
        ImageView giftImage = root.findViewById(R.id.iv_gift);
        TextView giftNum = root.findViewById(R.id.tv_gift_number);
        TextView tvLuckIncome= root.findViewById(R.id.tv_luck_gift_income);
    }
}
