/*
 * Shows the user's verification status, item by item, and routes the user to the page where a
 * rejected or unfinished item can be redone. Each onStart calls requestData, which fetches a
 * GetAuthenInfoRespBean, stores it in authenInfo and passes it to bindAuthenInfo to set each row's
 * icon or status text. onClick reads that stored bean to decide whether a tapped row opens its
 * upload page. The submit button posts the whole verification only when every item is in its
 * completed state, and closes the screen once the success dialog is dismissed.
 */
package com.miroza.userinfo.business.authentication;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivatia.base.mvp.YRBaseActivity;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.miroza.userinfo.R;
import com.miroza.userinfo.bean.GetAuthenInfoRespBean;
import com.miroza.userinfo.business.authentication.dialog.AuthenSuccessDialog;
import com.miroza.userinfo.business.authentication.dialog.AuthenSuccessDialogAlt;

/**
 * 认证主页面
 */
public class AuthenticationActivity extends YRBaseActivity implements View.OnClickListener {
    /**
     * Each item row has a check icon and a status text; bindAuthenInfo shows the icon for a
     * completed item and otherwise shows the text with a decoded status label.
     */
    private ImageView baseOkIcon;
    private ImageView typeOkIcon;
    private ImageView imagesRzIcon;
    private ImageView coverOkIcon;
    private ImageView talentRzIcon;
    private ImageView mouthRzIcon;
    private TextView baseAuthText;
    private TextView typeRzText;
    private TextView coverText;
    private TextView imagesRzText;
    private TextView talentRzText;
    private TextView mouthRzText;
    private TextView commitButton;
    private TextView authenTitleText;
    private TextView authenContentText;

    /**
     * Hidden when goddess_status is 1, which removes the submit area from the screen.
     */
    private RelativeLayout bottomLayout;

    //请求数据对象
    private GetAuthenInfoRespBean authenInfo;


