package com.dranonor.agora.business.live.liveroom.pk.view;

import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranonor.agora.R;
import com.dranonor.agora.api.LiveRequests;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBaseViewHelper;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.evdedex.tool.ImageLoader;

public class PKAcceptHelper extends YRBaseViewHelper<PKArenaActivity> {
    private Button rejectButton;
    private Button acceptButton;

    public PKAcceptHelper(PKArenaActivity context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agora_pk_layout_pk_accept;
    }

    @Override
    protected void initView() {
        acceptButton = (Button) mRootView.findViewById(R.id.btn_accept_pk);
        rejectButton = (Button) mRootView.findViewById(R.id.btn_reject_pk);
        ImageView civ = (ImageView) mRootView.findViewById(R.id.civ_pk_accept_avatar);
        TextView tvNickname = (TextView) mRootView.findViewById(R.id.tv_pk_accept_nickname);
        TextView tvDialogTitle = (TextView) mRootView.findViewById(R.id.tv_wait_dialog_title);
        if (mActivity.pkType == 4) {
            tvDialogTitle.setText(StringHelper.decode(""));
            if (mActivity.pkMode == 1) {
                tvNickname.setText(StringHelper.decode(""));
            } else {
                tvNickname.setText(StringHelper.decode(""));
            }
        } else {
            tvNickname.setText(mActivity.nickname);
        }
        ImageLoader.loadWithPlaceholder(mActivity, mActivity.avatarUrl, civ);
        // auto-close the invitation after 10 seconds
        new CountDownTimer(10 * 1000L, 1000) {
            @Override
            public void onTick(long l) {
                acceptButton.setText(StringHelper.decode("") + l / 1000 + StringHelper.decode(""));
            }

            @Override
            public void onFinish() {
                mActivity.finish();
            }
        }.start();
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                respondPk(1);
                mActivity.closeCurrPage();
            }
        });
        rejectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                respondPk(2);
                mActivity.closeCurrPage();
            }
        });
        mActivity.setBackgroundOnClose(false);
    }

    public void respondPk(int result) {
        LiveRequests.answerPkInvite(mActivity.roomId, result)
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<Void>(mActivity) {
                    @Override
                    public void handleException(Throwable e, String code, String message) {

                    }

                    @Override
                    public void handleResult(Void data) {

                    }
                });
    }
}
