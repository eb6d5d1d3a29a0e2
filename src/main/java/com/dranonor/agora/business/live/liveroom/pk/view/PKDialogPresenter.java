/*
 * Drives the PK dialog's panels from user choices and from bus events. It subscribes to the
 * default EventBus when constructed and unsubscribes in onDestroy, and it handles both events on
 * the main thread. A mode choice swaps the view between its accept and send panels. A close event
 * either closes the page or resets the send panel, depending on whether the current user sent the
 * PK.
 */
package com.dranonor.agora.business.live.liveroom.pk.view;

import android.content.Context;

import com.dranonor.agora.event.PKDialogCloseEvent;
import com.dranonor.agora.event.PKDialogPKIdEvent;
import com.pelvirix.StringHelper;
import com.mivatia.base.mvp.YRBasePresenter;
import com.pelvora.usermanager.UserInfoManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PKDialogPresenter extends YRBasePresenter<PKArenaView> implements PKArenaPresenter {

    public PKDialogPresenter(Context context, PKArenaView view) {
        super(context, view);
        // This registration pairs with the unregister in onDestroy. Skipping that call would leave
        // the bus holding this presenter and still delivering events to a destroyed view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPkModeSelected(int mode) {
        // Only mode 1 opens the accept panel. Any other value, such as 0 or 2, opens the send
        // panel. Content is cleared first so that only one panel remains.
        if (mode == 1) { // 接受pk
            mView.clearContent();
            mView.showAcceptPanel();
        } else { // 发起pk
            mView.clearContent();
            mView.showSendPanel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPKDialogClose(PKDialogCloseEvent event) {
        String uid = UserInfoManager.getInstance(mContext).getUserId();
        // The sender uid is turned into a string so it can be compared with the stored user id.
        // Users who are not the sender always get the page closed, whatever the status.
        if (uid.equals(String.valueOf(event.getSendPkUid()))) {
            if (event.getStatus() == 1) {
                mView.closeCurrPage();
            } else if (event.getStatus() == 2 || event.getStatus() == 3) {
                mView.toastMessage(StringHelper.decode(""));
                mView.clearContent();
                mView.hideSendPanel();
            }

        } else {
            mView.closeCurrPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPKDialogPKIdEvent(PKDialogPKIdEvent event) {
        mView.setRoomId(event.getPkId());
    }
}
