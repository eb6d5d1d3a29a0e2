/*
 * Shows a title-less package offer that outside touches do not close. Each of its two buttons
 * notifies an optional Listener and then dismisses the dialog, so the caller learns whether the
 * user closed it or chose to pay.
 */
package com.selvania.pay.luckrecharge;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.selvania.pay.R;

public class LuckUserPackageDialog extends Dialog {
    /**
     * Optional; while it is null, both buttons still dismiss the dialog. It must be set before the
     * user can tap for the callbacks to fire.
     */
    private Listener listener;

    public LuckUserPackageDialog(Context context) {
        super(context, R.style.pop_base_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to come before setContentView, because window features cannot be requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.pay_dialog_luck_user_package);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseClick();
                }
                // Dismiss runs after the callback, so the listener still sees the dialog showing.
                dismiss();
            }
        });
        findViewById(R.id.iv_send_gift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.payMoney();
                }
                dismiss();
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onCloseClick();

        void payMoney();
    }
}
