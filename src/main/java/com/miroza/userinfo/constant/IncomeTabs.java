package com.miroza.userinfo.constant;

/**
 * The two lists of a MiLi income page: income records and settlement records.
 */
public enum IncomeTabs {
    IncomeDetail("收益明细"),
    JSDetail("结算明细");

    /**
     * Title shown for the list.
     */
    private final String name;

    IncomeTabs(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