    /**
     * Sends clicks on the six item rows and the submit button to onClick, and caches every view
     * that bindAuthenInfo writes to; binding before this runs would find null fields.
     */
    private void initViews() {
        findViewById(R.id.ll_base_auth).setOnClickListener(this);
        findViewById(R.id.ll_talent_rz).setOnClickListener(this);
        findViewById(R.id.ll_cover_rz).setOnClickListener(this);
        findViewById(R.id.ll_mouth_rz).setOnClickListener(this);
        findViewById(R.id.ll_images_rz).setOnClickListener(this);
        findViewById(R.id.ll_type_rz).setOnClickListener(this);
        findViewById(R.id.tv_commit).setOnClickListener(this);
        baseOkIcon = (ImageView) findViewById(R.id.iv_base_ok);
        typeOkIcon = (ImageView) findViewById(R.id.iv_type_ok);
        imagesRzIcon = (ImageView) findViewById(R.id.iv_images_rz);
        coverOkIcon = (ImageView) findViewById(R.id.iv_cover_ok);
        talentRzIcon = (ImageView) findViewById(R.id.iv_talent_rz);
        mouthRzIcon = (ImageView) findViewById(R.id.iv_mouth_rz);
        baseAuthText = (TextView) findViewById(R.id.tv_base_authentication);
        typeRzText = (TextView) findViewById(R.id.tv_type_rz);
        coverText = (TextView) findViewById(R.id.tv_cover);
        imagesRzText = (TextView) findViewById(R.id.tv_images_rz);
        talentRzText = (TextView) findViewById(R.id.tv_talent_rz);
        mouthRzText = (TextView) findViewById(R.id.tv_mouth_rz);
        commitButton = (TextView) findViewById(R.id.tv_commit);
        bottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom);
        authenTitleText = (TextView) findViewById(R.id.tv_authen_title);
        authenContentText = (TextView) findViewById(R.id.tv_authen_content);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.userinfo_activity_authentication;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        // bindAuthenInfo relies on the view fields set here.
        initViews();
    }



    @Override
    public void onClick(View v) {
        // Every branch below reads authenInfo, so taps are ignored until a fetch has succeeded at
        // least once.
        if (authenInfo == null) {
            return;
        }
        int viewId = v.getId();
        if (R.id.ll_base_auth == viewId) {
            // The ID page opens only for realname_status 2 or 4; for example, status 1, which
            // bindAuthenInfo shows as approved, does nothing.
            if (authenInfo.getRealname_status() == 2 || authenInfo.getRealname_status() == 4) {
                startActivity(new Intent(this, BaseSettingIDActivity.class));
            }
        } else if (R.id.ll_talent_rz == viewId) {
            int goddess_status = authenInfo.getGoddess_status();
            // The codes that allow a redo depend on goddess_status: under 1 the video item reopens
            // for -1, 0 or 2, under 2 only for -1 or 2, and any other goddess_status leaves the
            // row inert.
            if (goddess_status == 1) {
                int goddess_auth_video_status = authenInfo.getGoddess_auth_video_status();
                if (goddess_auth_video_status == -1 || goddess_auth_video_status == 0 || goddess_auth_video_status == 2) {
                    com.miroza.userinfo.NavigationHelper2.startAuthUpdateVideoPage(mContext, authenInfo.getGoddess_auth_video_remark());
                }
            } else if (goddess_status == 2) {
                int goddess_auth_video_status1 = authenInfo.getGoddess_auth_video_status();
                if (goddess_auth_video_status1 == -1 || goddess_auth_video_status1 == 2) {
                    com.miroza.userinfo.NavigationHelper2.startAuthUpdateVideoPage(mContext, authenInfo.getGoddess_auth_video_remark());
                }
            }
        } else if (R.id.ll_cover_rz == viewId) {
            // Same pattern, with page type 1 passed to the update page; under goddess_status 1 a
            // call_image_status of 1, the code shown as done, still reopens the page.
            int goddess_status = authenInfo.getGoddess_status();
            if (goddess_status == 1) {
                int call_image_status = authenInfo.getCall_image_status();
                if (call_image_status == 1 || call_image_status == -1 || call_image_status == 2) {
                    com.miroza.userinfo.NavigationHelper2.startAuthUpdatePage(mContext, 1, authenInfo.getCall_image_remark());
                }
            } else if (goddess_status == 2) {
                int call_image_status1 = authenInfo.getCall_image_status();
                if (call_image_status1 == -1 || call_image_status1 == 2) {
                    com.miroza.userinfo.NavigationHelper2.startAuthUpdatePage(mContext, 1, authenInfo.getCall_image_remark());
                }
            }
        } else if (R.id.ll_mouth_rz == viewId) {
            // Page type 2 selects the video upload; unlike the other rows, goddess_status 4 is
            // accepted here alongside 2.
            int goddess_status = authenInfo.getGoddess_status();
            if (goddess_status == 1) {
                int call_video_status = authenInfo.getCall_video_status();
                if (call_video_status == -1 || call_video_status == 1 || call_video_status == 2) {
                    com.miroza.userinfo.NavigationHelper2.startAuthUpdatePage(mContext, 2, authenInfo.getCall_video_remark());
                }
            } else if ((goddess_status == 2 || goddess_status == 4)) {
                int call_video_status1 = authenInfo.getCall_video_status();
                if (call_video_status1 == -1 || call_video_status1 == 2) {
                    com.miroza.userinfo.NavigationHelper2.startAuthUpdatePage(mContext, 2, authenInfo.getCall_video_remark());
                }
            }
        } else if (R.id.ll_images_rz == viewId) {
            // Under goddess_status 1 an image status of 0, the code bindAuthenInfo shows as done,
            // still reopens the six-image page; under 2 only -1 or 2 do.
            int goddess_status = authenInfo.getGoddess_status();
            if (goddess_status == 1) {
                int goddess_auth_image_status = authenInfo.getGoddess_auth_image_status();
                if (goddess_auth_image_status == 0 || goddess_auth_image_status == -1 || goddess_auth_image_status == 2) {
                    com.miroza.userinfo.NavigationHelper2.startAuthImage6UpdatePage(mContext, authenInfo.getGoddess_auth_image_remark());
                }
            } else if (goddess_status == 2) {
                int goddess_auth_image_status1 = authenInfo.getGoddess_auth_image_status();
                if (goddess_auth_image_status1 == -1 || goddess_auth_image_status1 == 2) {
                    com.miroza.userinfo.NavigationHelper2.startAuthImage6UpdatePage(mContext, authenInfo.getGoddess_auth_image_remark());
                }
            }
        } else if (R.id.ll_type_rz == viewId) {
            // Only a negative join_status opens the type page; 0 or a positive value does nothing.
            if (authenInfo.getJoin_status() < 0) {
                com.miroza.userinfo.NavigationHelper2.startAuthTypePage(mContext);
            }
        } else if (R.id.tv_commit == viewId) {
            // These conditions match the all-passed check at the end of bindAuthenInfo, so the
            // button is styled as active exactly when a tap submits. For example, join_status 0
            // blocks both the styling and the request.
            if (authenInfo.getRealname_status() == 1 && authenInfo.getCall_image_status() == 1
                    && authenInfo.getGoddess_auth_video_status() == 0 && authenInfo.getGoddess_auth_image_status() == 0
                    && authenInfo.getJoin_status() > 0) {
                com.miroza.userinfo.api.UserInfoApi.submitAuthen().map(RxUtil.<Void>handleResponseEx()).subscribeWith(new CommObservableSubscriber<Void>(this) {
                    @Override
                    public void handleException(Throwable e, String code, String message) {
                        hideLoadingView();
                        // The message supplied by the subscriber's error handling is shown to the
                        // user; authenInfo is left unchanged, so a retry tap repeats the same
                        // check.
                        toastMessage(message);
                    }

                    @Override
                    public void handleResult(Void response) {
                        hideLoadingView();
                        Dialog alt = new AuthenSuccessDialogAlt(mContext, com.pelvirix.StringHelper.decode(""), com.pelvirix.StringHelper.decode(""));
                        // Dismissing the success dialog finishes the activity, returning the user
                        // to the previous screen.
                        alt.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        });
                        alt.show();
                    }
                });
            }
        }
    }


    @Override
    protected void onStart() {
        // Fetching in onStart rather than once at creation means returning from an upload or type
        // page reloads the statuses and rebinds the rows.
        super.onStart();
        requestData();
    }

    public void requestData() {
        // The loading view is hidden in both the success and failure callbacks.
        showLoadingView();
        com.miroza.userinfo.api.UserInfoApi.getAuthenInfo().map(RxUtil.<GetAuthenInfoRespBean>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<GetAuthenInfoRespBean>(this) {
                    @Override
                    public void handleException(Throwable e, String code, String message) {
                        // On failure authenInfo keeps its previous value, so after a failed first
                        // fetch clicks stay ignored.
                        hideLoadingView();
                    }
                    @Override
                    public void handleResult(GetAuthenInfoRespBean response) {
                        hideLoadingView();
                        // Stored before binding so onClick decides from the same data the rows
                        // display.
                        authenInfo = response;
                        bindAuthenInfo(response);
                    }
                });
    }

    /**
     * Each switch maps one item's status code to its icon, text visibility and label. Branches
     * that only set text leave visibility as the layout or an earlier bind left it, so a rebind
     * after a status change does not reset every view.
     */
    public void bindAuthenInfo(GetAuthenInfoRespBean bean) {
        switch (bean.getRealname_status()) {
            case 1://审核通过
                baseOkIcon.setVisibility(View.VISIBLE);
                baseAuthText.setVisibility(View.INVISIBLE);
                break;
            case 3:
                baseAuthText.setText(com.pelvirix.StringHelper.decode(""));
                break;
            case 4:
                baseAuthText.setText(com.pelvirix.StringHelper.decode(""));
                break;
            default:
                baseAuthText.setText(com.pelvirix.StringHelper.decode(""));
                break;
        }
        // A join_status of 0 or less changes nothing, so the type row keeps its layout state.
        if (bean.getJoin_status() > 0) {
            typeOkIcon.setVisibility(View.VISIBLE);
            typeRzText.setVisibility(View.INVISIBLE);
        }
        switch (bean.getCall_image_status()) {
            case 0:
                coverText.setText(com.pelvirix.StringHelper.decode(""));
                coverOkIcon.setVisibility(View.GONE);
                coverText.setVisibility(View.VISIBLE);
                break;
            case 1:
                coverOkIcon.setVisibility(View.VISIBLE);
                coverText.setVisibility(View.INVISIBLE);
                break;
            case 2:
                coverText.setText(com.pelvirix.StringHelper.decode(""));
                break;
            default:
                coverText.setText(com.pelvirix.StringHelper.decode(""));
                break;
        }
        // For the six-image and video items the done code is 0, while the cover and call-video
        // items below treat 1 as done.
        switch (bean.getGoddess_auth_image_status()) {
            case 0:
                imagesRzIcon.setVisibility(View.VISIBLE);
                imagesRzText.setVisibility(View.INVISIBLE);
                break;
            case 1:
                imagesRzIcon.setVisibility(View.GONE);
                imagesRzText.setVisibility(View.VISIBLE);
                imagesRzText.setText(com.pelvirix.StringHelper.decode(""));
                break;
            case 2:
                imagesRzText.setText(com.pelvirix.StringHelper.decode(""));
                break;
            default:
                imagesRzText.setText(com.pelvirix.StringHelper.decode(""));
                break;
        }
        switch (bean.getGoddess_auth_video_status()) {
            case 0:
                talentRzIcon.setVisibility(View.VISIBLE);
                talentRzText.setVisibility(View.INVISIBLE);
                break;
            case 1:
                talentRzIcon.setVisibility(View.GONE);
                talentRzText.setVisibility(View.VISIBLE);
                talentRzText.setText(com.pelvirix.StringHelper.decode(""));
                break;
            case 2:
                talentRzText.setText(com.pelvirix.StringHelper.decode(""));
                break;
            default:
                talentRzText.setText(com.pelvirix.StringHelper.decode(""));
                break;
        }
        // Code 0 here hides the icon and shows a label; code 1 is the completed state.
        switch (bean.getCall_video_status()) {
            case 0:
                mouthRzIcon.setVisibility(View.GONE);
                mouthRzText.setVisibility(View.VISIBLE);
                mouthRzText.setText(com.pelvirix.StringHelper.decode(""));
                break;
            case 1:
                mouthRzIcon.setVisibility(View.VISIBLE);
                mouthRzText.setVisibility(View.INVISIBLE);
                break;
            case 2:
                mouthRzText.setText(com.pelvirix.StringHelper.decode(""));
                break;
            default:
                mouthRzText.setText(com.pelvirix.StringHelper.decode(""));
                break;
        }
        int goddessStatus = bean.getGoddess_status();
        // goddess_status 1 hides the submit area; 4 builds and shows a new dialog on every bind,
        // so it reappears each time onStart refetches while the status remains 4.
        switch (goddessStatus) {
            case 1: //认证通过
                bottomLayout.setVisibility(View.GONE);
                authenTitleText.setText(com.pelvirix.StringHelper.decode(""));
                authenContentText.setText(com.pelvirix.StringHelper.decode(""));
                break;
            case 2:
                commitButton.setText(com.pelvirix.StringHelper.decode(""));
                break;
            case 3:
                commitButton.setText(com.pelvirix.StringHelper.decode(""));
                break;
            case 4:
                AuthenSuccessDialog dialog = new AuthenSuccessDialog(mContext, com.pelvirix.StringHelper.decode(""),
                        com.pelvirix.StringHelper.decode(""));
                dialog.show();
                break;
            default:
                commitButton.setText(com.pelvirix.StringHelper.decode(""));
                break;
        }

        //全部通过
        if (bean.getRealname_status() == 1
                && bean.getCall_image_status() == 1
                && bean.getGoddess_auth_video_status() == 0
                && bean.getGoddess_auth_image_status() == 0
                && bean.getJoin_status() > 0) {
            // Restyles the submit button to its enabled look when every item meets the same
            // conditions onClick checks before submitting.
            commitButton.setBackgroundResource(R.drawable.userinfo_authentication_submit_success);
            commitButton.setTextColor(Color.parseColor(com.pelvirix.StringHelper.decode("")));
        }
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

}
