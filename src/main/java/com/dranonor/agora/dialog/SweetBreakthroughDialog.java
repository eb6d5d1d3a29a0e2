/*
 * Shows a transparent dialog placed near the top of the screen with a title, an anchor block and
 * an MVP user block, each showing a name and an avatar taken from a SweetBreakthroughInfoEvent.
 * bindInfo fills the views only once, in onCreate, so setInfo must come before the first show for
 * the content to appear. The click handlers read info when clicked, so a later setInfo changes
 * where a tap leads but not what is displayed. Tapping a block opens that person's route only when
 * the info and its id are present.
 */
package com.dranonor.agora.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranonor.agora.R;
import com.dranonor.agora.AppNavigator;
import com.pelvora.usermanager.event.SweetBreakthroughInfoEvent;
import com.evdedex.tool.DeviceUtils;
import com.evdedex.tool.ImageLoader;
import com.quanevia.uikit.shapeview.YRCircleImageView;

public class SweetBreakthroughDialog extends Dialog {

    Context context;
    private TextView titleText;
    private TextView anchorNameText;
    private YRCircleImageView anchorAvatar;
    private LinearLayout anchorLayout;
    private TextView userNameText;
    private YRCircleImageView userAvatar;
    private SweetBreakthroughInfoEvent info;
    private LinearLayout userLayout;

    public SweetBreakthroughDialog(Context context) {
        super(context, R.style.pop_transparent_dialog);
        this.context = context;
        // The window exists once the Dialog is constructed, so its position can be set here,
        // before onCreate.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.TOP;
        params.x = 0;
        // The dialog sits 164dp below the top edge, horizontally unshifted.
        params.y = DeviceUtils.dpToPx(context, 164.0F);
        getWindow().setAttributes(params);
    }

    public void setInfo(SweetBreakthroughInfoEvent info) {
        this.info = info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.agora_dialog_sweet_breakthrough);
        titleText = findViewById(R.id.tv_title);
        anchorNameText = findViewById(R.id.tv_anchor_name);
        userNameText = findViewById(R.id.tv_user_name);
        anchorAvatar = findViewById(R.id.civ_anchor_portrait);
        userAvatar = findViewById(R.id.civ_user_portrait);
        anchorLayout = findViewById(R.id.ll_anchor);
        userLayout = findViewById(R.id.ll_user);

        // Runs after all views are looked up; it is the only call to bindInfo shown here.
        bindInfo();

        anchorLayout.setOnClickListener(v -> {
            // An empty or null id makes the tap do nothing.
            if (info != null && !TextUtils.isEmpty(info.getAnchor_id())) {
                AppNavigator.openRouteWithValueC(context, info.getAnchor_id());
            }
        });
        userLayout.setOnClickListener(v -> {
            if (info != null && !TextUtils.isEmpty(info.getMvp_uid())) {
                AppNavigator.openRouteWithValueC(context, info.getMvp_uid());
            }
        });
    }

    private void bindInfo() {
        // With no info, the texts and avatars keep whatever the layout gives them.
        if (info != null) {
            titleText.setText(info.getTitle());
            anchorNameText.setText(info.getAnchor_nickname());
            userNameText.setText(info.getMvp_nickname());
            ImageLoader.loadWithPlaceholder(context, info.getAnchor_avatar(), anchorAvatar);
            ImageLoader.loadWithPlaceholder(context, info.getMvp_avatar(), userAvatar);
        }
    }
}
