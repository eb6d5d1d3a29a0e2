/*
 * Each origin carries a fixed number, 1 to 7 in declaration order, which getType returns for the
 * jump parameters.
 */
package com.pelvora.usermanager.constant;

/**
 * 从哪个页面进入（充值、送礼、VIP 等页面的来源，随跳转参数带上）
 */
public enum OriginType {
    ORIGIN_BY_MESSAGE(1),
    ORIGIN_BY_USERINFO(2),
    ORIGIN_BY_PERSONAL(3),
    ORIGIN_BY_LiveList(4),
    ORIGIN_BY_DISCOVER(5),
    ORIGIN_BY_PRIVATE_VIDEO(6),
    ORIGIN_BY_DIALOG_MIZU(7);

    private final int type;

    OriginType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
