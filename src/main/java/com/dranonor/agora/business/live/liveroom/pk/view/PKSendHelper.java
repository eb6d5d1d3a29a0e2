package com.dranonor.agora.business.live.liveroom.pk.view;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dranonor.agora.R;
import com.dranonor.agora.api.LiveRequests;
import com.dranonor.agora.event.PKFlagChangeEvent;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseViewHelper;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.evdedex.tool.ToastUtils;
import com.quanevia.uikit.dialog.CommonAlertDialog;
import com.quanevia.uikit.dialog.TipDialog;

import org.greenrobot.eventbus.EventBus;

public class PKSendHelper extends YRBaseViewHelper<PKArenaActivity> implements View.OnClickListener {
    private CommonAlertDialog alertDialog;
    private ImageView refuseIcon;

    /**
     * Last send action: 0 none, 1 match, 2 invite.
     */
    private int sendState = 0;

    /**
     * Match type to resume: 0 random, 1 rank.
     */
    private int selectedType = 0;

    private int pkMode;
    private TipDialog tipDialog;

    public PKSendHelper(PKArenaActivity context, ViewGroup rootView, int pkMode) {
        super(context, rootView);
        this.pkMode = pkMode;
    }

    private void showRule() {
        if (tipDialog == null) {
            TipDialog.TipDialogBuilder builder = new TipDialog.TipDialogBuilder(mActivity);
            builder.setTitle(StringHelper.decode(""));
            builder.setMessage(StringHelper.decode(""));
            builder.setGravity(Gravity.START);
            builder.setMessageSize(12);
            tipDialog = builder.create();
        }
        tipDialog.show();
    }

    private void sendPk(int sendType) {
        mActivity.clearContent();
        sendState = 1;
        mActivity.showAppointDialog(sendType);
    }

    private void showRecord() {
        mActivity.clearContent();
        mActivity.showRecordDialog();
    }

    private void showRefuseDialog() {
        if (alertDialog == null) {
            CommonAlertDialog.AlertDialogBuilder builder = new CommonAlertDialog.AlertDialogBuilder(mActivity);
            builder.setTitle(StringHelper.decode(""));
            builder.setMessage(StringHelper.decode(""));
            builder.setGravity(Gravity.CENTER);
            builder.setPositiveText(StringHelper.decode(""));
            alertDialog = builder.create();
        }
        alertDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_pk_layout_pk_send;
    }

    @Override
    protected void initView() {
        refuseIcon = mRootView.findViewById(R.id.iv_refuse_invited);
        mRootView.findViewById(R.id.tv_pk_by_random).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_pk_by_appoint).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_pk_by_rank).setOnClickListener(this);
        mRootView.findViewById(R.id.ll_refuse_invited).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_pk_rule).setOnClickListener(this);
        mRootView.findViewById(R.id.tv_pk_record).setOnClickListener(this);
    }

    public void setRefuseSelected(boolean selected) {
        if (refuseIcon.isSelected() != selected) {
            refuseIcon.setSelected(selected);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_pk_by_random) {
            sendPk(0);
            selectedType = 0;
        } else if (id == R.id.tv_pk_by_appoint) {
            showInvite();
        } else if (id == R.id.tv_pk_by_rank) {
            if (pkMode == 1) {
                sendPk(1);
                selectedType = 1;
            } else {
                ToastUtils.showToast(mActivity, StringHelper.decode(""));
            }
        } else if (id == R.id.tv_pk_rule) {
            showRule();
        } else if (id == R.id.tv_pk_record) {
            showRecord();
        } else if (id == R.id.ll_refuse_invited) {
            if (!refuseIcon.isSelected()) {
                refuseIcon.setSelected(true);
                postFlagChange(2);
                showRefuseDialog();
            } else {
                refuseIcon.setSelected(false);
                postFlagChange(1);
            }
        }
    }

    public void resumeLastAction() {
        if (sendState == 1) {
            sendPk(selectedType);
        } else if (sendState == 2) {
            showInvite();
        }
    }

    public void showInvite() {
        sendState = 2;
        mActivity.clearContent();
        mActivity.showInviteDialog();
    }

    public void postFlagChange(final int flag) {
        LiveRequests.setPkFlag(flag)
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<Void>(null) {
                    @Override
                    public void handleException(Throwable e, String code, String message) {

                    }

                    @Override
                    public void handleResult(Void data) {
                        EventBus.getDefault().post(new PKFlagChangeEvent(flag));
                    }
                });
    }
}
