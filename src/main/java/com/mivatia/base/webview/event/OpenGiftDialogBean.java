package com.mivatia.base.webview.event;

/**
 * EventBus event from an in-app web page: open the gift panel of the live room behind it.
 */
public class OpenGiftDialogBean {
}
