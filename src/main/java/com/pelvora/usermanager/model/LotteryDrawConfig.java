/*
 * Carries a draw switch, open_draw, and an h5_url string, both with getters and setters, with
 * defaults of 0 and null.
 */
package com.pelvora.usermanager.model;

import java.io.Serializable;

public class LotteryDrawConfig implements Serializable {
    public String getH5_url() {
        return h5_url;
    }

    public int getOpen_draw() {
        return open_draw;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

    public void setOpen_draw(int open_draw) {
        this.open_draw = open_draw;
    }

    private String h5_url;

    private int open_draw;
}
