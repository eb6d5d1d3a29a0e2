/*
 * Action-sheet callback that, when the tapped item's text equals the decoded confirm label, asks
 * the listener's dialog manager to send a live action carrying its PK type.
 */
package com.dranonor.agora.business.live.liveroom;

import com.pelvirix.StringHelper;
import com.quanevia.uikit.dialog.ActionSheetDialog;

class ConfirmListener implements ActionSheetDialog.OnItemClickListener {
    private final LiveRoomActionListener actionListener;

    ConfirmListener(LiveRoomActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void onItemSelected(int position, String itemContent) {
        if (StringHelper.decode("").equals(itemContent)) {
            actionListener.dialogManager.sendLiveAction(actionListener.pkType);
        }
    }
}
