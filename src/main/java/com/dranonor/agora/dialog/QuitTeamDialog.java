/*
 * Shows a quit confirmation dialog that outside taps do not cancel. The iv_close button calls the
 * optional OnQuitListener and then dismisses, while iv_cancel only dismisses. The listener can be
 * set at any time before a click, because the handler reads it when the click happens.
 */
package com.dranonor.agora.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.dranonor.agora.R;

public class QuitTeamDialog extends Dialog {

    private OnQuitListener quitListener;

    public interface OnQuitListener {
        void onQuit();
    }

    public QuitTeamDialog(Context context) {
        super(context, R.style.pop_base_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setCanceledOnTouchOutside(false);
        setContentView(R.layout.agora_dialog_quit_team);
        // This is the button that reports a quit; iv_cancel only closes the dialog.
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onQuit runs before dismiss, so the listener is called while the dialog is still
                // showing.
                if (quitListener != null) {
                    quitListener.onQuit();
                }
                dismiss();
            }
        });
        findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setOnQuitListener(OnQuitListener l) {
        quitListener = l;
    }

}
