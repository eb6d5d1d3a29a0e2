/*
 * Shows a dialog pinned to the bottom of the screen with two toggle images, each mirroring a
 * boolean kept in AppSettingsStore. onCreate reads both stored values into the toggles' selected
 * state. Each tap flips the toggle and writes the new value back at once, so the store and the
 * screen stay in step. refreshTexts sets the two labels by host role and relies on the views bound
 * in onCreate.
 */
package com.dranonor.agora.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranonor.agora.R;
import com.dranonor.agora.utils.AppSettingsStore;
import com.pelvirix.StringHelper;

/**
 * 动画设置弹窗
 */
public class AnimationSettingDialog extends Dialog {

    /**
     * Kept for the AppSettingsStore reads and writes made in onCreate and in the click handlers.
     */
    Context context;
    private ImageView messageSwitch;
    private ImageView animSwitch;
    private TextView hideMessageText;
    private TextView hideAnimText;

    public AnimationSettingDialog(Context context) {
        super(context, R.style.pop_base_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        // Without a window, onCreate stops here: no content is set, no views are looked up and no
        // listeners are attached.
        if (window == null) {
            return;
        }
        setCancelable(true);
        setContentView(R.layout.agora_dialog_animation_setting);

        getWindow().setGravity(Gravity.BOTTOM);

        // 让弹窗从下面出来
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // Clearing the decor view padding lets the MATCH_PARENT width run to the window edges.
        window.getDecorView().setPadding(0,0,0,0);
        window.setAttributes(lp);

        messageSwitch = findViewById(R.id.iv_live_message_set);
        animSwitch = findViewById(R.id.iv_live_anim_set);
        hideMessageText = findViewById(R.id.tv_hide_other_message);
        hideAnimText = findViewById(R.id.tv_hide_other_anim);

        // The message toggle tracks isFeatureEnabled and the animation toggle tracks
        // isSwitchEnabled.
        messageSwitch.setSelected(AppSettingsStore.isFeatureEnabled(context));
        animSwitch.setSelected(AppSettingsStore.isSwitchEnabled(context));

        findViewById(R.id.iv_live_message_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flip happens first and the new state is what gets stored; for example, a
                // toggle that is off becomes selected, and setFeatureEnabled(context, true) is
                // written.
                messageSwitch.setSelected(!messageSwitch.isSelected());
                AppSettingsStore.setFeatureEnabled(context, messageSwitch.isSelected());
            }
        });
        findViewById(R.id.iv_live_anim_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                animSwitch.setSelected(!animSwitch.isSelected());
                AppSettingsStore.setSwitchEnabled(context, animSwitch.isSelected());
            }
        });
    }

    /**
     * The labels are only assigned in onCreate, so this is meant to run after the dialog has been
     * created.
     */
    public void refreshTexts(boolean isHost) {
        if (isHost) {
            hideMessageText.setText(StringHelper.decode(""));
            hideAnimText.setText(StringHelper.decode(""));
        } else {
            hideMessageText.setText(StringHelper.decode(""));
            hideAnimText.setText(StringHelper.decode(""));
        }
    }



}
