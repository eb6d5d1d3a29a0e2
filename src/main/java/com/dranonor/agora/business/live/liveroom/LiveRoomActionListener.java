/*
 * Receives the PK settings dialog's button callbacks and forwards each to the
 * LiveRoomDialogManager it was built with, using the PK type, room, user and landscape values
 * fixed at construction. The PK-setting button either shows a toast or opens a one-item action
 * sheet whose ConfirmListener reads this object's fields to send the live action.
 */
package com.dranonor.agora.business.live.liveroom;

import com.dranonor.agora.business.live.liveroom.pk.view.pkdialog.PkSettingsDialog;
import com.pelvirix.StringHelper;
import com.quanevia.uikit.dialog.ActionSheetDialog;

import java.util.ArrayList;
import java.util.List;

class LiveRoomActionListener implements PkSettingsDialog.SettingsListener {
    /**
     * 点击了美颜
     */
    @Override
    public void onPkBeautyClick() {
        dialogManager.showRechargeDialog();
    }

    /**
     * 点击了pk设置
     */
    @Override
    public void onPkSettingClick() {
        // With pkType 0 only a toast appears; any other value offers the confirm sheet.
        if (pkType == 0) {
            dialogManager.activity.toastMessage(StringHelper.decode(""));
        } else {
            List<String> strings = new ArrayList<>();
            strings.add(StringHelper.decode(""));
            ActionSheetDialog.ActionSheetBuilder builder = new ActionSheetDialog.ActionSheetBuilder(dialogManager.activity);
            builder.setItems(strings);
            builder.setListener(new ConfirmListener(this));
            builder.create().show();
        }
    }

    /**
     * 点击了直播设置Item
     */
    @Override
    public void onLiveRoomSettingClick() {
        dialogManager.showLoading(isLand);
    }

    /**
     * 点击了主播心愿
     */
    @Override
    public void onAnchorWishClick() {
        dialogManager.openLotteryWeb(roomId, userId);
    }

    LiveRoomActionListener(LiveRoomDialogManager dialogManager, int pkType, String approxTime, String target_uid, boolean isLand) {
        this.dialogManager = dialogManager;
        this.pkType = pkType;
        // approxTime and target_uid are stored as roomId and userId, the pair later handed to
        // openLotteryWeb.
        this.roomId = approxTime;
        this.userId = target_uid;
        this.isLand = isLand;
    }

    final LiveRoomDialogManager dialogManager;
    final int pkType;
    final String roomId;
    final String userId;
    final boolean isLand;
}
