package com.netease.nim.uikit.api.model.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stand-in for the app's fork of NIM UIKit's SessionCustomization (how a chat screen is set up):
 * lets the app's code run; the stand-in UIKit keeps it but shows no chat screen. The hooks are
 * overridable with neutral defaults; SayHellow, getQuickSayHellow and getMessagePirce are the
 * fork's additions.
 */
public class SessionCustomization implements Serializable {

    /** The "more" panel's actions. */
    public ArrayList<BaseAction> actions;

    /** The title bar's extra buttons. */
    public ArrayList<OptionsButton> buttons;

    /** Whether the input panel offers stickers. */
    public boolean withSticker;

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public MsgAttachment createStickerAttachment(String category, String item) {
        return null;
    }

    public boolean isAllowSendMessage(IMMessage message) {
        return true;
    }

    public void SayHellow() {
    }

    public ArrayList<String> getQuickSayHellow(Context context) {
        return null;
    }

    public void getMessagePirce(String messageId, boolean messagePrice) {
    }

    /** A title-bar button of the chat screen. */
    public abstract static class OptionsButton implements Serializable {
    }
}
