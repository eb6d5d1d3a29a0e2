/*
 * Carries a selected date string and a ChannelType tab through mutable setters; both fields stay
 * null until set, since no constructor assigns them.
 */
package com.miroza.userinfo.event;

import com.miroza.userinfo.constant.ChannelType;

public class MILiSelectDateEvent {

    public String getSelectDate() {
        return selectDate;
    }

    public ChannelType getTabType() {
        return tabType;
    }

    private String selectDate;
    private ChannelType tabType;

    public void setSelectDate(String selectDate) {
        this.selectDate = selectDate;
    }

    public void setTabType(ChannelType tabType) {
        this.tabType = tabType;
    }
}
