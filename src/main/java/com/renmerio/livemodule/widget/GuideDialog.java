/*
 * Shows a full-screen transparent dialog that points at the first live card. The card is sized to
 * half the screen width, the same as the real list's cards. A 70% black overlay covers the screen
 * except for a rounded hole over that card, cut by RoundedCutDrawable. Tapping the card calls the
 * optional listener and then dismisses the dialog.
 */
package com.renmerio.livemodule.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renmerio.livemodule.R;
import com.evdedex.tool.DensityUtil;
import com.evdedex.tool.DeviceUtils;

/**
 * 引导弹窗
 */
public class GuideDialog extends Dialog {

    public interface OnGuideClickListener{
        void onGuideClick();
    }


    /**
     * Kept for the dp and screen-width conversions done in onCreate.
     */
    Context context;

    OnGuideClickListener listener;

    public GuideDialog(Context context) {
        super(context, R.style.pop_transparent_dialog);
        this.context = context;
    }

    public void setOnGuideClickListener(OnGuideClickListener listener){
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Clearing the decor padding and forcing MATCH_PARENT makes the dialog cover the whole
        // screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        setContentView(R.layout.livelist_guide_dialog);

        RelativeLayout rlLive = findViewById(R.id.rl_first_live);
        // This cast assumes the card's parent in the layout is a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlLive.getLayoutParams();
        // Example: a 1080px screen at density 3 gives (1080 - 51) / 2 = 514px by integer division,
        // and a height of 514 + 30 = 544px.
        int width = (DeviceUtils.getScreenWidth(context) - DeviceUtils.dpToPx(context, 17))/2;
        lp.width = width;
        lp.height = width + DeviceUtils.dpToPx(context, 10);
        rlLive.setLayoutParams(lp);

        ImageView ivLineBg = findViewById(R.id.iv_first_line_bg);
        ViewGroup.LayoutParams lineParams = ivLineBg.getLayoutParams();
        // The line background is 2dp wider and 2dp shorter than the card width.
        lineParams.width = width + DeviceUtils.dpToPx(context, 2);
        lineParams.height = width - DeviceUtils.dpToPx(context, 2);
        ivLineBg.setLayoutParams(lineParams);

        View rlCover = findViewById(R.id.rl_cover);
        // 0xb2 alpha is about 70% black. The hole runs from (8dp, 44dp) to (width+6dp, width+40dp)
        // with 8dp corners; at density 3 with width 514 that is (24, 132) to (532, 634).
        rlCover.setBackground(new RoundedCutDrawable(new ColorDrawable(0xb2000000)
                , DeviceUtils.dpToPx(context, 8)
                , DeviceUtils.dpToPx(context, 44)
                , width + DeviceUtils.dpToPx(context, 6)
                , width + DeviceUtils.dpToPx(context, 40)
                , DensityUtil.dpToPx(context, 8), DensityUtil.dpToPx(context, 8)));

        findViewById(R.id.rl_first_live).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; the dialog is dismissed either way.
                if(listener != null){
                    listener.onGuideClick();
                }
                dismiss();
            }
        });



    }
}
