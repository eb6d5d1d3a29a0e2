/*
 * Opens the gift-related dialogs for a peer-to-peer chat screen on the held activity's fragment
 * manager, and builds a confirmation alert whose positive button navigates through the router.
 * Each dialog is kept in a field, but each is handled differently: the send dialog is replaced on
 * every call, the receive dialog dismisses its predecessor before a new one is shown, and the
 * options dialog is created once and then reused.
 */
package com.dranonor.agora.business.p2p;

import android.view.Gravity;

import com.mivatia.base.mvp.YRBaseActivity;
import com.dallazo.messagecenter.bean.OneGiftData;
import com.dallazo.messagecenter.common.gift.receive.ReceiveQuestGiftInfoDialog;
import com.dallazo.messagecenter.common.gift.send.SendRequestGiftDialog;
import com.pelvirix.StringHelper;
import com.dranono.router.Router;
import com.dranono.router.RouteBuilder;
import com.pelvora.usermanager.constant.OriginType;
import com.quanevia.uikit.dialog.CommonAlertDialog;
import beauty.sdk.core.ui.dialog.BeautyOptionsDialog;
import io.reactivex.disposables.Disposable;

public class GiftDialogHelper {

    /**
     * Keeps the activity, whose fragment manager and context all the dialogs below depend on.
     */
    public GiftDialogHelper(YRBaseActivity activity, P2pPresenter presenter) {
        this.activity = activity;
    }

    SendRequestGiftDialog sendGiftDialog;

    public void showSendGiftDialog(String targetId) {
        // A fresh instance is made on every call and overwrites the previous reference without
        // dismissing it.
        sendGiftDialog = SendRequestGiftDialog.getInstance(targetId);
        sendGiftDialog.show(activity.getSupportFragmentManager(), SendRequestGiftDialog.class.getSimpleName());
    }

    ReceiveQuestGiftInfoDialog receiveGiftDialog;

    public void showReceiveGiftDialog(String giftId, OneGiftData giftData) {
        // With no gift data the method returns early, so any receive dialog already on screen
        // stays as it was.
        if (giftData == null) return;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (receiveGiftDialog != null) {
            // Dismissing the earlier instance first keeps at most one receive dialog open through
            // this helper.
            receiveGiftDialog.dismiss();
        }
        receiveGiftDialog = ReceiveQuestGiftInfoDialog.getInstance(giftId, giftData);
        receiveGiftDialog.show(activity.getSupportFragmentManager(), ReceiveQuestGiftInfoDialog.class.getSimpleName());
    }

    BeautyOptionsDialog infoDialog;

    public void showInfoDialog() {
        // Created lazily on the first call; later calls show the same instance again.
        if (infoDialog == null) {
            infoDialog = BeautyOptionsDialog.newInstance();
        }
        infoDialog.show(activity.getSupportFragmentManager(), BeautyOptionsDialog.class.getSimpleName());
    }

    private static Disposable disposable;

    public void showConfirmDialog(String message) {
        CommonAlertDialog.AlertDialogBuilder builder = new CommonAlertDialog.AlertDialogBuilder(activity);
        builder.setTitle(StringHelper.decode(""));
        builder.setMessage(message);
        builder.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        builder.setPositiveText(StringHelper.decode(""));
        builder.setNegativeText(StringHelper.decode(""));
        builder.setListener(new CommonAlertDialog.OnDialogButtonClickListener() {
            @Override
            public void onPosClick() {
                // On confirm, builds a route, puts the message origin type and a second int of 0,
                // and navigates from the held activity; the negative listener does nothing.
                RouteBuilder builder1 = Router.getInstance().match(StringHelper.decode(""));
                builder1.putInt(StringHelper.decode(""), OriginType.ORIGIN_BY_MESSAGE.getType());
                builder1.putInt(StringHelper.decode(""), 0);
                builder1.navigate(activity);
            }

            @Override
            public void onNegClick() {

            }
        });
        builder.create().show();
    }

    public void release() {

    }

    private YRBaseActivity activity;
}
