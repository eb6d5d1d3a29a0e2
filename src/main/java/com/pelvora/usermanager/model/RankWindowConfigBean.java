/*
 * Holds the rank window switch and URL as read-only fields. open_rank stays 0 and h5_url stays
 * null until deserialization fills them.
 */
package com.pelvora.usermanager.model;

import java.io.Serializable;

public class RankWindowConfigBean implements Serializable {
    public String getH5_url() {
        return h5_url;
    }

    public int getOpen_rank() {
        return open_rank;
    }

    // 打开window的url
    private String h5_url;
    //是否开启横窗弹窗开关
    private int open_rank;
}
