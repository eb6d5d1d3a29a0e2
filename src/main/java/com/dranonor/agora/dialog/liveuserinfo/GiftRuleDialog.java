/*
 * Shows a bottom-anchored dialog with a fixed rule layout and no presenter; its only behaviour is
 * closing itself when the close icon is tapped.
 */
package com.dranonor.agora.dialog.liveuserinfo;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.dranonor.agora.R;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseDialogFragment;

public class GiftRuleDialog extends YRBaseDialogFragment {

    public static GiftRuleDialog newInstance() {
        return new GiftRuleDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_dialog_liveroom_gift_rule;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        // closeCurrPage is the base class's close path; no other view in the layout gets a
        // listener here.
        mRootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeCurrPage();
            }
        });
    }

    @Override
    protected float getDimAmount() {
        return 0.0f;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter is created, so the dialog loads no data.
        return null;
    }

    @Override
    protected float getLayoutWidth() {
        return 1;
    }
}
