/*
 * Tip dialog with a close button and a go button. Both buttons dismiss the dialog and notify the
 * close listener. The go button then opens a route through Router using the dialog's context.
 */
package com.pelvirix.home.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.pelvirix.StringHelper;
import com.mjaa.aajm.R;
import com.dranono.router.Router;

public class YoungPeopleTipDialog extends Dialog {
    private YoungPeopleCloseListener closeListener;

    public YoungPeopleTipDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside taps do not dismiss this dialog.
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.main_dialog_young_people_tip);
        findViewById(R.id.youngpeople_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener runs after dismiss, so the queue's next popup follows this one.
                if (closeListener != null) closeListener.onCloseClick();
            }
        });
        findViewById(R.id.youngpeople_goto_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (closeListener != null) closeListener.onCloseClick();
                // Navigation starts after the listener, so the next queued popup may already be
                // scheduled when this route opens.
                Router.getInstance().match(StringHelper.decode(""))
                        .navigate(getContext());
            }
        });
    }

    /**
     * Package-private; PopupQueue sets it before queuing the dialog.
     */
    void setOnCloseClick(YoungPeopleCloseListener listener) {
        closeListener = listener;
    }

    public interface YoungPeopleCloseListener {
        void onCloseClick();
    }
}
