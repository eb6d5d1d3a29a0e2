/*
 * Shows a full-width dialog fragment whose background image comes from the app's init data, with
 * one confirm button and two close buttons. Each button dismisses the dialog first and then
 * notifies the optional OnChargerActionListener: confirm calls onConfirm, and either close button
 * calls onClose. Tapping outside does not close it, so a button is the only way out shown here.
 */
package com.dranonor.agora.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dranonor.agora.R;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseDialogFragment;
import com.pelvora.usermanager.model.AppImageInfoBean;
import com.evdedex.tool.ImageLoader;

public class AnchorChargerDialogFragment extends YRBaseDialogFragment {

    private ImageView bgImage;
    /**
     * Set through setOnClickListener and may stay null, which is why every callback call is
     * null-checked.
     */
    OnChargerActionListener listener;

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        this.bgImage = mRootView.findViewById(R.id.iv_bg);
        AppImageInfoBean appImageInfoBean =
                YRBaseBizAppLike.getInstance().getAppInitDataBean().getAppImageInfoBean();
        // If the init data has no image info or no recharge entry, no image is loaded and the view
        // keeps whatever the layout gives it.
        if (appImageInfoBean != null && appImageInfoBean.getRecharge() != null) {
            ImageLoader.loadWithPlaceholder(mActivity, appImageInfoBean.getRecharge().getMbcztc(),
                    this.bgImage);
        }

        mRootView.findViewById(R.id.iv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss runs before the callback, so the listener is notified while the dialog
                // is already closing.
                dismiss();
                if (listener != null) listener.onConfirm();
            }
        });

        mRootView.findViewById(R.id.iv_close1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Both close buttons behave the same, so either one reaches onClose.
                if (listener != null) listener.onClose();
            }
        });

        mRootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) listener.onClose();
            }
        });

    }

    public void setOnClickListener(OnChargerActionListener listener) {
        this.listener = listener;
    }


    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter is supplied for this dialog.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_dialog_anchor_charger;
    }

    @Override
    protected int getAnimationStyle() {
        return 0;
    }

    @Override
    protected float getLayoutWidth() {
        return 1f;
    }

    @Override
    protected boolean getCanceledOnTouchOutside() {
        // With outside taps ignored, the listener only hears about closes made through the
        // buttons.
        return false;
    }


    public interface OnChargerActionListener {
        void onConfirm();

        void onClose();
    }


}
