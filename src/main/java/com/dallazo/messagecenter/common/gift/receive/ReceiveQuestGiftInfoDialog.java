/*
 * Shows a dialog fragment with a gift's price, image, count and name, and lets the user send the
 * same gift back to the remote account. getInstance() packs the account id and gift data into the
 * arguments. initEventAndData() reads them, or the saved state after recreation, and then binds
 * the views. Tapping the send button posts the gift request. Success dismisses the dialog, a
 * low-balance error shows a reused ShowBalanceOutPop, and a first-recharge error navigates to
 * another page.
 */
package com.dallazo.messagecenter.common.gift.receive;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.mivatia.base.dict.NetworkErrorCodeMsgType;
import com.mivatia.base.mvp.YRBaseContract;
import com.mivatia.base.mvp.YRBaseDialogFragment;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.api.MsgApi;
import com.dallazo.messagecenter.bean.OneGiftData;
import com.dallazo.messagecenter.bean.resp.SendGiftResp;
import com.dallazo.messagecenter.common.ShowBalanceOutPop;
import com.dranono.router.Router;
import com.evdedex.tool.ImageLoader;

/**
 * 功能描述：展示礼物信息，并可向对方回送该礼物的弹窗
 */

public class ReceiveQuestGiftInfoDialog extends YRBaseDialogFragment implements View.OnClickListener {
    private static final String EXTRA_KEY_REMOTE_IM_ID = StringHelper.decode("");
    private static final String EXTRA_KEY_GIFT_INFO = StringHelper.decode("");
    /**
     * Both fields are written in onSaveInstanceState and restored before the views are bound, so
     * they survive recreation.
     */
    private String mRemoteIMId;
    private OneGiftData mGiftData;
    private TextView mTvTitle;
    private ImageView mIvGift;
    private TextView mTvGiftNumber;//赠送礼物数量
    private TextView tv_gift_name;//赠送礼物名称
    ShowBalanceOutPop mSShowBalanceOutPop;

    public static ReceiveQuestGiftInfoDialog getInstance(String remoteIMId, OneGiftData data) {
        ReceiveQuestGiftInfoDialog dialog = new ReceiveQuestGiftInfoDialog();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_KEY_REMOTE_IM_ID, remoteIMId);
        bundle.putSerializable(EXTRA_KEY_GIFT_INFO, data);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.msgcenter_dialog_receive_request_gift_info;
    }

    @Override
    protected YRBaseContract.BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initEventAndData(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            mRemoteIMId = args.getString(EXTRA_KEY_REMOTE_IM_ID);
            mGiftData = (OneGiftData) args.getSerializable(EXTRA_KEY_GIFT_INFO);
        }

        // Saved state is read after the arguments, so on recreation its values replace the
        // argument values.
        if (savedInstanceState != null) {
            mRemoteIMId = savedInstanceState.getString(EXTRA_KEY_REMOTE_IM_ID);
            mGiftData = (OneGiftData) savedInstanceState.getSerializable(EXTRA_KEY_GIFT_INFO);
        }

        initView();
        iniData();
    }

    private void iniData() {
        // mGiftData must be non-null here; it comes only from the arguments or from the saved
        // state.
        int gift_price = mGiftData.getGift_price();
        String gold_name = mGiftData.getGold_name();
        String gift_images = mGiftData.getGift_images();
        String gift_num = mGiftData.getGift_num();
        String gift_name = mGiftData.getGift_name();
        // The format arguments are the int price first and the gold name second, so the format
        // string must take them in that order.
        mTvTitle.setText(String.format(StringHelper.decode(""), gift_price, gold_name));
        ImageLoader.loadWithPlaceholder(mActivity, gift_images, mIvGift);
        mTvGiftNumber.setText(gift_num);
        tv_gift_name.setText(gift_name);
    }

    private void initView() {
        mTvTitle = mRootView.findViewById(R.id.tv_title);
        mIvGift = mRootView.findViewById(R.id.iv_gift);
        mTvGiftNumber = mRootView.findViewById(R.id.tv_gift_number);
        tv_gift_name = mRootView.findViewById(R.id.tv_gift_name);
        mRootView.findViewById(R.id.iv_close).setOnClickListener(this);
        mRootView.findViewById(R.id.iv_send_gift).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (R.id.iv_close == vId) {
            dismiss();
        } else if (R.id.iv_send_gift == vId) {
            sendGift();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_KEY_REMOTE_IM_ID, mRemoteIMId);
        outState.putSerializable(EXTRA_KEY_GIFT_INFO, mGiftData);
    }

    /**
     * 反向送出去礼物接口请求
     */
    public void sendGift() {
        showLoadingView();
        int giftId = mGiftData.getGift_id();
        String giftNum = mGiftData.getGift_num();
        boolean isPanDao = false;

        // Sends the same gift id and count back to mRemoteIMId, with a leading argument of 0 and
        // isPanDao set to false.
        MsgApi.postSendGift(0, giftId, mRemoteIMId, giftNum, isPanDao)
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<SendGiftResp>(this) {
                    @Override
                    public boolean isToastCommError() {
                        return super.isToastCommError();
                    }

                    @Override
                    public boolean isToastBusinessError() {
                        return false;
                    }

                    @Override
                    public void handleException(Throwable e, String type, String message) {
                        // The loading view is hidden on every error path before the type check;
                        // types other than the two checked here get no further handling in this
                        // method.
                        hideLoadingView();
                        if (NetworkErrorCodeMsgType.NETWORK_ERROR_BALANCE_NOT_ENOUGH.getType().equals(type)) {
                            //余额不足，弹出提示
                            if (!TextUtils.isEmpty(message)) {
                                // The popup is created once and kept, so its text stays the
                                // message from the first low-balance error; origin 6 and id 0
                                // become its route extras, and an empty message shows nothing.
                                if (mSShowBalanceOutPop == null) {
                                    mSShowBalanceOutPop = new ShowBalanceOutPop(mActivity, message, 6, 0);
                                }
                                mSShowBalanceOutPop.show();
                            }
                        } else if (NetworkErrorCodeMsgType.NETWORK_ERROR_FIRST_RECHARGE.getType().equals(type)) {
                            //首充相关错误，跳转对应页面
                            Router.getInstance()
                                    .match(StringHelper.decode(""))
                                    .navigate(mActivity);
                        }
                    }

                    @Override
                    public void handleResult(SendGiftResp r) {
                        // On success the loading view is hidden and the dialog closes; the
                        // response body is not used.
                        hideLoadingView();
                        dismiss();
                    }
                });
    }
}
