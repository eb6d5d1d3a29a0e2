package com.dranonor.agora.bean;

/**
 * EventBus event carrying a live-lottery notification's JSON to the in-room lottery web page.
 */
public class LotteryH5 {
    /**
     * Raw JSON text, passed on unparsed; null until set.
     */
    private String json;

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

}
