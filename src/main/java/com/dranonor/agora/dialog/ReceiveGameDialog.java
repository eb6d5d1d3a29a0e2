/*
 * Shows a dialog that outside taps do not cancel, with a close button and an action button. The
 * action sends a custom notification to targetId, choosing AVCHAT_GAME when type is 0 and
 * AVCHAT_GAME_BOX when type is 1. After that it dismisses the dialog.
 */
package com.dranonor.agora.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.dranonor.agora.R;
import com.dranonor.agora.utils.NotificationSender;
import com.netease.nim.uikit.dict.CustomerNotificationMsgType;

public class ReceiveGameDialog extends Dialog {

    private String targetId;
    /**
     * The default of 0 is always replaced by the constructor argument.
     */
    private int type = 0;

    public ReceiveGameDialog(Context context, String targetId, int type) {
        super(context, R.style.pop_base_dialog);
        this.targetId = targetId;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setCanceledOnTouchOutside(false);
        setContentView(R.layout.agora_dialog_receive_game);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.iv_send_gift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A type other than 0 or 1 sends no notification, but the dialog is still
                // dismissed below.
                if (type == 0) {
                    NotificationSender.sendNotification(CustomerNotificationMsgType.AVCHAT_GAME, targetId);
                } else if (type == 1) {
                    NotificationSender.sendNotification(CustomerNotificationMsgType.AVCHAT_GAME_BOX, targetId);
                }

                dismiss();
            }
        });
    }

}
