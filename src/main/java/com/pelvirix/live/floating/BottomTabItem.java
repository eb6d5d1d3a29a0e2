/*
 * Holds one bottom tab's MainTab, fixed at construction, and a mutable badge count that
 * BottomTabAdapter reads to decide whether to show the dot.
 */
package com.pelvirix.live.floating;

import com.pelvirix.feature.main.contract.tab.MainTab;

/***********************************
 * 主底部tab
 **********************************/
public class BottomTabItem {

    private MainTab tab;
    private int badgeCount; // 红点数目

    public BottomTabItem(MainTab tab) {
        this.tab = tab;
    }

    public MainTab getTab() {
        return tab;
    }

    /**
     * 设置tab的数字
     */
    public void setBadgeCount(int count) {
        this.badgeCount = count;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

}
