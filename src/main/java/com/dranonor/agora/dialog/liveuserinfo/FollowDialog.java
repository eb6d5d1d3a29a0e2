/*
 * Shows a full-width sheet at the bottom of the screen with a user's nickname and avatar, and a
 * follow button. The constructor only stores those values, and onCreate binds them to the views.
 * So setListener can be called at any time before the tap. Tapping the button first closes the
 * sheet and then calls the registered ConfirmListener.
 */
package com.dranonor.agora.dialog.liveuserinfo;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dranonor.agora.R;
import com.evdedex.tool.ImageLoader;

public class FollowDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private String avatarUrl;
    private String nickname;
    private ConfirmListener listener;

    /**
     * The nickname comes before the avatar URL in the parameter list.
     */
    public FollowDialog(@NonNull Context context, String nickname, String avatarUrl) {
        super(context, R.style.pop_base_dialog);
        this.context = context;
        this.avatarUrl = avatarUrl;
        this.nickname = nickname;
    }

    /**
     * If no listener is set, tapping follow still closes the sheet but triggers no callback.
     */
    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this comes first.
        requestWindowFeature( Window.FEATURE_NO_TITLE);

        Window dialogWindow =  getWindow();
        // Without a window, no content is set and none of the views below are bound.
        if (dialogWindow == null) {
            return;
        }
        setCancelable(true);
        setContentView(R.layout.agora_dialog_liveroom_follow);
        getWindow().setGravity(Gravity.BOTTOM);
        // The width matches the parent and the height wraps the content. The decor padding is
        // cleared so the sheet reaches both screen edges.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
        ImageView civPortrait = findViewById(R.id.civ_portrait);
        TextView tvDialogFollowName = findViewById(R.id.tv_dialog_follow_name);
        tvDialogFollowName.setText(nickname);

        ImageLoader.loadWithPlaceholder(context, avatarUrl,civPortrait);
        findViewById(R.id.im_dialog_follow_button).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The dialog is dismissed before the id is checked, so any view routed here closes it.
        // Only the follow button fires the callback.
        dismiss();
        if (id == R.id.im_dialog_follow_button) {
            if (listener != null) {
                listener.onClickConfirm();
            }
        }
    }

    public interface ConfirmListener{
         void onClickConfirm();
    }
}
