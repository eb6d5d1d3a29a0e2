/*
 * Wallet screen that acts as the view half of an MVP pair with MyPacketPresenterImpl.
 * initEventAndData looks up the views and only then calls mPresenter.init(), because the
 * presenter's callbacks write into those views. The presenter drives a full-screen loading view
 * and then pushes three balances as strings. Each balance is shown with its last character sized
 * to 60 pixels when the decoded StringHelper value appears in it. The mili section is hidden
 * unless the user manager reports isGoddess2, and taps route to the recharge, history, coupon and
 * income-detail screens.
 */
package com.miroza.userinfo.business.mypacket;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.pelvora.usermanager.UserInfoManager;
import com.pelvora.usermanager.constant.OriginType;
import com.quanevia.uikit.loading.LoadingView;
import com.miroza.userinfo.NavigationHelper2;
import com.miroza.userinfo.R;
import com.miroza.userinfo.business.mypacket.child.mibi.MiBiRechargeDetailActivity;
import com.miroza.userinfo.constant.ChannelType;

public class MyPacketActivity extends YRBaseActivity<MyPacketPresenter> implements View.OnClickListener, MyPacketView {

    private TextView mibiNumberView;
    private TextView makeFriendMiliView;
    private TextView liveMiliView;
    private LoadingView loadingView;

    /**
     * Read once in initView; nothing in this class shows miliLayout again if the user's status
     * changes.
     */
    boolean miliVisible;
    private RelativeLayout miliLayout;

    @Override
    protected MyPacketPresenter initPresenter() {
        // The activity passes itself both as the Context and as the MyPacketView.
        return new MyPacketPresenterImpl(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_my_packet;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initView();
        // Must run after initView, since the presenter's first callback shows loadingView.
        mPresenter.init();
    }

    public void initView(){
        loadingView = (LoadingView) findViewById(R.id.loading_init) ;
        makeFriendMiliView = (TextView) findViewById(R.id.tv_make_friend_mili_number);
        TextView makeFriendMiliRightView = (TextView) findViewById(R.id.tv_make_friend_mili_number_right);
        liveMiliView = (TextView) findViewById(R.id.tv_live_mili_number);
        TextView liveMiliRightView = (TextView) findViewById(R.id.tv_live_mili_number_right);
        mibiNumberView = (TextView) findViewById(R.id.tv_mibi_number);

        miliLayout = (RelativeLayout) findViewById(R.id.rl_mili);
        LinearLayout mibiLayout = (LinearLayout) findViewById(R.id.ll_mibi);

        findViewById(R.id.rl_make_friend).setOnClickListener(this);
        findViewById(R.id.rl_live).setOnClickListener(this);
        findViewById(R.id.tv_income_detail).setOnClickListener(this);
        findViewById(R.id.recharge_tv).setOnClickListener(this);
        findViewById(R.id.tx_charge_history).setOnClickListener(this);
        findViewById(R.id.tx_consume_history).setOnClickListener(this);

        miliVisible = UserInfoManager.getInstance(mContext).isGoddess2();
        if (!miliVisible) {
            miliLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMibiNumber(String number) {
        SpannableString spannableString = new SpannableString(number);
        // The span covers only the last character: for "1234" it runs from index 3 to 4. number
        // must be non-empty, since an empty string would give a start index of -1.
        spannableString.setSpan(new AbsoluteSizeSpan(60), number.length() - 1, number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The spanned text is used only when number contains the decoded StringHelper value;
        // otherwise the plain string is shown.
        if(number.contains (StringHelper.decode(""))){
            mibiNumberView.setText(spannableString);
        }else{
            mibiNumberView.setText(number);
        }
    }

    @Override
    public void showMakeFriendMili(String number) {
        SpannableString spannableString = new SpannableString(number);
        // Same formatting rule as showMibiNumber, applied to the make-friend balance.
        spannableString.setSpan(new AbsoluteSizeSpan(60), number.length() - 1, number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if(number.contains (StringHelper.decode(""))){
            makeFriendMiliView.setText(spannableString);
        }else{
            makeFriendMiliView.setText(number);
        }
    }

    @Override
    public void showLiveMili(String number) {
        SpannableString spannableString = new SpannableString(number);
        // Same formatting rule again, for the live balance.
        spannableString.setSpan(new AbsoluteSizeSpan(60), number.length() - 1, number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if(number.contains (StringHelper.decode(""))){
            liveMiliView.setText(spannableString);
        }else{
            liveMiliView.setText(number);
        }
    }

    @Override
    public void showInitLoadingView() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.showLoading();
    }

    @Override
    public void showInitFailedView(String errorCode) {
        loadingView.setVisibility(View.VISIBLE);
        // The retry listener calls init again, which shows the loading state and repeats the
        // wallet request.
        loadingView.showFail(errorCode, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.init();
            }
        });

    }

    @Override
    public void hideInitLoadingView() {
        loadingView.setVisibility(View.GONE);
        loadingView.stopLoadingAnimation();
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        int id = v.getId();
        if (id == R.id.tx_charge_history) {
            intent = new Intent(MyPacketActivity.this, MiBiRechargeDetailActivity.class);
            startActivity(intent);
        } else if (id == R.id.recharge_tv) {

            NavigationHelper2.routeWithUserTypeAndIndex(this,OriginType.ORIGIN_BY_USERINFO,0);

        } else if (id == R.id.tx_consume_history) {
            int modelType = 0x02;
            NavigationHelper2.openCouponPage(MyPacketActivity.this, modelType);
        } else if (id == R.id.rl_make_friend) {
            NavigationHelper2.openMiLiIncomeDetailPage(this, ChannelType.MakeFriend);
        } else if (id == R.id.rl_live) {
            NavigationHelper2.openMiLiIncomeDetailPage(this, ChannelType.Live);
        } else if (id == R.id.tv_income_detail) {
            NavigationHelper2.openMiLiIncomeDetailPage(this, ChannelType.Live);
        }
    }

}
