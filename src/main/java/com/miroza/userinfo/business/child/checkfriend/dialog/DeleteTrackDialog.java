/*
 * Shows a confirmation dialog with no title and two buttons: the left one only closes it, and the
 * right one closes it and then forwards the tap to the listener given through setOnClickListener.
 * That listener is read at click time, so it can be set at any point before the tap.
 */
package com.miroza.userinfo.business.child.checkfriend.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.miroza.userinfo.R;

public class DeleteTrackDialog extends Dialog {

    public DeleteTrackDialog(Context context) {
        super(context, R.style.pop_base_dialog);
    }

    View.OnClickListener clickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, otherwise the window
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.userinfo_dialog_delete_track);

        findViewById(R.id.tv_left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        findViewById(R.id.tv_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (clickListener != null)
                    clickListener.onClick(v);
            }
        });
    }

    public void setOnClickListener(View.OnClickListener listener){
        clickListener = listener;
    }
}
