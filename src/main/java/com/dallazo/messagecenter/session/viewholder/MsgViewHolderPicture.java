/*
 * Renders an image chat message that may carry a price in its remote extension, either as an
 * ordinary thumbnail or as a blurred picture with a price tag. bindContentView picks the look from
 * the price and from a marker in the local extension, and onItemClick routes taps by the same two
 * checks. For a paid picture received from the other side, a tap opens a price confirmation, which
 * calls the payment API. On success, onShowPicDo notifies the sender, stores the marker, adds a
 * local tip message and opens the viewer. pic_price and price_unit are shared by these steps and
 * are reset on every bind, so a reused holder does not keep the previous row's price.
 */
package com.dallazo.messagecenter.session.viewholder;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.mivatia.base.dict.NetworkErrorCodeMsgType;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.bumptech.glide.request.RequestOptions;
import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.api.MsgApi;
import com.dallazo.messagecenter.bean.PayPrivatePhoto;
import com.dallazo.messagecenter.business.session.WatchSnapChatPictureActivity3;
import com.dallazo.messagecenter.util.NavigationHelper;
import com.netease.nim.uikit.business.session.activity.WatchMessagePictureActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderThumbBase;
import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.constant.OriginType;
import com.evdedex.tool.DensityUtil;
import com.evdedex.tool.ImageLoader;
import com.evdedex.tool.ToastUtils;
import com.quanevia.uikit.dialog.CommonAlertDialog;

import java.util.HashMap;
import java.util.Map;

