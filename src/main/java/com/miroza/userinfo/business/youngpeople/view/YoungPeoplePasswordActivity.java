/*
 * Young-people password screen that works in one of four modes read from the intent's EXTRA_TYPE:
 * 1 create, 2 confirm, 3 enter the existing code, 4 enter the code to get back in. The mode sets
 * the title texts and whether the bottom info and update button are visible. When input is
 * complete, mode 1 opens the password page in mode 2, carrying the typed value. Mode 2 compares
 * the new entry with the EXTRA_CODE value and saves it through verifyCode. Other modes fetch the
 * stored password in checkPassword. Both paths end in completeVerification, which on server code
 * 200 either sets the young-people flag and opens the video list, or clears it and routes
 * elsewhere.
 */
package com.miroza.userinfo.business.youngpeople.view;

import static com.pelvirix.StringHelper.decode;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.model.BaseRespBean;
import com.pelvora.usermanager.model.UserInfo;
import com.evdedex.tool.ErrorReporter;
import com.miroza.userinfo.NavigationHelper2;
import com.miroza.userinfo.R;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.GetYoungPasswordRespBean;
import com.miroza.userinfo.business.youngpeople.VerificationCodeInputView;

import java.util.List;

import io.reactivex.Observer;

import org.jetbrains.annotations.NotNull;

public class YoungPeoplePasswordActivity extends YRBaseActivity implements View.OnClickListener{
    //密码输入框
    private VerificationCodeInputView passwordInput;
    //密码标题
    private TextView passwordTitle;

    private TextView usernameView;
    private TextView copyButton;
    private TextView chatServicesView;
    private TextView updatePasswordButton;
    private TextView titleText;

    /**
     * pendingCode holds the EXTRA_CODE value; in mode 2 the new entry must equal it, and if the
     * extra is absent it stays null, so equals is false and the mismatch toast shows.
     */
    private String pendingCode;
    //1创建密码  2重复密码  3校验码输入  4校验输入登录
    private int mode = 1;
    /**
     * Both intent keys come from decode when the class loads, and callers must use these same
     * constants.
     */
    public static final String EXTRA_TYPE = decode("");
    public static final String EXTRA_CODE = decode("");
    private LinearLayout bottomInfoLayout;

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_password_youngpeople;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // A missing EXTRA_TYPE gives 0, which overrides the field's initial 1; 0 matches no
        // display branch, and completed input then goes to checkPassword.
        if (getIntent() != null) {
            mode = getIntent().getIntExtra(EXTRA_TYPE, 0);
            pendingCode = getIntent().getStringExtra(EXTRA_CODE);
        }

        bottomInfoLayout =  findViewById(R.id.ll_bottom_info);
        passwordInput = findViewById(R.id.password_input);
        titleText = findViewById(R.id.title_text);
        usernameView = findViewById(R.id.username);
        copyButton = findViewById(R.id.copy_button);
        chatServicesView = findViewById(R.id.tx_chat_services);
        passwordTitle =  findViewById(R.id.password_title);
        updatePasswordButton = findViewById(R.id.btn_update_password);


