package com.mivatia.base.webview.event;

/**
 * EventBus event for the open in-app web pages: type 0 reloads the page, type 1 closes it.
 */
public class WebEvent {
    /**
     * Any int is accepted; nothing checks the value against 0 or 1.
     */
    private int type;

    public WebEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
