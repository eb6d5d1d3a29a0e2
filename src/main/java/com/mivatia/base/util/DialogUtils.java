/*
 * Builds and shows a centered, cancelable promotional dialog from a layout resource. The close
 * button only dismisses it; the join button dismisses it and then navigates through Router to a
 * decoded route with two integer extras set to 1 and 0. The window wraps its content and can be
 * dismissed by back press or a touch outside.
 */
package com.mivatia.base.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.mivatia.base.R;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;

/**
 * dialog弹窗的工具类
 */
public class DialogUtils {

    /**
     * 米族权益弹窗
     */
    public static void showMiZuPowerDialog(Context context) {
        // The context must be able to host a dialog window, such as an Activity; navigation on
        // join also uses this same context.
        final Dialog tipDialog = new Dialog(context, R.style.pop_base_dialog);
        // Inflated with a null parent, so the XML root's layout params are not applied; the window
        // size is set explicitly below.
        LinearLayout dialogTipLayout = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.base_dialog_mizupower_thzk, null);

        dialogTipLayout.findViewById(R.id.im_mizu_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.dismiss();
            }
        });
        ImageView flagView = dialogTipLayout.findViewById(R.id.im_mizu_dialog_flag);
        TextView mTxtTitle = dialogTipLayout.findViewById(R.id.im_mizu_dialog_title);
        TextView mTxtContent = dialogTipLayout.findViewById(R.id.im_mizu_dialog_content);
        ImageView joinBtn = dialogTipLayout.findViewById(R.id.im_mizu_dialog_button);

        flagView.setImageResource(R.drawable.base_mz_ic_mzthzk);
        mTxtTitle.setText(StringHelper.decode(""));
        mTxtContent.setText(context.getString(R.string.basebiz_clan_have_discount));

        joinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, then the route is resolved and opened with the
                // caller's context.
                tipDialog.dismiss();

                RouteBuilder builder = Router.getInstance().match(StringHelper.decode(""));
                builder.withInt(StringHelper.decode(""), 1);
                builder.withInt(StringHelper.decode(""), 0);
                builder.navigate(context);
            }
        });
        tipDialog.setContentView(dialogTipLayout);
        Window dialogWindow = tipDialog.getWindow();
        // Gravity and wrap-content size go through the window's layout params, applied after
        // setContentView; setAttributes is needed for the change to take effect.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        tipDialog.setCanceledOnTouchOutside(true);
        tipDialog.setCancelable(true);
        tipDialog.show();
    }
}
