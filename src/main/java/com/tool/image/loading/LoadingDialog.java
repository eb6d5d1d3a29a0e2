/*
 * Shows a modal loading dialog built from a layout with a message view and returns it, so the
 * caller keeps the Dialog and later passes it to dismissLoading. The two-argument form sets text
 * and cancelability; the one-argument form uses a decoded default message and cannot be cancelled.
 */
package com.tool.image.loading;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.evdedex.tool.R;

public class LoadingDialog {

    /**
     * 弹出Loading Dialog
     */
    public static Dialog showLoading(
            Activity context, CharSequence text, boolean cancelable
    ) {
        // Inflated with a null parent, so the root's XML layout params are dropped; that is why
        // explicit MATCH_PARENT params are given to setContentView.
        View dialogView = LayoutInflater.from(context).inflate(
                R.layout.tools_layout_loading_dialog, null
        );
        TextView tvLoadingMsg = dialogView.findViewById(R.id.tv_loadingMsg);
        tvLoadingMsg.setText(text);
        Dialog dialog = new Dialog(context, R.style.ToolLoadingDialogStyle);
        dialog.setCancelable(cancelable);
        // Touching outside never closes the dialog, even when cancelable is true; only the back
        // key can cancel it then.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        ));
        dialog.show();
        return dialog;
    }

    /**
     * 弹出不可取消的Loading Dialog
     */
    public static Dialog showLoading(Activity context) {
        return showLoading(context, StringHelper.decode(""), false);
    }

    public static void dismissLoading(Dialog loadingDialog) {
        // A null dialog or one already hidden is ignored, so calling this twice does nothing
        // extra.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
