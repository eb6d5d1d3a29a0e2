package com.netease.nim.uikit.common.ui.popupmenu;

/**
 * Stand-in for NIM UIKit's PopupMenuItem (an entry of the chat screen's pop-up menu): lets the
 * app's code run; the app only declares a list of them and never fills it.
 */
public class PopupMenuItem {
}
