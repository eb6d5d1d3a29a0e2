/*
 * Lets the user pick one of two verification routes, each gated by an agreement checkbox, and
 * passes the phone number from the launching intent to the chosen page. If no phone arrived, a
 * bind-phone popup is shown and closing it finishes this screen. Tapping the agreement text opens
 * a web page whose address is built from the H5 server address.
 */
package com.miroza.userinfo.business.authentication;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.mivatia.base.YRBaseBizAppLike;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.pop.BindPhonePop;
import com.mivatia.base.util.RouterUtil;
import com.miroza.userinfo.NavigationHelper2;
import com.miroza.userinfo.R;

public class AuthSelectTypeActivity extends YRBaseActivity implements View.OnClickListener {

    private String phone;
    private RelativeLayout rlLive;
    private RelativeLayout rlFriend;
    private ImageView ivAgreement;
    private TextView tvAgreement;

    /**
     * False means the agreement is accepted; it starts false, matching the checked icon set in
     * initEventAndData, so both routes work until the user unticks the box.
     */
    private boolean agreementUnchecked;

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_auth_select_type;
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        phone = getIntent().getStringExtra(StringHelper.decode(""));
        rlLive = (RelativeLayout) findViewById(R.id.rl_live);
        rlFriend = (RelativeLayout) findViewById(R.id.rl_friend);
        ivAgreement = (ImageView) findViewById(R.id.iv_agreement);
        tvAgreement = (TextView) findViewById(R.id.tv_agreement);
        rlLive.setOnClickListener(this);
        rlFriend.setOnClickListener(this);
        ivAgreement.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
        ivAgreement.setBackgroundResource(R.mipmap.userinfo_auth_icon_check_y);

        // A null or empty phone shows the bind popup; dismissing it in any way finishes this
        // screen.
        if (TextUtils.isEmpty(phone)) {
            // 绑定手机
            BindPhonePop bindPhonePop = new BindPhonePop(this);
            bindPhonePop.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    AuthSelectTypeActivity.this.finish();
                }
            });
            bindPhonePop.show();
        }

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.rl_friend) {
            // Both route rows share this rule: with the box unticked they only show a toast.
            if(!agreementUnchecked) {
                NavigationHelper2.openAuthenticationPage(mContext, phone);
            } else {
                toastMessage(StringHelper.decode(""));
            }

        } else if (viewId == R.id.rl_live) {
            if(!agreementUnchecked) {
                NavigationHelper2.openAuthLivePage((Context) mContext, phone);
            } else {
                toastMessage(StringHelper.decode(""));
            }
        } else if (viewId == R.id.iv_agreement) {
            // Each tap flips the flag and swaps the icon to match, keeping icon and flag in step.
            agreementUnchecked = !agreementUnchecked;
            if(agreementUnchecked) {
                ivAgreement.setBackgroundResource(R.mipmap.userinfo_auth_icon_check_n);
            } else {
                ivAgreement.setBackgroundResource(R.mipmap.userinfo_auth_icon_check_y);
            }
        } else if (viewId == R.id.tv_agreement) {
            StringBuilder builder = new StringBuilder();
            // The link is the H5 server address with a decoded path appended, opened through the
            // shared router.
            String agreementUrl = builder.append(YRBaseBizAppLike.getInstance().getH5Server())
                    .append(StringHelper.decode("")).toString();
            RouterUtil.clickMenuLink(mContext, agreementUrl);

        }

    }
}
