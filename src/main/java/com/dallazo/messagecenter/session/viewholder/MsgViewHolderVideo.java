/*
 * Renders a video message in the chat list and puts paid videos behind a payment step. Each bind
 * reads a price and a unit from the message's remote extension. A price of 0 shows the normal
 * thumbnail and duration through the base class. A nonzero price shows either a blurred preview
 * with the price, or a marker when the local extension holds the checked key. Clicking a received,
 * unmarked paid video asks for confirmation and calls the pay API; on success onShowVideoDo
 * notifies the peer, marks the message locally, saves a tip message and opens the player.
 * video_price and price_unit are shared between binding and clicking, so a click uses the values
 * from the latest bind.
 */
package com.dallazo.messagecenter.session.viewholder;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.dallazo.messagecenter.bean.PayPrivateVideo;
import com.dallazo.messagecenter.business.session.WatchSnapChatPictureActivity3;
import com.netease.nim.uikit.business.session.activity.WatchVideoActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderThumbBase;
import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.media.BitmapDecoder;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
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
import com.quanevia.uikit.dialog.CommonAlertDialog.AlertDialogBuilder;

import java.util.HashMap;
import java.util.Map;

import com.alibaba.fastjson.JSONObject;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 视频消息
 */
public class MsgViewHolderVideo extends MsgViewHolderThumbBase {

    /**
     * Blurred preview for paid, unmarked videos; hidden in inflateContentView and shown only by
     * refreshStatus.
     */
    private ImageView message_item_snap_chat_image;
    /**
     * Marker shown by destory_do when the message's local extension contains the checked key.
     */
    private ImageView message_item_snap_chat_image_destroy;
    private TextView pic_price_text;
    private TextView time_text;
    private FrameLayout price_tip_layout;

    /**
     * Price from the remote extension, where 0 means the video is free; onItemClick branches on it
     * after each bind.
     */
    private int video_price = 0;
    private String price_unit = "";

    public MsgViewHolderVideo(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        // Reads the price here too, but the same layout is returned either way and bindContentView
        // reads the values again for each message.
        Map<String, Object> map = message.getRemoteExtension();
        if (map != null && map.containsKey(StringHelper.decode(""))) {
            // The int cast throws if the stored value is not an Integer, and a missing unit entry
            // leaves price_unit null.
            video_price = (int) map.get(StringHelper.decode(""));
            price_unit = (String) map.get(StringHelper.decode(""));
        }
        return R.layout.nim_message_item_video;
    }

    @Override
    protected void inflateContentView() {
        thumbnail = (MsgThumbImageView) findViewById(R.id.message_item_thumb_thumbnail);
        progressBar = (ProgressBar) findViewById(R.id.message_item_thumb_progress_bar);
        progressCover = findViewById(R.id.message_item_thumb_progress_cover);
        progressLabel = (TextView) findViewById(R.id.message_item_thumb_progress_text);
        message_item_snap_chat_image = (ImageView) view.findViewById(R.id.message_item_snap_chat_image);
        price_tip_layout = (FrameLayout) view.findViewById(R.id.price_tip_layout);
        message_item_snap_chat_image_destroy = (ImageView) view.findViewById(R.id.message_item_snap_chat_image_destroy);
        pic_price_text = (TextView) view.findViewById(R.id.pic_price_text);
        time_text = (TextView) view.findViewById(R.id.time_text);
        // All optional views start hidden, and bindContentView decides which to show for the bound
        // message.
        message_item_snap_chat_image_destroy.setVisibility(View.GONE);
        message_item_snap_chat_image.setVisibility(View.GONE);
        price_tip_layout.setVisibility(View.GONE);
        thumbnail.setVisibility(View.GONE);
    }

    @Override
    protected void bindContentView() {

        // Reset before reading, so a recycled holder bound to a message without the key falls back
        // to the free path instead of keeping the last message's price.
        video_price = 0;
        price_unit = "";
        Map<String, Object> map = message.getRemoteExtension();
        if (map != null && map.containsKey(StringHelper.decode(""))) {
            video_price = (int) map.get(StringHelper.decode(""));
            price_unit = (String) map.get(StringHelper.decode(""));
        }

        // The price text shows only for paid videos: a price of 10 shows it, and 0 hides it.
        if (video_price == 0) {
            pic_price_text.setVisibility(View.GONE);
        } else {
            pic_price_text.setVisibility(View.VISIBLE);
        }
        if (video_price == 0) {
            thumbnail.setVisibility(View.VISIBLE);
            price_tip_layout.setVisibility(View.VISIBLE);
            // Free path: the duration in milliseconds becomes whole seconds, so 65000 ms gives 65,
            // which secToTime formats. The base class then loads the ordinary thumbnail and
            // progress.
            VideoAttachment attachment = (VideoAttachment) message.getAttachment();
            int duration = (int) TimeUtil.getSecondsByMilliseconds(attachment.getDuration());
            time_text.setText(TimeUtil.secToTime(duration));
            super.bindContentView();
        } else {
            // Paid path: if the local extension holds the checked key, only the marker is shown;
            // otherwise refreshStatus builds the blurred preview.
            Map<String, Object> local_map = message.getLocalExtension();
            if (local_map != null && local_map.containsKey(StringHelper.decode(""))) {
                destory_do();
            } else {
                refreshStatus();
            }
        }

    }

