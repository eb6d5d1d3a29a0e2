/*
 * Shows the account security screen: the phone number and whether WeChat and QQ are linked, and
 * lets the user link either one. Setup reads the three values from the launching intent or, after
 * recreation, from saved state. It then sets each row's text and selected flag, and gives each
 * unlinked row a click listener that starts that SDK's login. The WeChat result comes back as an
 * EventBus event and goes to bindWeChat. The QQ result returns through onActivityResult into
 * QqLoginListener and then bindQq, and either bind finishes the screen on a response code of 200.
 */
package com.miroza.userinfo.business.unreg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.event.WeChatBindEvent;
import com.pelvora.usermanager.model.BaseRespBean;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.evdedex.tool.LogUtils;
import com.miroza.userinfo.NavigationHelper2;
import com.miroza.userinfo.R;
import com.miroza.userinfo.api.UserInfoApi;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountSafeActivity extends YRBaseActivity implements View.OnClickListener {
    /**
     * These keys are used to read the launching intent's extras and also to write and restore
     * saved instance state, so both paths share one name per value.
     */
    public static final String EXTRA_MOBILE = com.pelvirix.StringHelper.decode("");
    public static final String EXTRA_WECHAT_ID = com.pelvirix.StringHelper.decode("");
    public static final String EXTRA_QQ_ID = com.pelvirix.StringHelper.decode("");

    private IWXAPI wxApi;

    // fields related to QQ
    private Tencent tencent;
    /**
     * A new listener is created on each QQ row tap and later handed to
     * Tencent.onActivityResultData, so the login result reaches the listener that started it.
     */
    private QqLoginListener qqLoginListener;

    @Override
    protected int getLayoutId() {
        return R.layout.userinof_activity_unreg;
    }

    /**
     * EventBus registration happens first so loginWeChatResult can receive the WeChat result;
     * onDestroy undoes it.
     */
    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // 注册eventBus
        EventBus.getDefault().register(this);

        // 微信 QQ sdk 初始化
        String weChatAppId = thirdparty.sdk.config.AppConfig.wechatAppId;
        String qqAppId = thirdparty.sdk.config.AppConfig.qqAppId;
        // The WeChat handle is registered with the app id here, before the WeChat row's listener
        // uses it to send its authorization request.
        wxApi = WXAPIFactory.createWXAPI(mContext, weChatAppId, true);
        wxApi.registerApp(weChatAppId);
        tencent = Tencent.createInstance(qqAppId, mContext);

        mobile = getIntent().getStringExtra(EXTRA_MOBILE);
        wechatId = getIntent().getStringExtra(EXTRA_WECHAT_ID);
        qqId = getIntent().getStringExtra(EXTRA_QQ_ID);

        // When saved state exists it replaces the intent values, which keeps what
        // onSaveInstanceState wrote across recreation.
        if (savedInstanceState != null) {
            mobile = savedInstanceState.getString(EXTRA_MOBILE);
            wechatId = savedInstanceState.getString(EXTRA_WECHAT_ID);
            qqId = savedInstanceState.getString(EXTRA_QQ_ID);
        }

        findViewById(R.id.ll_unreg).setOnClickListener(this);
        findViewById(R.id.setting_password).setOnClickListener(this);
        mobileText = (TextView) findViewById(R.id.mobile_text);
        wechatBindState = (TextView) findViewById(R.id.wei_bind_state);
        qqBindState = (TextView) findViewById(R.id.qq_bind_state);

        // The selected flag mirrors whether a value exists, for the phone row and both bind rows
        // alike.
        if (TextUtils.isEmpty(mobile)) {
            mobileText.setText(com.pelvirix.StringHelper.decode(""));
            mobileText.setSelected(false);
        } else {
            mobileText.setText(mobile);
            mobileText.setSelected(true);
        }

        if (TextUtils.isEmpty(wechatId)) {
            wechatBindState.setText(com.pelvirix.StringHelper.decode(""));
            wechatBindState.setSelected(false);
            // Only an unlinked WeChat row gets a listener; a linked row has no click handling
            // here. The authorization code it leads to arrives in loginWeChatResult as a
            // WeChatBindEvent.
            findViewById(R.id.wei_number_bind).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = com.pelvirix.StringHelper.decode("");
                    req.state = com.pelvirix.StringHelper.decode("");
                    wxApi.sendReq(req);
                }
            });
        } else {
            wechatBindState.setText(com.pelvirix.StringHelper.decode(""));
            wechatBindState.setSelected(true);
        }

        if (TextUtils.isEmpty(qqId)) {
            qqBindState.setText(com.pelvirix.StringHelper.decode(""));
            qqBindState.setSelected(false);
            // This follows the same pattern for QQ: a tap starts Tencent login with a new
            // listener, and the result arrives through onActivityResult.
            findViewById(R.id.qq_number_bind).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    qqLoginListener = new QqLoginListener();
                    tencent.login(AccountSafeActivity.this, com.pelvirix.StringHelper.decode(""), qqLoginListener);
                }
            });
        } else {
            qqBindState.setText(com.pelvirix.StringHelper.decode(""));
            qqBindState.setSelected(true);
        }
    }

    /**
     * There is no presenter, because the bind calls go straight to UserInfoApi.
     */
    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    private String mobile;
    private String wechatId;
    private String qqId;
    private TextView mobileText;
    private TextView wechatBindState;
    private TextView qqBindState;

    /**
     * Sends the WeChat authorization code to the server. A code of 200 shows a toast and closes
     * the screen. Any other code shows the server's message and hides the loading view. A failed
     * request shows a fixed toast and also hides the loading view.
     */
    public void bindWeChat(String code) {
        UserInfoApi
                .sendStringAlt(code)
                .subscribe(new Observer<BaseRespBean>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull BaseRespBean baseRespBean) {
                        if (baseRespBean.getCode() == 200) {
                            toastMessage(com.pelvirix.StringHelper.decode(""));
                            finish();
                        } else {
                            toastMessage(baseRespBean.getMessage());
                            hideLoadingView();
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                        hideLoadingView();
                        toastMessage(com.pelvirix.StringHelper.decode(""));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginWeChatResult(WeChatBindEvent event) {
        // A missing event or an empty code leaves nothing to send, so the method stops with a
        // toast instead of calling the server.
        if (event == null || TextUtils.isEmpty(event.code)) {
            toastMessage(com.pelvirix.StringHelper.decode(""));
            return;
        }
        bindWeChat(event.code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request code of the QQ login
        if (requestCode == 11101) {
            // The Tencent SDK reads the returned intent and calls qqLoginListener's onComplete,
            // onError or onCancel.
            Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener);
        }

    }

    @Override
    public void onClick(View v) {
        // The WeChat and QQ rows have their own listeners, so only two rows come through here. The
        // ll_unreg row opens the detail page, and setting_password opens the phone binding page
        // with the current mobile field.
        int id = v.getId();
        if (id == R.id.ll_unreg) {
            NavigationHelper2.openAccountUnRegDetailPage((Context) mContext);
        } else if (id == R.id.setting_password) {
            NavigationHelper2.openPhoneBindingPage(mContext, mobile);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initEventAndData; without it, the destroyed
        // activity would stay subscribed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume, the phone text is replaced with UserInfoManager's current number
        // instead of the value shown at setup.
        UserInfoManager mgr = UserInfoManager.getInstance(mContext);
        String mobile = mgr.getPhoneNumber2();
        if (TextUtils.isEmpty(mobile)) {
            mobileText.setText(com.pelvirix.StringHelper.decode(""));
            mobileText.setSelected(false);
        } else {
            // Masks the middle of the number. For 13812345678 it keeps 138 and 5678, with the
            // decoded text between them, so the number needs at least 11 characters. This local
            // variable shadows the field, so the masked value is not what onSaveInstanceState
            // stores.
            mobile = mobile.substring(0, 3) + com.pelvirix.StringHelper.decode("") + mobile.substring(7, 11);
            mobileText.setText(mobile);
            mobileText.setSelected(true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The values are stored under the extra keys so the savedInstanceState branch in
        // initEventAndData reads them back.
        outState.putString(EXTRA_MOBILE, mobile);
        outState.putString(EXTRA_WECHAT_ID, wechatId);
        outState.putString(EXTRA_QQ_ID, qqId);
    }

    //=========================== 绑定QQ相关方法 =====================================
    public void bindQq(String openId, String _token) {
        // Links QQ by sending only the openId; the response is handled the same way as in
        // bindWeChat.
        UserInfoApi
                .sendCodeAction(openId)
                .subscribe(new Observer<BaseRespBean>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(BaseRespBean baseRespBean) {
                        if (baseRespBean.getCode() == 200) {
                            toastMessage(com.pelvirix.StringHelper.decode(""));
                            finish();
                        } else {
                            toastMessage(baseRespBean.getMessage());
                            hideLoadingView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideLoadingView();
                        toastMessage(com.pelvirix.StringHelper.decode(""));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //=========================== QQ登录回调 =====================================
    private class QqLoginListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            // The SDK's success response is treated as a JSONObject, and two fields are read and
            // logged before bindQq runs. If a field is missing, JSONException is thrown and only
            // printed, so the user sees no message.
            JSONObject json = (JSONObject) response;
            try {
                String openId = json.getString(com.pelvirix.StringHelper.decode(""));
                String token = json.getString(com.pelvirix.StringHelper.decode(""));
                LogUtils.logInfo(json.toString());
                bindQq(openId, token);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError e) {
            // Login failures and cancellations each show a toast and leave the screen open for
            // another tap.
            toastMessage(com.pelvirix.StringHelper.decode(""));
        }

        @Override
        public void onCancel() {
            toastMessage(com.pelvirix.StringHelper.decode(""));
        }
    }
}
