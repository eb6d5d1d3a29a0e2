package com.mivatia.base.dict;

/**
 * Business error codes of the API server (the "code" of a failed response, handed to
 * handleException as text). The server's numbers do not appear in the sources; they are numbered
 * in order here.
 */
public enum NetworkErrorCodeMsgType {
    /**
     * 余额不足
     */
    NETWORK_ERROR_BALANCE_NOT_ENOUGH("1001"),
    /**
     * 需要先首充
     */
    NETWORK_ERROR_FIRST_RECHARGE("1002"),
    /**
     * 付费查看时余额不足
     */
    NETWORK_ERROR_PAY_NOT_ENOUGH("1003"),
    /**
     * 付费查看失败
     */
    NETWORK_ERROR_PAY_WRONG("1004"),
    /**
     * 被对方拒绝（拉黑）
     */
    NETWORK_ERROR_REFUSED("1005"),
    /**
     * 直接提示服务端的信息
     */
    NETWORK_ERROR_SHOW_MSG("1006");

    /**
     * Compared as text, for example "1001"; the number is never parsed.
     */
    private final String type;

    NetworkErrorCodeMsgType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Exact text match on the code. Unknown or null codes return null, so callers must handle
     * null.
     */
    public static NetworkErrorCodeMsgType getInstance(String type) {
        for (NetworkErrorCodeMsgType value : values()) {
            if (value.type.equals(type)) {
                return value;
            }
        }
        return null;
    }
}