    /**
     * Only reveals the marker and leaves every other view's visibility as it is.
     */
    private void destory_do() {

        message_item_snap_chat_image_destroy.setVisibility(View.VISIBLE);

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
        return false;
    }

    @Override
    protected void onItemClick() {
        // Free videos play directly. For paid ones, a local mark opens
        // WatchSnapChatPictureActivity3 with 2, a received unmarked one asks to pay, and the
        // sender's own copy plays without payment.
        if (video_price == 0) {
            WatchVideoActivity.start(context, message);
        } else {

            Map<String, Object> local_map = message.getLocalExtension();
            if (local_map != null && local_map.containsKey(StringHelper.decode(""))) {
                WatchSnapChatPictureActivity3.actionStart(context, 2);
            } else {
                if (isReceivedMessage()) {
                    showTipDialog();
                } else {
                    WatchVideoActivity.start(context, message);
                }
            }

        }

    }

    /**
     * Picks the preview source in order: the thumbnail path first, then the video file path. If
     * both are empty it shows the default image and starts downloadAttachment.
     */
    private void refreshStatus() {

        message_item_snap_chat_image.setVisibility(View.VISIBLE);
        price_tip_layout.setVisibility(View.VISIBLE);

        VideoAttachment attachment = (VideoAttachment) message.getAttachment();
        String path = attachment.getPath();
        String thumbPath = attachment.getThumbPath();
        int duration = (int) TimeUtil.getSecondsByMilliseconds(attachment.getDuration());
        // The decoded format is filled with the price first and then the unit.
        pic_price_text.setText(String.format(StringHelper.decode(""), video_price, price_unit));
        time_text.setText(TimeUtil.secToTime(duration));
        if (!TextUtils.isEmpty(thumbPath)) {

            // Blur radius 25 is applied to the preview, and the default drawable covers both
            // loading and load failure.
            RequestOptions requestOptions = new RequestOptions()
                    .transform(new BlurTransformation(25))
                    .placeholder(R.drawable.nim_image_default)
                    .error(R.drawable.nim_image_default);
            ImageLoader.loadWithOptions(context, thumbPath, message_item_snap_chat_image, requestOptions);
        } else if (!TextUtils.isEmpty(path)) {

            RequestOptions requestOptions = new RequestOptions()
                    .transform(new BlurTransformation(25))
                    .placeholder(R.drawable.nim_image_default)
                    .error(R.drawable.nim_image_default);
            ImageLoader.loadWithOptions(context, path, message_item_snap_chat_image, requestOptions);
        } else {
            // 缩略图下载
            message_item_snap_chat_image.setImageResource(R.drawable.nim_image_default);
            downloadAttachment();
        }

        // progress bar
        if (message.getStatus() == MsgStatusEnum.sending || message.getAttachStatus() == AttachStatusEnum.transferring) {
            progressCover.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressCover.setVisibility(View.GONE);
        }

        // label
        progressLabel.setText(StringUtil.getPercentString(getMsgAdapter().getProgress(message)));
    }

    /**
     * Asks the receiver to confirm paying video_price in price_unit. Only the positive button
     * starts payment; the negative handler does nothing beyond the dialog's own closing.
     */
    private void showTipDialog() {

        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.setMessage(String.format(StringHelper.decode(""), video_price, price_unit));
        builder.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        builder.setPositiveText(StringHelper.decode(""));
        builder.setNegativeText(StringHelper.decode(""));
        builder.setListener(new CommonAlertDialog.OnDialogButtonClickListener() {
            @Override
            public void onPosClick() {

                payPrivateVideoPrice();

            }

            @Override
            public void onNegClick() {

            }
        });

        CommonAlertDialog alertDialog = builder.create();

        alertDialog.show();

    }

