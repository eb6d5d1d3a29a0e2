/*
 * A title-less dialog in the pop_base_dialog style that shows the bind-phone layout. Only
 * iv_cancel gets a listener here, and it only dismisses the dialog.
 */
package com.mivatia.base.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.mivatia.base.R;

/**
 * Asks the user to bind a phone number before going on (comments, heart-beat dates, authentication).
 */
public class BindPhonePop extends Dialog {

    public BindPhonePop(Context context) {
        super(context, R.style.pop_base_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the window rejects the feature
        // request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.base_dialog_bind_phone);
        findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindPhonePop.this.dismiss();
            }
        });
    }
}
