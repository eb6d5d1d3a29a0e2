package com.netease.nim.uikit.common.ui.recyclerview.adapter;

/**
 * Stand-in for NIM UIKit's BaseMultiItemFetchLoadAdapter (the chat list's adapter, the type the
 * message view holders are built with): lets the app's code run; the stand-in UIKit has no chat
 * list, so it holds nothing.
 */
public class BaseMultiItemFetchLoadAdapter {
}