    private void payPrivateVideoPrice() {

        // Sends the price as text along with the account of the message's sender, and maps the
        // response through RxUtil before the subscriber sees it.
        MsgApi.payPrivateVideoPrice(String.valueOf(video_price), message.getFromAccount())
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<PayPrivateVideo>(null) {
                    @Override
                    public void handleException(Throwable throwable, String code, String msg) {
                        // 余额不足
                        if (NetworkErrorCodeMsgType.NETWORK_ERROR_PAY_NOT_ENOUGH.getType().equals(code)) {

                            showRechargeDialog(msg, OriginType.ORIGIN_BY_PERSONAL, 0);
                        } else if (NetworkErrorCodeMsgType.NETWORK_ERROR_PAY_WRONG.getType().equals(code)) {

                            ToastUtils.showToast(MsgViewHolderVideo.this.context, msg);
                        }

                    }

                    @Override
                    public void handleResult(PayPrivateVideo payPrivateVideo) {

                        // A successful response with a non-empty balance status still counts as a
                        // balance problem: it opens the recharge dialog and the video is not
                        // unlocked.
                        if (!TextUtils.isEmpty(payPrivateVideo.getBalance_status())) {

                            showRechargeDialog(StringHelper.decode(""), OriginType.ORIGIN_BY_PERSONAL, 0);
                        } else {

                            onShowVideoDo();

                        }

                    }
                });

    }

    /**
     * Runs after a successful payment, in this order. It notifies the peer with the message uuid,
     * price and unit. It then replaces the whole local extension with a one-entry map and persists
     * it through updateIMMessage. Next it stores a tip message in the same session, and finally it
     * opens the player.
     */
    private void onShowVideoDo() {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringHelper.decode(""), message.getUuid());
        jsonObject.put(StringHelper.decode(""), video_price);
        jsonObject.put(StringHelper.decode(""), price_unit);
        // false means the notification is not limited to users online at send time.
        sendCustomNotify(message.getSessionId(), jsonObject, false);


        Map<String, Object> map = new HashMap<String, Object>();
        map.put(StringHelper.decode(""), 1);
        message.setLocalExtension(map);
        NIMClient.getService(MsgService.class).updateIMMessage(message);

        // The tip goes into the message's own session and type, and is marked success because it
        // is stored only locally and never sent.
        IMMessage imMessage = MessageBuilder.createTipMessage(message.getSessionId(), message.getSessionType());
        imMessage.setContent(StringHelper.decode(""));
        imMessage.setStatus(MsgStatusEnum.success);
        NIMClient.getService(MsgService.class).saveMessageToLocal(imMessage, true);
        WatchVideoActivity.start(context, message);

    }


    /**
     * Shows a centred dialog 285 dp wide with the given tip. Confirm dismisses it and routes to
     * the decoded target, passing the origin type and originId. Cancel and close only dismiss it.
     */
    private void showRechargeDialog(String tip, OriginType origin, int originId) {

        final Dialog tipDialog = new Dialog(context);
        RelativeLayout configurePayHandShootLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.msgcenter_dialog_knight_balance_out_tip, null);
        TextView tipText = (TextView) configurePayHandShootLayout.findViewById(R.id.tip_text);
        tipText.setText(tip);
        ImageView cancel = (ImageView) configurePayHandShootLayout.findViewById(R.id.button_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        ImageView confirm = (ImageView) configurePayHandShootLayout.findViewById(R.id.button_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                RouteBuilder routeBuilder = Router.getInstance().match(StringHelper.decode(""));
                routeBuilder.withValue(StringHelper.decode(""), origin.getType());
                routeBuilder.withValue(StringHelper.decode(""), originId);
                routeBuilder.navigate(context);

            }
        });
        ImageView close = (ImageView) configurePayHandShootLayout.findViewById(R.id.close_img);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        tipDialog.setContentView(configurePayHandShootLayout);
        Window window = tipDialog.getWindow();
        // Transparent window background, so only the inflated layout's own shape is drawn.
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = DensityUtil.dip2px(context, (float) 285);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Both are disabled, so outside touches and Back do not close it; only its three buttons
        // do.
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.setCancelable(false);
        tipDialog.show();
    }

    /**
     * Wraps the JSON text as a P2P custom notification for sessionId, whatever the message's own
     * session type is. The callback ignores success, failure and exceptions, so a failed send goes
     * unnoticed here.
     */
    public void sendCustomNotify(String sessionId, JSONObject jsonObject, boolean sendToOnlineUsersOnly) {

        CustomNotification notification = new CustomNotification();
        notification.setSessionId(sessionId);
        notification.setSessionType(SessionTypeEnum.P2P);
        notification.setContent(jsonObject.toString());
        notification.setSendToOnlineUserOnly(sendToOnlineUsersOnly);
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

    @Override
    protected String thumbFromSourceFile(String path) {
        // Extracts a frame from the local video file into the attachment's save path. Returns that
        // path when extraction succeeds and null when it fails.
        String thumb = ((VideoAttachment) message.getAttachment()).getThumbPathForSave();
        return BitmapDecoder.extractThumbnail(path, thumb) ? thumb : null;
    }

}
