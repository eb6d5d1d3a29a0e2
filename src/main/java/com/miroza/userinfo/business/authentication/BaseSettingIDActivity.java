/*
 * Collects a name and an ID number, each typed on ModifyActivity and returned through
 * onActivityResult, and submits them with UserInfoApi.getVerifyInfo. On success it opens the URL
 * from the returned VerifyBean and closes. On failure, or when the user taps tv_res_auth, it
 * starts SettingIDActivity with request code 10, and any return from that code closes this screen
 * too. initView also builds a tips line whose trailing part is colored and clickable and goes
 * through the router, while tv_protocol opens the H5 server address joined with protocolPath.
 */
package com.miroza.userinfo.business.authentication;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.dranono.router.RouteBuilder;
import com.dranono.router.Router;
import com.evdedex.tool.DeviceUtils;
import com.miroza.userinfo.R;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.VerifyBean;
import com.miroza.userinfo.business.child.editmydata.ModifyActivity;

import org.jetbrains.annotations.NotNull;

public class BaseSettingIDActivity extends YRBaseActivity implements View.OnClickListener {
    /**
     * Appended to the H5 server base address from YRBaseBizAppLike when tv_protocol is tapped.
     */
    private static String protocolPath = StringHelper.decode("");

    TextView nameView;
    TextView cardView;
    TextView tipsView;
    SpannableStringBuilder agreementText = null;


    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_base_setting_id;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initView();
    }

    /**
     * Called from initEventAndData, and it must run before any click or result handling, since
     * those write to nameView, cardView and tipsView.
     */
    public void initView(){
        nameView = findViewById(R.id.name);
        cardView = findViewById(R.id.card);
        tipsView = findViewById(R.id.tv_tips);

        findViewById(R.id.iv_submit).setOnClickListener(this);
        findViewById(R.id.tv_res_auth).setOnClickListener(this);
        findViewById(R.id.real_name).setOnClickListener(this);
        findViewById(R.id.id_card).setOnClickListener(this);
        findViewById(R.id.tv_protocol).setOnClickListener(this);

        String strStart = StringHelper.decode("");
        String strClick = StringHelper.decode("");
        agreementText = new SpannableStringBuilder(strStart + strClick);

        // Both spans cover only the strClick part, starting at strStart.length() and ending after
        // strClick. With a 5-character strStart and a 4-character strClick the range is 5 to 9, so
        // the leading text stays plain.
        agreementText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_click_color_red)), strStart.length(), strStart.length() + strClick.length(), Spanned
                .SPAN_EXCLUSIVE_INCLUSIVE);
        agreementText.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NotNull View widget) {
                RouteBuilder router = Router.getInstance().match(StringHelper.decode(""));
                router.withString(StringHelper.decode(""), StringHelper.decode(""));
                router.navigate(mContext);

            }

            // Turns off the default link underline so the color span alone marks the clickable
            // part.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, strStart.length(), strStart.length() + strClick.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);


        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan, and
        // tapping the text would do nothing.
        tipsView.setMovementMethod(LinkMovementMethod.getInstance());
        tipsView.setHighlightColor(Color.parseColor(StringHelper.decode("")));
        tipsView.setText(agreementText);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Codes 11 and 12 are the ones onClick uses for the name and ID editors, and 10 is the one
        // used for SettingIDActivity.
        if (requestCode == 11) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String stringData = data.getStringExtra(StringHelper.decode(""));
                    // An empty or absent result leaves the current text untouched.
                    if (!TextUtils.isEmpty(stringData)) {
                        nameView.setText(stringData);
                    }
                }
            }
        } else if (requestCode == 12) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String stringData = data.getStringExtra(StringHelper.decode(""));
                    if (!TextUtils.isEmpty(stringData)) {
                        cardView.setText(stringData);
                    }
                }
            }
        } else if (requestCode == 10) {
            // Finishes regardless of resultCode, so leaving SettingIDActivity by any route also
            // closes this screen.
            finish();
        }

    }
    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.iv_submit) {
            submitVerify();
        } else if(id ==R.id.tv_res_auth) {
            startActivityForResult(new Intent(this,SettingIDActivity.class),10);
        }else if (id == R.id.real_name) {
            Intent intent = new Intent(this, ModifyActivity.class);
            intent.putExtra(StringHelper.decode(""), 1);
            startActivityForResult(intent, 11);
        } else if (id == R.id.id_card) {
            Intent intent = new Intent(this, ModifyActivity.class);
            intent.putExtra(StringHelper.decode(""), 2);
            startActivityForResult(intent, 12);
        } else if (id == R.id.tv_protocol) {
            RouteBuilder router = Router.getInstance().match(StringHelper.decode(""));
            router.withString(StringHelper.decode(""), YRBaseBizAppLike.getInstance().getH5Server() + protocolPath);
            router.navigate(this);
        }
    }

    private void submitVerify() {
        String name = nameView.getText().toString();
        String card = cardView.getText().toString();
        // Both fields must be non-empty, otherwise a toast is shown and no request is made.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(card)) {
            toastMessage(StringHelper.decode(""));
            return;
        }

        // The loading view is hidden again in both callbacks below.
        showLoadingView();

        UserInfoApi.getVerifyInfo(name,card)
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<VerifyBean>(null) {
                    @Override
                    public void handleException(Throwable throwable, String code, String message) {
                        hideLoadingView();
                        toastMessage(message);

                        // A failed check falls back to the photo-based flow, whose return is
                        // handled by the requestCode 10 branch.
                        startActivityForResult(new Intent(BaseSettingIDActivity.this, SettingIDActivity.class), 10);

                    }

                    @Override
                    public void handleResult(VerifyBean verifyBean) {
                        hideLoadingView();
                        // Opens the link from the response, then closes this screen without
                        // waiting for any result.
                        DeviceUtils.openLink(mContext, verifyBean.getUrl());
                        finish();
                    }
                });
    }
    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }
}
