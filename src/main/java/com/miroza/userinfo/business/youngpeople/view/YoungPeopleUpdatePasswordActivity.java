package com.miroza.userinfo.business.youngpeople.view;

import static com.pelvirix.StringHelper.decode;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.pelvora.usermanager.model.BaseRespBean;
import com.evdedex.tool.ErrorReporter;
import com.miroza.userinfo.R;
import com.miroza.userinfo.api.UserInfoApi;

import io.reactivex.Observer;

import org.jetbrains.annotations.NotNull;

/**
 * Screen for changing the young-people password from three fields: old, new and repeat. Input is
 * checked locally first: no field may be empty, each must be exactly 4 characters, and the new
 * value must equal the repeat. Only then does updateYoungPassword run. The server's message is
 * toasted on every response, and the screen closes only on code 200.
 */
public class YoungPeopleUpdatePasswordActivity extends YRBaseActivity implements View.OnClickListener{
    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_updatepassword_youngpeople;
    }
    /**
     * Set in initEventAndData; onClick reads their text when submit is pressed.
     */
    private EditText oldPassword;
    private EditText newPassword;
    private EditText rePassword;

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
            oldPassword = findViewById(R.id.old_password);
            newPassword = findViewById(R.id.new_password);
            rePassword = findViewById(R.id.check_new_password);
        findViewById(R.id.bt_update_submit).setOnClickListener(this);

    }

    @SuppressLint("CheckResult")
    public void submitPasswordUpdate(String oldPassword,String newPassword) {
        // Sends the old and new values; the caller has already checked the local rules.
        UserInfoApi.updateYoungPassword(oldPassword,newPassword)
                .subscribe(new Observer<BaseRespBean>() {

                    @Override
                    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BaseRespBean bean) {
                        // The message is toasted for every code, including success.
                        toastMessage(bean.getMessage());

                        // Any other code keeps the screen open so the user can correct and
                        // resubmit.
                        if(bean.getCode()  == 200){
                            finish();
                        }

                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // Network errors are only reported; no toast is shown.
                        ErrorReporter.report(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.bt_update_submit) {
            String oPassword = oldPassword.getText().toString();
            String nPassword = newPassword.getText().toString();
            String rPassword = rePassword.getText().toString();

            // The emptiness check comes first, so an empty field gets its own message before the
            // length rule is applied.
            if(TextUtils.isEmpty(oPassword) || TextUtils.isEmpty(nPassword) || TextUtils.isEmpty(rPassword)){
              toastMessage(decode(""));
            }else{
                //密码必须为4位
                if(oPassword.length() != 4 || nPassword.length() != 4 || rPassword.length() != 4){
                    toastMessage(decode(""));
                    return;
                }
                // Reads the views again; the strings are the same as nPassword and rPassword
                // above.
                if(newPassword.getText().toString().equals(rePassword.getText().toString())){
                    submitPasswordUpdate(oldPassword.getText().toString(),newPassword.getText().toString());
                }else{
                    toastMessage(decode(""));
                }
            }


        }
    }
}
