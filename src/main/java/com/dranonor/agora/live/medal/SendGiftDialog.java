/*
 * Shows a centered, wrap-content dialog for one medal gift and lets the user send that gift from
 * its button. onCreate fills the price, name, avatar, gift icon and optional requirement text from
 * the MedalInfo. It enables the button when sendOnly is set or the status matches a fixed value. A
 * click calls sendGift, which uses the sending flag to allow one request at a time, posts it
 * through MsgApi and branches on the response code: it shows a toast and dismisses, opens a
 * confirm alert, or routes to another screen.
 */
package com.dranonor.agora.live.medal;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranonor.agora.R;
import com.dranonor.agora.bean.MedalInfo;
import com.pelvirix.StringHelper;
import com.mivatia.base.util.AppStringUtil;
import com.dallazo.messagecenter.api.MsgApi;
import com.dallazo.messagecenter.bean.resp.SendGiftResp;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.constant.OriginType;
import com.pelvora.usermanager.model.BaseNewRespBean;
import com.evdedex.tool.ImageLoader;
import com.evdedex.tool.ToastUtils;
import com.quanevia.uikit.dialog.CommonAlertDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public class SendGiftDialog extends Dialog {

    /**
     * Set to true when a request starts and cleared in onNext or onError, so repeated taps while a
     * request is pending only show a toast.
     */
    private boolean sending;
    private Context context;
    private MedalInfo medalInfo;
    /**
     * When true, the button is always bound to sending, whatever the medal status.
     */
    private boolean sendOnly;
    /**
     * Passed to the send request as its sourceId.
     */
    private String roomId;

    public SendGiftDialog(Context context, MedalInfo medalInfo, boolean sendOnly, String roomId) {
        super(context);
        this.context = context;
        this.medalInfo = medalInfo;
        this.sendOnly = sendOnly;
        this.roomId = roomId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent, so its root layout params are ignored and the
        // window attributes set below decide the size.
        RelativeLayout root = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.agora_dialog_liveroom_media_show, null);
        TextView okTv = root.findViewById(R.id.tv_btn_ok);
        TextView priceTv = root.findViewById(R.id.tv_price);
        TextView nameTv = root.findViewById(R.id.tv_name);
        TextView tipsTv = root.findViewById(R.id.tv_tips);
        ImageView avatarIv = root.findViewById(R.id.iv_avatar);
        ImageView iconIv = root.findViewById(R.id.iv_media_icon);
        setContentView(root);
        Window window = getWindow();
        // Replaces the default dialog window background with a transparent color, so the dialog
        // shows only the inflated layout.
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        // With no medal the window is already set up, so the dialog still opens, showing the
        // layout's default contents and an unbound button.
        if (medalInfo == null) {
            return;
        }

        priceTv.setText(medalInfo.getGift_price());
        nameTv.setText(medalInfo.getGift_name());
        ImageLoader.loadWithPlaceholder(context, medalInfo.getUser_avatar(), avatarIv);
        ImageLoader.loadWithPlaceholder(context, medalInfo.getGift_icon(), iconIv);
        // INVISIBLE rather than GONE keeps the tips row's space, so the layout does not shift when
        // there is no requirement text.
        if (TextUtils.isEmpty(medalInfo.getSend_require_content())) {
            tipsTv.setVisibility(View.INVISIBLE);
        } else {
            tipsTv.setVisibility(View.VISIBLE);
            tipsTv.setText(medalInfo.getSend_require_content());
        }
        if (sendOnly) {
            okTv.setText(StringHelper.decode(""));
            okTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends count 0 with the room id as source, and byLiveList set to true.
                    sendGift(0, medalInfo.getGift_id(), roomId, StringHelper.decode(""), true);
                }
            });
        } else {
            // The isEmpty check comes first so that a null status never reaches equals.
            if (!TextUtils.isEmpty(medalInfo.getStatus()) && medalInfo.getStatus().equals(StringHelper.decode(""))) {
                okTv.setText(StringHelper.decode(""));
                okTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendGift(0, medalInfo.getGift_id(), roomId, StringHelper.decode(""), true);
                    }
                });
            } else {
                // Any other status gets different text, no background and no click listener, so
                // tapping does nothing.
                okTv.setText(StringHelper.decode(""));
                okTv.setBackground(null);
            }
        }
    }

    /**
     * Posts one send request and handles its result. byLiveList only picks the origin type passed
     * on if the user follows the alert's route. Both call sites in this dialog pass true.
     */
    public void sendGift(int count, int giftId, String sourceId, String sourceType, boolean byLiveList) {
        if (sending) {
            ToastUtils.showToast(context, StringHelper.decode(""));
            return;
        }
        sending = true;
        // onSubscribe does nothing with the Disposable, so the request runs to completion even if
        // the dialog closes first.
        MsgApi.postSendGift(count, giftId, sourceId, sourceType, byLiveList).subscribe(new Observer<BaseNewRespBean<SendGiftResp>>() {
            @Override
            public void onSubscribe(@NotNull Disposable d) {

            }

            @Override
            public void onNext(@NotNull BaseNewRespBean<SendGiftResp> sendGiftRespBaseNewRespBean) {
                // The flag is cleared before the code is checked, so after any response, handled
                // or not, the user can tap again.
                sending = false;
                if (sendGiftRespBaseNewRespBean.getCode() == 200) {
                    ToastUtils.showToast(context, sendGiftRespBaseNewRespBean.getMessage());
                    SendGiftDialog.this.dismiss();
                } else if (sendGiftRespBaseNewRespBean.getCode() == 120011) {
                    // This code gets a two-button alert whose message is built around the app's
                    // user unit string. Only the positive button does anything.
                    CommonAlertDialog.AlertDialogBuilder builder = new CommonAlertDialog.AlertDialogBuilder(context);
                    builder.setTitle(StringHelper.decode(""));
                    builder.setMessage(StringHelper.decode("") + AppStringUtil.getInstance().getAppUserUnit() + StringHelper.decode(""));
                    builder.setGravity(Gravity.CENTER);
                    builder.setPositiveText(StringHelper.decode(""));
                    builder.setNegativeText(StringHelper.decode(""));
                    builder.setListener(new CommonAlertDialog.OnDialogButtonClickListener() {
                        @Override
                        public void onPosClick() {
                            RouteBuilder rb = Router.getInstance().match(StringHelper.decode(""));
                            // The origin type follows byLiveList: true gives ORIGIN_BY_LiveList
                            // and false gives ORIGIN_BY_MESSAGE. The second parameter is fixed at
                            // 0.
                            rb.with(StringHelper.decode(""), (byLiveList ? OriginType.ORIGIN_BY_LiveList : OriginType.ORIGIN_BY_MESSAGE).getType());
                            rb.with(StringHelper.decode(""), 0);
                            rb.navigate(context);
                        }

                        @Override
                        public void onNegClick() {
                        }
                    });
                    builder.create().show();
                } else if (sendGiftRespBaseNewRespBean.getCode() == 120010) {
                    Router.getInstance().match(StringHelper.decode("")).navigate(context);
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
                // Errors are only printed. The flag is reset so another send can be tried, and no
                // message is shown.
                sending = false;
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
