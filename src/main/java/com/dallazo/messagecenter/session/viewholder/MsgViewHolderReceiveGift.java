/*
 * Renders a gift message from its ReceiveGiftAttachment, showing the gift image and a line built
 * from the gift name and count. The wording depends on whether the message was received or sent.
 * Tapping a received gift fetches details by gift id and count and shows them in a dialog. The
 * holder keeps the last dialog so it can close it before opening a new one.
 */
package com.dallazo.messagecenter.session.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelvirix.StringHelper;
import com.mivatia.base.rxjava.network.CommObservableSubscriber;
import com.mivatia.base.rxjava.network.RxUtil;
import com.dallazo.messagecenter.R;
import com.dallazo.messagecenter.api.MsgApi;
import com.dallazo.messagecenter.bean.OneGiftData;
import com.dallazo.messagecenter.common.gift.receive.ReceiveQuestGiftInfoDialog;
import com.dallazo.messagecenter.session.attachment.ReceiveGiftAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.evdedex.tool.ImageLoader;

public class MsgViewHolderReceiveGift extends MsgViewHolderBase {
    private ImageView gift_images;
    private TextView tip_text;
    private TextView tip_text2;
    /**
     * Holds the most recently created info dialog so that a later tap can dismiss it first.
     */
    private ReceiveQuestGiftInfoDialog mReceiveQuestGiftInfoDialog;

    public MsgViewHolderReceiveGift(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_receive_gift;
    }

    @Override
    protected void inflateContentView() {
        gift_images = (ImageView) view.findViewById(R.id.gift_images);
        tip_text = (TextView) view.findViewById(R.id.tip_text);
        tip_text2 = (TextView) view.findViewById(R.id.tip_text2);
    }

    @Override
    protected void bindContentView() {
        // Without an attachment the row keeps the text and image from its previous binding.
        if (message.getAttachment() ==null) {
            return;
        }

        ReceiveGiftAttachment attachment = (ReceiveGiftAttachment)message.getAttachment();
        String gift_images_url = attachment.getGift_images();
        int gift_num = attachment.getGift_num();
        String gift_name = attachment.getGift_name();

        // Both branches build the same pattern, a decoded prefix, the name, a decoded separator
        // and the count. Only the decoded strings change with direction.
        if (isReceivedMessage()) {
            tip_text.setText(StringHelper.decode("") + gift_name + StringHelper.decode("")+ gift_num);
            tip_text2.setText(StringHelper.decode(""));
        }else{
            tip_text.setText(StringHelper.decode("") + gift_name + StringHelper.decode("")+ gift_num);
            tip_text2.setText(StringHelper.decode(""));
        }

        // The image is loaded from the attachment URL with the loader's placeholder.
        ImageLoader.loadWithPlaceholder(context,gift_images_url,gift_images);
    }

    @Override
    protected boolean shouldDisplayReceipt() {
        return false;
    }

    @Override
    protected void onItemClick() {

        ReceiveGiftAttachment attachment = (ReceiveGiftAttachment)message.getAttachment();
        int gift_id = attachment.getGift_id();
        int gift_num = attachment.getGift_num();
        // Taps on gifts the user sent do nothing.
        if (isReceivedMessage()) {
            getInfo(gift_id, gift_num);
        }
    }

    private void getInfo( int gift_id, int gift_num) {
        MsgApi.getGiftInfo( gift_id, gift_num).map(RxUtil.handleResponseEx()).subscribeWith(new CommObservableSubscriber<OneGiftData>(null) {
            @Override
            public void handleResult(OneGiftData data) {
                // Closes any dialog from an earlier tap so that two dialogs are never stacked.
                if (mReceiveQuestGiftInfoDialog != null) {
                    mReceiveQuestGiftInfoDialog.dismiss();
                }
                mReceiveQuestGiftInfoDialog = ReceiveQuestGiftInfoDialog.getInstance(message.getFromAccount(),data);
                // The dialog needs a FragmentActivity's fragment manager. With any other context
                // it is created but not shown.
                if (MsgViewHolderReceiveGift.this.context instanceof FragmentActivity) {
                    FragmentActivity fragmentActivity = (FragmentActivity) MsgViewHolderReceiveGift.this.context;
                    mReceiveQuestGiftInfoDialog.show(fragmentActivity.getSupportFragmentManager(), ReceiveQuestGiftInfoDialog.class.getSimpleName());
                }
            }

            @Override
            public void handleException(Throwable e, String code, String msg) {

            }
        });

    }
}
