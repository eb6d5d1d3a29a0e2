/*
 * Photo action that attaches a price to the image it sends. A click first fetches the price
 * options and shows them in a centered wheel dialog. Only after submit does showSelectorAfterPrice
 * open the picker, and onPicked then builds the image message. mPrivatePhotoPriceData and
 * selectPrice are the state these steps share, and they stay set across later clicks. The
 * professional path skips the dialog and opens the picker directly.
 */
package com.dallazo.messagecenter.session.action;

import android.app.Dialog;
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
import com.dallazo.messagecenter.bean.PrivatePhotoPriceData;
import com.dallazo.messagecenter.session.widget.PickerItem;
import com.dallazo.messagecenter.session.widget.WheelView;
import com.netease.nim.uikit.business.session.actions.PickImageAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageAction extends PickImageAction {


    /**
     * This is null until the first successful price fetch, and onPicked adds the price extension
     * only once it is set.
     */
    private PrivatePhotoPriceData mPrivatePhotoPriceData;
    /**
     * This is the price chosen in the wheel. It is 0 until a dialog is submitted and then keeps
     * the last submitted value.
     */
    private int selectPrice = 0;

    public ImageAction() {
        super(R.drawable.nim_message_plus_photo_selector, R.string.input_panel_photo, false);
    }

    private void getInfo() {
        MsgApi.getPrivatePhotoPrice()
                .map(RxUtil.handleResponseEx())
                .subscribeWith(new CommObservableSubscriber<PrivatePhotoPriceData>(null) {
                    @Override
                    public void handleResult(PrivatePhotoPriceData photoPriceData) {
                        mPrivatePhotoPriceData = photoPriceData;
                        showPriceDialog();
                    }

                    // A failed fetch shows nothing, so the picker never opens on that click.
                    @Override
                    public void handleException(Throwable th, String msg_code, String msg) {

                    }
                });

    }

    private void showPriceDialog() {
        final Dialog mBottomPrizeDialog = new Dialog(getActivity());
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.msgcenter_prize_dialog_2, null);
        final WheelView wheelView = contentView.findViewById(R.id.prize_picker);
        TextView unit = contentView.findViewById(R.id.prize_unit);
        unit.setText(mPrivatePhotoPriceData.getGold_name());
        TextView sf_text = contentView.findViewById(R.id.sf_text);
        sf_text.setText(mPrivatePhotoPriceData.getText_a());
        contentView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mBottomPrizeDialog.cancel();
            }
        });
        // Submit closes the dialog, stores the wheel's selected item id as the price and only then
        // opens the picker. This order makes sure onPicked sees the new price.
        contentView.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mBottomPrizeDialog.cancel();
                selectPrice = (int) wheelView.getSeletedItem().getId();
                showSelectorAfterPrice();
            }
        });

        // Each price entry from the server becomes one wheel item, built from its price and name
        // and kept in server order.
        List<PickerItem> pickerItemList = new ArrayList<>();
        for (PrivatePhotoPriceData.PriceData priceData : mPrivatePhotoPriceData.getPrice_lists()) {
            pickerItemList.add(new PickerItem(priceData.getPrice(), priceData.getName()));
        }
        wheelView.setOffset(1);
        wheelView.setItems(pickerItemList);
        mBottomPrizeDialog.setContentView(contentView);

        Window dialogWindow = mBottomPrizeDialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        mBottomPrizeDialog.setCanceledOnTouchOutside(true);
        mBottomPrizeDialog.show();
    }


    @Override
    public void onClick() {
        getInfo();
    }

    @Override
    protected void onPicked(File file) {
        IMMessage message = MessageBuilder.createImageMessage(getAccount(), getSessionType(), file, file.getName());
        Map<String, Object> ext = new HashMap<>();
        // Without price data the image goes out as a plain message with no remote extension. With
        // price data, the extension carries selectPrice and the currency name under decoded keys.
        if (mPrivatePhotoPriceData != null) {
            ext.put(StringHelper.decode(""), selectPrice);
            ext.put(StringHelper.decode(""), mPrivatePhotoPriceData.getGold_name());
            message.setRemoteExtension(ext);
        }
        sendMessage(message);
    }


    /**
     * Only the professional case acts, and it opens the picker without fetching prices. Any price
     * attached then comes from an earlier submit in this action, if there was one.
     */
    @Override
    public void onClick(boolean isProfessional) {
        if (isProfessional) {
            showSelectorAfterPrice();
        }
    }
}
