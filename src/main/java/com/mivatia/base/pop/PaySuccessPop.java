/*
 * Dialog with an optional custom title and two buttons. One button closes the dialog and starts
 * the destination that the router matches for a decoded path; the other only closes it. Outside
 * touches don't close it. The views are built in onCreate, so the title has to be passed to the
 * constructor before show.
 */
package com.mivatia.base.pop;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.mivatia.base.R;
import com.dranono.router.Router;

public class PaySuccessPop extends Dialog {


    private String title;

    public PaySuccessPop(Context context) {
        super(context, R.style.pop_base_dialog);
    }

    public PaySuccessPop(Context context, String title) {
        super(context, R.style.pop_base_dialog);
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is added, so this comes ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.base_dialog_pay_success);
        TextView tv_title = findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }

        findViewById(R.id.iv_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaySuccessPop.this.dismiss();
                Router.getInstance().match(StringHelper.decode("")).start(getContext());
            }
        });
        findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaySuccessPop.this.dismiss();
            }
        });

    }
}
