/*
 * Shows a confirm-or-cancel dialog. A tap on iv_bind notifies the optional OnOkClickListener and
 * then dismisses, and a tap on tv_cancel only dismisses. The listener is read at click time, so it
 * can be set before or after the dialog is shown.
 */
package com.miroza.userinfo.business.authentication.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.miroza.userinfo.R;

public class PersonageDialog extends Dialog {
    public PersonageDialog(Context context) {
        super(context, R.style.pop_base_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.userinfo_dialog_personage);
        findViewById(R.id.iv_bind).setOnClickListener(v -> {
            // With no listener set, the confirm tap still closes the dialog.
            if (okListener != null) {
                okListener.onOkClick();
            }
            dismiss();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Null until setOnOkClickListener is called; each call replaces the earlier listener.
     */
    private OnOkClickListener okListener;

    public void setOnOkClickListener(OnOkClickListener okListener) {
        this.okListener = okListener;
    }

    public interface OnOkClickListener {
        void onOkClick();
    }
}
