/*
 * Dialog with no title bar that shows the pay_dialog_retroactive layout in the pop_base_dialog
 * style and ignores touches outside it.
 */
package com.app.pay.welfare.sign;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import com.selvania.pay.R;

/**
 * 补签单个对话框
 */
public class RetroactiveDialog extends Dialog {

    public RetroactiveDialog(Context context) {
        super(context, R.style.pop_base_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, otherwise Android throws when the
        // feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.pay_dialog_retroactive);
    }
}
