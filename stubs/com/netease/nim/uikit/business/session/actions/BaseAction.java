package com.netease.nim.uikit.business.session.actions;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

/**
 * Stand-in for the app's fork of NIM UIKit's BaseAction (one button of the chat screen's "more"
 * panel): lets the app's code run; the stand-in UIKit has no chat screen, so no action is ever
 * attached to one: getActivity() and getAccount() stay null, the session type P2P, and
 * sendMessage sends nothing. onClick(int, String) and onClick(boolean) are the fork's additions.
 */
public abstract class BaseAction implements Serializable {

    private final int iconResId;
    private final int titleId;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public FragmentActivity getActivity() {
        return null;
    }

    public String getAccount() {
        return null;
    }

    public SessionTypeEnum getSessionType() {
        return SessionTypeEnum.P2P;
    }

    protected void sendMessage(IMMessage message) {
    }

    /** The request code the action starts an activity with (the UIKit tags it with the action's index). */
    protected int makeRequestCode(int requestCode) {
        // Returned as is here; the UIKit shifts in the action's index and throws beyond 8 bits.
        return requestCode;
    }

    /** A result for an activity the action started; the stand-in's chat screen never delivers one. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public abstract void onClick();

    /** The fork's hook for a refused send: type 2 asks for payment, 3 only tells why. */
    public void onClick(int type, String failMsg) {
    }

    /** The fork's hook for the professional (priced) variant of the action. */
    public void onClick(boolean isProfessional) {
    }
}
