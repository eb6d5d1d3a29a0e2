/*
 * Dialog fragment for lost network connectivity with two buttons. Cancel just dismisses it. The
 * other button starts an activity for an intent action produced by StringHelper.decode, and it
 * leaves the dialog in place.
 */
package com.pelvirix.home.popup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseDialogFragment;
import com.mjaa.aajm.R;

public class NetLossDialogFragment extends YRBaseDialogFragment {
    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter is returned, since both buttons act locally without business logic.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_dialog_net_loss;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        mRootView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mRootView.findViewById(R.id.go_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment is not dismissed here, so it is still showing when the user comes
                // back from the started activity.
                mActivity.startActivity(new Intent(StringHelper.decode("")));
            }
        });
    }
}
