/*
 * Shows caller-supplied text in the title view of the treasure protocol layout, with no window
 * title and a close icon that dismisses it. Tapping outside does not close it. The text is applied
 * in onCreate, so it has to be passed to the constructor before the first show.
 */
package com.dranonor.agora.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dranonor.agora.R;

public class RuleDialog extends Dialog {

    private String content;
    private TextView titleView;

    public RuleDialog(Context context, String content) {
        super(context, R.style.pop_base_dialog);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.agora_dialog_treasure_protocol);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(content);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
