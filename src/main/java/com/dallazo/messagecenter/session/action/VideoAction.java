package com.dallazo.messagecenter.session.action;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvirix.StringHelper;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.api.MsgApi;
import com.dallazo.messagecenter.bean.PrivateVideoPriceData;
import com.dallazo.messagecenter.session.widget.PickerItem;
import com.dallazo.messagecenter.session.widget.WheelView;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 私密视频：先选价格，再选视频，发出的视频消息在远程扩展里带上价格与货币名（与 ImageAction 相同的键）
 */
public class VideoAction extends BaseAction {

    /**
     * Wrapped by makeRequestCode both when starting and when matching the result. Keep the same
     * wrapping on both sides.
     */
    private static final int REQUEST_CODE_PICK_VIDEO = 1;

    /**
     * Set only after a successful price query. Whether the video carries the extension depends on
     * this.
     */
    private PrivateVideoPriceData mPrivateVideoPriceData;
    /**
     * Price id from the wheel, or 0 when nothing is selected. It keeps its value until the next
     * confirm.
     */
    private int selectPrice = 0;

    public VideoAction() {
        super(R.drawable.nim_message_plus_video_selector, R.string.input_panel_video);
    }

    /**
     * Every click queries prices again. On error nothing happens and no dialog is shown.
     */
    private void getInfo() {
        MsgApi.getPrivateVideoPrice()
                .map(RxUtil.<PrivateVideoPriceData>handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<PrivateVideoPriceData>(null) {
                    @Override
                    public void handleResult(PrivateVideoPriceData videoPriceData) {
                        // Null data shows no dialog and keeps the previous price data.
                        if (videoPriceData == null) {
                            return;
                        }
                        mPrivateVideoPriceData = videoPriceData;
                        showPriceDialog();
                    }

                    @Override
                    public void handleException(Throwable th, String msg_code, String msg) {

                    }
                });
    }

    private void showPriceDialog() {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        final Dialog priceDialog = new Dialog(activity);
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.msgcenter_prize_dialog_2, null);
        final WheelView wheelView = contentView.findViewById(R.id.prize_picker);
        TextView unit = contentView.findViewById(R.id.prize_unit);
        unit.setText(mPrivateVideoPriceData.getGold_name());
        TextView sf_text = contentView.findViewById(R.id.sf_text);
        sf_text.setText(mPrivateVideoPriceData.getText_a());
        contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceDialog.cancel();
            }
        });
        contentView.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The price is captured before the chooser opens. The video itself arrives later
                // in onActivityResult.
                priceDialog.cancel();
                PickerItem item = wheelView.getSeletedItem();
                // The cast to int works because the picker ids are built from the price list
                // below.
                selectPrice = item == null ? 0 : (int) item.getId();
                chooseVideo();
            }
        });

        List<PickerItem> pickerItemList = new ArrayList<>();
        // A missing price list gives an empty wheel, and confirming then sends with price 0.
        if (mPrivateVideoPriceData.getPrice_lists() != null) {
            for (PrivateVideoPriceData.PriceData priceData : mPrivateVideoPriceData.getPrice_lists()) {
                pickerItemList.add(new PickerItem(priceData.getPrice(), priceData.getName()));
            }
        }
        wheelView.setOffset(1);
        wheelView.setItems(pickerItemList);
        priceDialog.setContentView(contentView);

        Window dialogWindow = priceDialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        priceDialog.setCanceledOnTouchOutside(true);
        priceDialog.show();
    }

    /**
     * 从相册选择视频
     */
    private void chooseVideo() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // GET_CONTENT with OPENABLE yields a content Uri that copyToCache can open as a stream.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // If starting the chooser throws, the error is only logged and nothing is sent.
        try {
            activity.startActivityForResult(Intent.createChooser(intent, null), makeRequestCode(REQUEST_CODE_PICK_VIDEO));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores results for other actions, cancels and picks with no data.
        if (requestCode != makeRequestCode(REQUEST_CODE_PICK_VIDEO) || resultCode != Activity.RESULT_OK
                || data == null || data.getData() == null) {
            return;
        }
        // Copied to a file because createVideoMessage takes a File, not a content Uri.
        File file = copyToCache(data.getData());
        if (file != null) {
            sendVideo(file);
        }
    }

    private File copyToCache(Uri uri) {
        Activity activity = getActivity();
        if (activity == null) {
            return null;
        }
        // Named by current millis and always given .mp4, whatever the source format. Nothing here
        // deletes it.
        File file = new File(activity.getCacheDir(), "video_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null. Both streams are closed on every path by
            // try-with-resources.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            // Writes only the bytes read, so the last partial 8 KB chunk is not padded.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            // Any copy failure cancels the send.
            return null;
        }
    }

    private void sendVideo(File file) {
        // These stay 0 when metadata cannot be read, and the message is still sent.
        long duration = 0;
        int width = 0;
        int height = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getPath());
            duration = parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            width = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = (int) parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Errors from release are ignored so the send still happens.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        IMMessage message = MessageBuilder.createVideoMessage(getAccount(), getSessionType(), file, duration, width, height, null);
        // The price extension is added only when price data was loaded.
        if (mPrivateVideoPriceData != null) {
            Map<String, Object> ext = new HashMap<>();
            ext.put(StringHelper.decode(""), selectPrice);
            ext.put(StringHelper.decode(""), mPrivateVideoPriceData.getGold_name());
            message.setRemoteExtension(ext);
        }
        sendMessage(message);
    }

    /**
     * Missing or non-numeric metadata becomes 0, e.g. "12345" gives 12345 and "abc" gives 0.
     */
    private static long parseLong(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onClick() {
        getInfo();
    }
}
