/*
 * Shows a fixed-width prompt dialog that can't be cancelled and has two exits: a close button, and
 * a button that opens page 4 through ActivityRouter with the given source. Both buttons dismiss
 * the dialog first. When finish is true they also finish the hosting activity, so the context must
 * then be an Activity.
 */
package com.ixrerel.privatemodule.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.ixrerel.privatemodule.ActivityRouter;
import com.ixrerel.privatemodule.R;
import com.evdedex.tool.DeviceUtils;

public class VipTipDialog {
    public static void show(final Context context, final boolean finish, final int source){
        final Dialog dialog = new Dialog(context);
        RelativeLayout relay = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.private_be_pic_siv_tip_dialog, null);
        relay.findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // When finish is true this cast throws ClassCastException unless the context is an
                // Activity.
                if(finish){
                    ((Activity)context).finish();
                }
            }
        });
        relay.findViewById(R.id.be_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Page 4 is opened with source as its argument before the activity, if requested,
                // is finished.
                ActivityRouter.openPageWithArgs(context, 4, source);
                if(finish){
                    ((Activity)context).finish();
                }
            }
        });
        dialog.setContentView(relay);
        Window window = dialog.getWindow();
        // A transparent window background lets the inflated layout's own shape show in place of
        // the default dialog frame.
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width is fixed at 285 dp converted to pixels for this device, while height follows the
        // content.
        lp.width = DeviceUtils.dpToPx(context, 285.0F);
        window.setAttributes(lp);
        // With both cancel paths turned off, back presses and outside taps do nothing, so only the
        // two buttons close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }
}
