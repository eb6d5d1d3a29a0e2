/*
 * Offers two verification types and submits the chosen one through submitAuthType. The personal
 * option asks for confirmation in a dialog and submits type 1; the union option opens
 * AuthTypeUnionActivity for a name and, when one comes back, submits type 2 with it. A successful
 * submission shows a dialog whose dismissal finishes the screen, while a failure only shows a
 * toast.
 */
package com.miroza.userinfo.business.authentication;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.miroza.userinfo.R;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.business.authentication.dialog.AuthenSuccessDialogAlt;
import com.miroza.userinfo.business.authentication.dialog.PersonageDialog;

public class AuthTypeActivity extends YRBaseActivity {

    /**
     * Union name sent with every submission; it starts as a non-null default and is replaced only
     * by a result from AuthTypeUnionActivity.
     */
    private String unionName = "";
    private PersonageDialog personageDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_authentication_type;
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        findViewById(R.id.ll_personage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created once and reused; the OK listener is set again on each tap,
                // replacing the previous one.
                if (personageDialog == null) {
                    personageDialog = new PersonageDialog(mContext);
                }
                personageDialog.setOnOkClickListener(new PersonageDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                        submitAuthType(1);
                    }
                });
                personageDialog.show();
            }
        });
        findViewById(R.id.ll_union).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is the only one onActivityResult handles.
                startActivityForResult(new Intent(mContext, AuthTypeUnionActivity.class), 1);
            }
        });
    }


    /**
     * type is 1 for personal and 2 for union, as passed by the two callers in this class.
     */
    public void submitAuthType(int type) {
        showLoadingView();
        UserInfoApi.submitAuthType(type, unionName).map(RxUtil.<Void>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<Void>(this) {
            @Override
            public void handleException(Throwable throwable, String code, String msg) {
                AuthTypeActivity.this.hideLoadingView();
                // Failures hide the loading view and toast the server message; the screen stays
                // open for another try.
                AuthTypeActivity.this.toastMessage(msg);

            }

            @Override
            public void handleResult(Void aVoid) {
                AuthTypeActivity.this.hideLoadingView();
                //提交成功弹窗
                Dialog authenSuccessDialog = new AuthenSuccessDialogAlt(AuthTypeActivity.this.mContext,
                        StringHelper.decode(""),
                        StringHelper.decode(""));
                authenSuccessDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        finish();
                    }
                });
                authenSuccessDialog.show();

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AuthTypeUnionActivity 返回的公会标识
        if (requestCode == 1 && data != null && data.hasExtra(StringHelper.decode(""))) {
            unionName = data.getStringExtra(StringHelper.decode(""));
            if (!TextUtils.isEmpty(unionName)) {
                submitAuthType(2);
            }
        }
    }
}
