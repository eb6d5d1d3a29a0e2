/*
 * Prompt shown to users who are not VIP when they tap a hide switch. Cancel only closes it; the
 * other button closes it and then routes through NavigationHelper2 with the user-info origin and
 * index 0.
 */
package com.miroza.userinfo.business.manage;

import android.os.Bundle;
import android.view.View;

import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseDialogFragment;
import com.pelvora.usermanager.constant.OriginType;
import com.miroza.userinfo.NavigationHelper2;
import com.miroza.userinfo.R;

public class HideSettingDialog extends YRBaseDialogFragment {

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_dialog_hidesetting_tobemizu;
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
                dismiss();
              // The dialog is dismissed before routing starts, so it does not remain over the next
              // screen.
              NavigationHelper2.routeWithUserTypeIndex(mActivity,OriginType.ORIGIN_BY_USERINFO,0);

            }
        });
    }
}
