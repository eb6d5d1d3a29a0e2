package com.netease.nim.uikit.business.session.actions;

import java.io.File;

/**
 * Stand-in for the app's fork of NIM UIKit's PickImageAction (pick a picture from the gallery or
 * camera, then hand it to onPicked): lets the app's code run; no device gallery or camera, so
 * nothing is ever picked and onPicked is never called. showSelectorAfterPrice is the fork's
 * addition (open the picker once a price was chosen).
 */
public abstract class PickImageAction extends BaseAction {

    private final boolean multiSelect;

    protected PickImageAction(int iconResId, int titleId, boolean multiSelect) {
        super(iconResId, titleId);
        this.multiSelect = multiSelect;
    }

    protected abstract void onPicked(File file);

    @Override
    public void onClick() {
        showSelectorAfterPrice();
    }

    protected void showSelectorAfterPrice() {
    }
}
