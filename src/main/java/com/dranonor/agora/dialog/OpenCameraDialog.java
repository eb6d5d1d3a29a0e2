/*
 * Shows a dialog with a close button and an action button, and outside taps do not cancel it. The
 * action button navigates according to mode: 0 opens the root route, and any other value opens the
 * route that takes the message origin type and 0. The action does not dismiss the dialog, so only
 * the close button closes it.
 */
package com.dranonor.agora.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.dranonor.agora.R;
import com.dranonor.agora.AppNavigator;
import com.pelvora.usermanager.constant.OriginType;

public class OpenCameraDialog extends Dialog {

    /**
     * Kept for the AppNavigator calls made when the action button is clicked.
     */
    Context context;
    int mode;

    public OpenCameraDialog(Context context, int mode) {
        super(context, R.style.pop_base_dialog);
        this.context = context;
        this.mode = mode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.agora_dialog_open_camera);

        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.iv_send_gift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, mode 0 goes to openRouteRoot, while mode 1 or any other value goes
                // to openRouteWithTwoInts.
                if (mode == 0) {
                    AppNavigator.openRouteRoot(context);
                } else {
                    AppNavigator.openRouteWithTwoInts(context, OriginType.ORIGIN_BY_MESSAGE.getType(), 0);
                }
            }
        });
    }

}
