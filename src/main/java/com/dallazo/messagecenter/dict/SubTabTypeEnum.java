package com.dallazo.messagecenter.dict;

/**
 * 消息页的子标签（首页底部“消息”标签可带子标签类型跳到指定页）
 */
public enum SubTabTypeEnum {
    MESSAGE("message"),
    SECRET("secret"),
    NEARBY("nearby"),
    GAME("game"),
    GENTRY("gentry");

    private final String type;

    SubTabTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * 按类型找子标签，不认识的类型落在“消息”
     */
    public static SubTabTypeEnum getInstanceByType(String type) {
        for (SubTabTypeEnum value : values()) {
            if (value.type.equalsIgnoreCase(type)) {
                return value;
            }
        }
        return MESSAGE;
    }
}