        // Label text from decode followed by the current nickname.
        String withdrawDetailUserName = decode("") + UserInfoManager.getInstance(mContext).getUserInfo().getNickname();
        usernameView.setText(withdrawDetailUserName);
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.btn_update_password).setOnClickListener(this);
        copyButton.setOnClickListener(this);
        chatServicesView.setOnClickListener(this);



        // Modes 1 and 2 hide the bottom info and the update button, modes 3 and 4 show them; in
        // every mode the titles are set from decode.
        if(mode == 1){
            //第一次设置密码
            titleText.setText(decode(""));
            passwordTitle.setText(decode(""));
            bottomInfoLayout.setVisibility(View.GONE);
            updatePasswordButton.setVisibility(View.GONE);

        }else if(mode == 2){
            //第二次确认密码
            titleText.setText(decode(""));
            passwordTitle.setText(decode(""));
            bottomInfoLayout.setVisibility(View.GONE);
            updatePasswordButton.setVisibility(View.GONE);

        }else if(mode == 3){
            //输入校验码
            titleText.setText(decode(""));
            passwordTitle.setText(decode(""));
            bottomInfoLayout.setVisibility(View.VISIBLE);
            updatePasswordButton.setVisibility(View.VISIBLE);

        }else if(mode == 4){
            //输入校验完成后，重新输入密码来进入系统
            titleText.setText(decode(""));
            passwordTitle.setText(decode(""));
            bottomInfoLayout.setVisibility(View.VISIBLE);
            updatePasswordButton.setVisibility(View.VISIBLE);

        }

        passwordInput.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onComplete(String content) {
                // onComplete receives the full entered string once the input view is filled.
                if (mode == 1) {
                    //第一次设置密码
                    NavigationHelper2.openYoungPeoplePasswordPage(mContext, 2, content);

                } else if (mode == 2) {
                    //第二次确认密码
                    if(content.equals(pendingCode)){
                        // The matching entry is saved by verifyCode, which calls
                        // completeVerification only after the server returns code 200.
                        verifyCode(content);
                    }else{
                        //提示密码不一致
                        toastMessage(decode(""));
                    }

                } else {
                    //检查密码是否一致
                    checkPassword(content);
                }
            }

            @Override
            public void onInputClear() {

            }
        });


    }

    /**
     * 根据结果开启或关闭青少年模式
     */
    @SuppressLint("CheckResult")
    public void completeVerification(String password) {
        // Sends the given value through sendSingleRequest; only code 200 has any effect, and other
        // codes and errors change nothing on screen.
        UserInfoApi.sendSingleRequest(password).subscribe(new Observer<BaseRespBean>() {

            @Override
            public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(@NotNull BaseRespBean bean) {
                if (bean.getCode() == 200) {
                    // The branch depends only on whether the argument equals the decoded constant
                    // checked here: equal enables the mode, anything else disables it.
                    if(password.equals(decode(""))){
                        //开启青少年模式
                        UserInfo userInfo = UserInfoManager.getInstance(mContext).getUserInfo();
                        userInfo.setIsyoungsters(true);
                        // The flag is saved locally before leaving, so later reads of UserInfo see
                        // the mode as on.
                        UserInfoManager.getInstance(mContext).saveUserInfo(userInfo);
                        //跳转进入未成年人系统
                        startActivity(new Intent(YoungPeoplePasswordActivity.this, YoungPeopleVideoListActivity.class));
                        // Closing this screen keeps back navigation from returning to the password
                        // entry.
                        finish();
                    }else{
                        //关闭青少年模式
                        finish();
                        // finish only schedules the close, so the flag update and router
                        // navigation below still run in this callback.
                        UserInfo userInfo = UserInfoManager.getInstance(mContext).getUserInfo();
                        userInfo.setIsyoungsters(false);
                        UserInfoManager.getInstance(mContext).saveUserInfo(userInfo);
                        // Both the route and the extra's key and value are decoded constants.
                        RouteBuilder routeData = Router.getInstance().match(decode(""));
                        routeData.withString(decode(""),decode(""));
                        routeData.navigate(mContext);
                    }
                }

            }

            @Override
            public void onError(@NotNull Throwable e) {
             // Errors are only printed; the user sees no message.
             e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });


    }

    @SuppressLint("CheckResult")
    public void checkPassword(String password) {
        // Fetches the stored password on every check and compares it with plain equals; for
        // example, in mode 4 a match calls completeVerification with that branch's decoded
        // argument.
        UserInfoApi.getYoungPasswordInfo()
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<GetYoungPasswordRespBean>(this) {

                    @Override
                    public void handleException(Throwable e, String code, String message) {
                        // The failure message is only reported; nothing changes on screen.
                        ErrorReporter.report(e.getMessage());
                    }

                    @Override
                    public void handleResult(GetYoungPasswordRespBean bean) {

                        // A null stored password never equals the input, so it shows the mismatch
                        // toast.
                        if(password.equals(bean.getPassword())){
                            //校验码一致
                            if(mode == 2 || mode == 3){
                                completeVerification(decode(""));

                            } else if (mode == 4){
                                completeVerification(decode(""));
                            }

                        }else{
                            //密码不一致
                            toastMessage(decode(""));
                        }
                    }
                });
    }

    /**
     * 提交两次输入一致的密码
     */
    @SuppressLint("CheckResult")
    public void verifyCode(String password) {
        // Saves the confirmed password; completeVerification runs only after the server accepts it
        // with code 200.
        UserInfoApi.saveYoungPassword(password)
                .subscribe(new Observer<BaseRespBean>() {

                    @Override
                    public void onSubscribe(@NotNull io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BaseRespBean bean) {
                        // Non-200 responses are dropped without a message.
                        if (bean.getCode() == 200) {
                            completeVerification(decode(""));
                        }

                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_update_password) {
            // Opens the screen for changing the password.
            startActivity(new Intent(mContext, YoungPeopleUpdatePasswordActivity.class));

        } else if (i == R.id.title_back) {
            finish();

        } else if (i == R.id.copy_button) {
            // The system service name comes from decode; the clip holds the nickname with a null
            // label.
            ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(decode(""));
            ClipData mClipData = ClipData.newPlainText(null, UserInfoManager.getInstance(mContext).getUserInfo().getNickname());
            mClipboardManager.setPrimaryClip(mClipData);
            toastMessage(decode(""));


        } else if (i == R.id.tx_chat_services) {
            // Chat link is a decoded prefix, the contact value from the app's init data and a
            // decoded suffix.
            String url = decode("") + YRBaseBizAppLike.getInstance().getAppInitDataBean().getContactInfoQQ()
                    + decode("");

            // The link is opened only when the package check below finds the app; otherwise a
            // toast is shown.
            if(isQqInstalled(mContext)){
                Intent intent = new Intent(decode(""), Uri.parse(url));
                startActivity(intent);
            }else{
                toastMessage(decode(""));
            }

        }
    }

    /**
     * Scans the installed package list linearly for one decoded package name and returns false
     * when the list is null or has no match; the list holds only packages the platform's package
     * visibility rules let this app see.
     */
    public static boolean isQqInstalled(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                if (packName.equals(decode(""))) {
                    return true;
                }
            }
        }
        return false;
    }
}
