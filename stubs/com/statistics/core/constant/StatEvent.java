/*
 * Stand-in for the statistics SDK's StatEvent (com.statistics.core): the events its callers report
 * (live room shown, live room recharge-task button).
 */
package com.statistics.core.constant;

public enum StatEvent {
    zb_zbj,
    zb_zbjxy
}
