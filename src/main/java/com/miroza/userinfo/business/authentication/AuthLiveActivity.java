/*
 * Shows a two-step verification checklist and a submit button, refreshed from the server every
 * time the screen starts. onStart calls requestData, which chains two requests: the basic status
 * response is stored in authenInfo and drawn by updateAuthenStatus, then the second request's
 * result is drawn by updateLiveView. onClick reads the stored authenInfo to decide whether a row
 * opens another page and whether submitting is allowed, so taps do nothing until the first
 * response has arrived. Only one request chain is kept alive at a time, through the disposable
 * field.
 */
package com.miroza.userinfo.business.authentication;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.miroza.userinfo.NavigationHelper2;
import com.miroza.userinfo.R;
import com.miroza.userinfo.api.UserInfoApi;
import com.miroza.userinfo.bean.GetAuthLiveInfoRespBean;
import com.miroza.userinfo.bean.GetAuthenInfoRespBean;
import com.miroza.userinfo.business.authentication.dialog.AuthenSuccessDialog;
import com.miroza.userinfo.business.authentication.dialog.AuthenSuccessDialogAlt;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

public class AuthLiveActivity extends YRBaseActivity implements View.OnClickListener {


    private TextView tvAuthenContent;
    private TextView tvAuthenTitle;
    private ImageView ivBaseOk;
    private TextView tvTypeRz;
    private ImageView ivTypeOk;
    private TextView tvBaseAuthentication;
    private RelativeLayout rlBottom;
    private TextView tvCommit;
    /**
     * Holds the subscriber of the latest request chain so that a new request can cancel one still
     * running.
     */
    private Disposable disposable;
    /**
     * Basic verification status from the first request; null until that request succeeds, and
     * onClick returns early while it is null.
     */
    private GetAuthenInfoRespBean authenInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_auth_live;
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        // No presenter; the network calls are made directly from this activity.
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        initViews();
    }

    /**
     * Binds the three clickable rows to this listener and caches the views that updateAuthenStatus
     * and updateLiveView change later.
     */
    private void initViews() {
        findViewById(R.id.ll_base_auth).setOnClickListener(this);
        findViewById(R.id.ll_type_rz).setOnClickListener(this);
        findViewById(R.id.tv_commit).setOnClickListener(this);
        ivBaseOk = (ImageView) findViewById(R.id.iv_base_ok);
        ivTypeOk = (ImageView) findViewById(R.id.iv_type_ok);
        tvBaseAuthentication = (TextView) findViewById(R.id.tv_base_authentication);
        tvTypeRz = (TextView) findViewById(R.id.tv_type_rz);
        tvCommit = (TextView) findViewById(R.id.tv_commit);
        rlBottom = (RelativeLayout) findViewById(R.id.rl_bottom);
        tvAuthenTitle = (TextView) findViewById(R.id.tv_authen_title);
        tvAuthenContent = (TextView) findViewById(R.id.tv_authen_content);
    }


    @Override
    public void onClick(View v) {
        // Every branch below reads status values, so taps made before the first successful load
        // are ignored.
        if (authenInfo == null) {
            return;
        }
        int id = v.getId();
        if (R.id.ll_base_auth == id) {
            /**
             * 跳转基础认证
             */
            if (authenInfo.getRealname_status() == 2 || authenInfo.getRealname_status() == 4) {
                // Opens the ID page only for realname_status 2 or 4; for 1, 3 or any other value
                // the tap does nothing.
                startActivity(new Intent(AuthLiveActivity.this, BaseSettingIDActivity.class));
            }
        } else if (R.id.ll_type_rz == id) {
            // A negative join_status opens the type selection page; zero or positive values leave
            // the row inert.
            if (authenInfo.getJoin_status() < 0) {
                NavigationHelper2.startAuthTypePage(mContext);
            }
        } else if (R.id.tv_commit == id) {
            /**
             * 跳转 认证类型提交
             */
            // 需要认证条件都通过之后才能上传 , 其他情况都不能上传
            if (authenInfo.getRealname_status() == 1 && authenInfo.getJoin_status() > 0) {
                // The test above is the same one updateAuthenStatus uses to restyle the button, so
                // the button only looks active when a tap will act; for example realname 1 with
                // join 0 does nothing. clearCache must succeed before the success dialog appears;
                // on failure only the loading view is hidden.
                UserInfoApi.clearCache().map(RxUtil.<Void>handleResponseEx())
                        .subscribeWith(new CommObservableSubscriber<Void>(AuthLiveActivity.this) {
                            @Override
                            public void handleException(Throwable throwable, String code, String msg) {
                                AuthLiveActivity.this.hideLoadingView();
                            }

                            @Override
                            public void handleResult(Void aVoid) {
                                AuthLiveActivity.this.hideLoadingView();
                                //提交成功弹窗
                                Dialog authenSuccessDialog = new AuthenSuccessDialogAlt(AuthLiveActivity.this.mContext,
                                        StringHelper.decode(""),
                                        StringHelper.decode(""));
                                // Closing the success dialog in any way ends this screen.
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
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requesting here rather than once at creation means that returning from the ID page or
        // the type page reloads both statuses.
        requestData();
    }

    public void requestData() {
        // The loading view is hidden again in both callbacks below.
        showLoadingView();
        subscribeAuthLiveInfo(new CommObservableSubscriber<GetAuthLiveInfoRespBean>(this) {
            @Override
            public void handleException(Throwable throwable, String code, String msg) {
                AuthLiveActivity.this.hideLoadingView();
                // An error with no code is always toasted; a code equal to the decoded constant
                // below is dropped silently; every other code is toasted.
                if (TextUtils.isEmpty(code)) {
                    AuthLiveActivity.this.toastMessage(msg);
                    return;
                }

                if (code.equals(StringHelper.decode(""))) {
                    return;
                }
                AuthLiveActivity.this.toastMessage(msg);
            }

            @Override
            public void handleResult(GetAuthLiveInfoRespBean getAuthLiveInfoRespBean) {
                AuthLiveActivity.this.hideLoadingView();
                AuthLiveActivity.this.updateLiveView(getAuthLiveInfoRespBean);
            }

            @Override
            public boolean isToastBusinessError() {
                return false;
            }

            @Override
            public boolean isToastCommError() {
                return false;
            }
        });
    }

    /**
     * 获取认证信息
     */
    private void subscribeAuthLiveInfo(CommObservableSubscriber<GetAuthLiveInfoRespBean> subscriber) {
        // Cancels a chain still running from an earlier onStart, so two responses cannot race to
        // fill authenInfo and the views.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The first request's unwrapped result is saved and drawn before the second request
        // starts, so the status rows update even if the second request then fails.
        UserInfoApi.getAuthenInfo().map(RxUtil.<GetAuthenInfoRespBean>handleResponseEx())
                .flatMap(new Function<GetAuthenInfoRespBean, Observable<BaseNewRespBean<GetAuthLiveInfoRespBean>>>() {
                    @Override
                    public Observable<BaseNewRespBean<GetAuthLiveInfoRespBean>> apply(@NotNull GetAuthenInfoRespBean getAuthenInfoRespBean) {
                        authenInfo = getAuthenInfoRespBean;
                        updateAuthenStatus(getAuthenInfoRespBean);
                        return UserInfoApi.getAuthLiveInfo();
                    }
                }).map(RxUtil.<GetAuthLiveInfoRespBean>handleResponseEx())
                .subscribeWith(subscriber);
        // The subscriber itself is kept as the cancel handle; the cast requires
        // CommObservableSubscriber to implement Disposable.
        disposable = (Disposable) subscriber;
    }


    /**
     * 更新女神认证信息
     */
    private void updateLiveView(GetAuthLiveInfoRespBean getAuthLiveInfoRespBean) {
        // goddess_status 1 hides the bottom bar and fills the title and content; 3 and any
        // unlisted value only change the submit button text; 4 shows a success dialog that, unlike
        // the one after submitting, has no dismiss listener and so leaves the activity open.
        switch (getAuthLiveInfoRespBean.getGoddess_status()) {
            case 1:
                rlBottom.setVisibility(View.GONE);
                tvAuthenTitle.setText(StringHelper.decode(""));
                tvAuthenContent.setText(StringHelper.decode(""));
                break;
            case 3:
                tvCommit.setText(StringHelper.decode(""));
                break;
            case 4:
                Dialog authenSuccessDialog = new AuthenSuccessDialog(mContext,
                        StringHelper.decode(""),
                        StringHelper.decode(""));
                authenSuccessDialog.show();
                break;
            default:
                tvCommit.setText(StringHelper.decode(""));
                break;
        }
    }

    public void updateAuthenStatus(GetAuthenInfoRespBean getAuthenInfoRespBean) {
        // realname_status 1 swaps the label for the check icon; INVISIBLE keeps the label's space
        // so the row does not shift. Other values only change the label text.
        switch (getAuthenInfoRespBean.getRealname_status()) {
            case 1:
                ivBaseOk.setVisibility(View.VISIBLE);
                tvBaseAuthentication.setVisibility(View.INVISIBLE);
                break;
            case 3:
                tvBaseAuthentication.setText(StringHelper.decode(""));
                break;
            case 4:
                tvBaseAuthentication.setText(StringHelper.decode(""));
                break;
            default:
                tvBaseAuthentication.setText(StringHelper.decode(""));
                break;

        }

        // Any positive join_status marks the type row as done in the same way.
        if (getAuthenInfoRespBean.getJoin_status() > 0) {
            ivTypeOk.setVisibility(View.VISIBLE);
            tvTypeRz.setVisibility(View.INVISIBLE);
        }

        // Restyles the submit button only when both checks pass, matching the condition onClick
        // requires before submitting.
        if (getAuthenInfoRespBean.getRealname_status() == 1
                && getAuthenInfoRespBean.getJoin_status() > 0) {
            tvCommit.setBackgroundResource(R.drawable.userinfo_authentication_submit_success);
            tvCommit.setTextColor(Color.parseColor(StringHelper.decode("")));
        }
    }
}