import com.alibaba.fastjson.JSONObject;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class MsgViewHolderPicture extends MsgViewHolderThumbBase {
    private ImageView message_item_snap_chat_image;
    private ImageView message_item_snap_chat_image_destroy;
    private TextView pic_price_text;
    private LinearLayout price_tip_layout;
    /**
     * Zero means the picture has no price, and every price check in this class compares against 0.
     */
    private int pic_price = 0;
    private String price_unit = "";

    public MsgViewHolderPicture(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Only the overlay is made visible here. The blurred image and price tip keep whatever
     * visibility they already have.
     */
    private void destory_do() {
        message_item_snap_chat_image_destroy.setVisibility(View.VISIBLE);
    }


    /**
     * Runs only after a successful payment. Its steps notify the peer, mark the message as viewed,
     * leave a tip in the chat and then open the viewer.
     */
    private void onShowPicDo() {

        JSONObject mJsonObject2 = new JSONObject();
        // The notification body carries the message uuid, the price and the unit under decoded
        // keys, so the sender can tell which picture was paid for.
        mJsonObject2.put(StringHelper.decode(""), message.getUuid());

        mJsonObject2.put(StringHelper.decode(""), pic_price);
        mJsonObject2.put(StringHelper.decode(""), price_unit);
        // Passing false means the notification is not limited to users who are currently online.
        sendCustomNotify(message.getSessionId(), mJsonObject2, false);

        // The new map replaces the whole local extension. It holds only the viewed marker that
        // bindContentView and onItemClick look for, so after the update this row shows the
        // destroyed overlay.
        Map<String, Object> local_extension = new HashMap<>();
        local_extension.put(StringHelper.decode(""), 1);
        message.setLocalExtension(local_extension);// 消息本地扩展
        NIMClient.getService(MsgService.class).updateIMMessage(message);


        // The tip is only saved to the local store with notify set to true; it is never sent to
        // the peer.
        IMMessage mIMMessage = MessageBuilder.createTipMessage(message.getSessionId(),
                message.getSessionType());
        mIMMessage.setContent(StringHelper.decode(""));
        mIMMessage.setStatus(MsgStatusEnum.success);
        NIMClient.getService(MsgService.class).saveMessageToLocal(mIMMessage, true);

        NavigationHelper.toWatchSnapChatPictureActivity2(context,message);
    }

    /**
     * The price is sent as a string together with the account of the picture's sender.
     */
    private void payPrivatePhotoPrice() {
        MsgApi.payPrivatePhotoPrice(String.valueOf(pic_price), message.getFromAccount())
                .map(RxUtil.handleResponseEx()).subscribeWith(new CommObservableSubscriber<PayPrivatePhoto>(null) {
            @Override
            public void handleException(Throwable e, String code, String msg) {
                // Only two error codes get a reaction: too little balance opens the recharge
                // dialog with the server text, and a failed payment shows a toast. Any other error
                // is dropped without feedback.
                if (NetworkErrorCodeMsgType.NETWORK_ERROR_PAY_NOT_ENOUGH.getType().equals(code)) {
                    showRechargeDialog(msg, OriginType.ORIGIN_BY_PERSONAL, 0);
                } else if (NetworkErrorCodeMsgType.NETWORK_ERROR_PAY_WRONG.getType().equals(code)) {
                    ToastUtils.showToast(MsgViewHolderPicture.this.context, msg);
                }
            }

            @Override
            public void handleResult(PayPrivatePhoto data) {
                // A non-empty balance status is handled like too little balance even though the
                // call succeeded. The early return keeps the picture locked.
                if (!TextUtils.isEmpty(data.getBalance_status())) {
                    showRechargeDialog(StringHelper.decode(""), OriginType.ORIGIN_BY_PERSONAL, 0);
                    return;
                }

                onShowPicDo();
            }
        });
    }

    /**
     * Shows the blurred preview with its price label for a paid picture the user has not opened
     * yet.
     */
    private void refreshStatus() {
        message_item_snap_chat_image.setVisibility(View.VISIBLE);
        price_tip_layout.setVisibility(View.VISIBLE);

        isReceivedMessage();

        // 图片收发状态
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        String path = attachment.getPath();
        String thumbPath = attachment.getThumbPath();
        pic_price_text.setText(String.format(StringHelper.decode(""), pic_price, price_unit));
        if (!TextUtils.isEmpty(thumbPath)) {
            // A blur radius of 25 hides the content until the user pays.
            RequestOptions imageOptions = new RequestOptions()
                    .transform(new BlurTransformation(25))
                    .placeholder(R.drawable.nim_image_default)
                    .error(R.drawable.nim_image_default);
            ImageLoader.loadWithOptions(context,thumbPath,message_item_snap_chat_image,imageOptions);
        } else if (!TextUtils.isEmpty(path)) {
            RequestOptions imageOptions = new RequestOptions()
                    .transform(new BlurTransformation(25))
                    .placeholder(R.drawable.nim_image_default)
                    .error(R.drawable.nim_image_default);
            ImageLoader.loadWithOptions(context,path,message_item_snap_chat_image,imageOptions);
        } else {
            // The placeholder stays in place until the download gives a local path.
            message_item_snap_chat_image.setImageResource(R.drawable.nim_image_default);
            downloadAttachment();
        }

        // The cover is shown while the message is still sending or its attachment is still
        // transferring. In every other state it is hidden.
        if (message.getStatus() == MsgStatusEnum.sending
                || message.getAttachStatus() == AttachStatusEnum.transferring) {
            progressCover.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressCover.setVisibility(View.GONE);
        }
        // The label shows the adapter's stored progress for this message as a percentage.
        progressLabel.setText(StringUtil.getPercentString(
                getMsgAdapter().getProgress(message)));
    }

    /**
     * Both callers pass ORIGIN_BY_PERSONAL and 0. Confirm goes to a decoded route with the origin
     * type and id as parameters.
     */
    private void showRechargeDialog(String msg, OriginType origin, int originId) {
        final Dialog tipDialog = new Dialog(context);
        RelativeLayout mLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.msgcenter_dialog_knight_balance_out_tip, null);
        TextView mTextView = mLayout.findViewById(R.id.tip_text);
        mTextView.setText(msg);

        ImageView button_cancel = mLayout.findViewById(R.id.button_cancel);
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });

        ImageView button_confirm = mLayout.findViewById(R.id.button_confirm);
        button_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
                routeBuilder.withParam(StringHelper.decode(""), origin.getType());
                routeBuilder.withParam(StringHelper.decode(""), originId);
                routeBuilder.navigate(context);
            }
        });

        ImageView close_img = mLayout.findViewById(R.id.close_img);
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });

        tipDialog.setContentView(mLayout);
        Window dialogWindow = tipDialog.getWindow();
        // The transparent window background lets the inflated layout's own shape show. The width
        // is fixed at 285dp and the window is centered.
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = DensityUtil.dp2px(context, 285.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        // Back and outside taps are both disabled, so the dialog closes only through its three
        // buttons.
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.setCancelable(false);
        tipDialog.show();
    }

    @SuppressLint("DefaultLocale")
    private void showTipDialog() {
        CommonAlertDialog.AlertDialogBuilder build = new CommonAlertDialog.AlertDialogBuilder(context);
        build.setMessage(String.format(StringHelper.decode(""), pic_price, price_unit));
        build.setGravity(Gravity.CENTER);
        build.setPositiveText(StringHelper.decode(""));
        build.setNegativeText(StringHelper.decode(""));
        build.setListener(new CommonAlertDialog.OnDialogButtonClickListener() {
            @Override
            public void onPosClick() {
                payPrivatePhotoPrice();
            }

            @Override
            public void onNegClick() {
            }
        });
        build.create().show();
    }


    @Override
    protected void bindContentView() {

        // Reset before reading so that a message without a price cannot inherit values from a
        // previously bound row.
        pic_price = 0;
        price_unit = "";
        Map<String, Object> remote_extension = message.getRemoteExtension();
        if (remote_extension != null && remote_extension.containsKey(StringHelper.decode(""))) {
            // The stored value must be an Integer. Any other type would throw ClassCastException
            // at this cast.
            pic_price = (int) remote_extension.get(StringHelper.decode(""));
            price_unit = (String) remote_extension.get(StringHelper.decode(""));
        }
        // Example: a price of 5 takes the paid branch, which shows the destroyed overlay if the
        // viewed marker exists and the blurred preview if it does not. A price of 0 uses the base
        // thumbnail rendering.
        if (pic_price==0) { // 没有设置价格
            thumbnail.setVisibility(View.VISIBLE);
            super.bindContentView();
        }else{
            Map<String, Object> local_extension = message.getLocalExtension();
            if (local_extension != null && local_extension.containsKey(StringHelper.decode(""))) {
                destory_do();
            }else{
                refreshStatus();
            }
        }
    }

    @Override
    protected String thumbFromSourceFile(String path) {
        // The source path is used unchanged as the thumbnail path.
        return path;
    }

    @Override
    protected int getContentResId() {
        // Fills pic_price and price_unit as a side effect without resetting them first. The same
        // layout is returned whatever the price is.
        Map<String, Object> remote_extension = message.getRemoteExtension();
        if (remote_extension != null && remote_extension.containsKey(StringHelper.decode(""))) {
            pic_price = (int) remote_extension.get(StringHelper.decode(""));
            price_unit = (String) remote_extension.get(StringHelper.decode(""));
        }
        return R.layout.nim_message_item_snapchat;
    }

    @Override
    protected void inflateContentView() {
        thumbnail = (MsgThumbImageView) findViewById(R.id.message_item_thumb_thumbnail);
        progressBar = (ProgressBar) findViewById(R.id.message_item_thumb_progress_bar);
        progressCover = findViewById(R.id.message_item_thumb_progress_cover);
        progressLabel = (TextView) view.findViewById(R.id.message_item_thumb_progress_text);
        message_item_snap_chat_image = (ImageView) view.findViewById(R.id.message_item_snap_chat_image);
        price_tip_layout = (LinearLayout) view.findViewById(R.id.price_tip_layout);
        message_item_snap_chat_image_destroy= (ImageView) view.findViewById(R.id.message_item_snap_chat_image_destroy);
        pic_price_text = (TextView) view.findViewById(R.id.pic_price_text);

        // All special views start hidden; each bind branch makes visible only the ones it needs.
        message_item_snap_chat_image_destroy.setVisibility(View.GONE);
        message_item_snap_chat_image.setVisibility(View.GONE);
        price_tip_layout.setVisibility(View.GONE);
        thumbnail.setVisibility(View.GONE);
    }

    @Override
    protected void onItemClick() {
        // An unpriced picture opens in the standard picture viewer.
        if (pic_price==0) {   // 私密图设价格为0的 正常处理
            WatchMessagePictureActivity.start(context, message);
        } else {
            Map<String, Object> local_extension = message.getLocalExtension();

            if (local_extension != null && local_extension.containsKey(StringHelper.decode(""))) {

                // An already-viewed paid picture opens a screen given only the constant 1, not the
                // message.
                WatchSnapChatPictureActivity3.actionStart(context, 1);
            }else{
                // The sender looking at their own paid picture gets the viewer without paying;
                // only the receiver is asked to pay.
                if (isReceivedMessage()) {
                    showTipDialog();
                }else {
                    NavigationHelper.toWatchMessagePictureActivity(context, message);
                }
            }
        }
    }

    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    @Override
    protected boolean shouldDisplayReceipt() {
        // No read receipt is shown under picture rows.
        return false;
    }

    /**
     * Sends a JSON payload as a one-to-one custom notification to the given account. Every
     * callback is empty, so whether it succeeds or fails is not reported to the caller.
     */
    public void sendCustomNotify(String account, JSONObject jsonObject2, boolean isSendUserOnly) {
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(account);
        notification.setSessionType(SessionTypeEnum.P2P);
        notification.setContent(jsonObject2.toString());
        notification.setSendToOnlineUserOnly(isSendUserOnly);
        NIMClient.getService(MsgService.class).sendCustomNotification(notification).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }
}
