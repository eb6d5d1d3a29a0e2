/*
 * Shows the fixed agora_dialog_protocol layout with no window title. Tapping outside does not
 * close it, so the close icon is its only on-screen way out.
 */
package com.dranonor.agora.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.dranonor.agora.R;

public class Logger extends Dialog {

    public Logger(Context context) {
        super(context, R.style.pop_base_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.agora_dialog_protocol);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
