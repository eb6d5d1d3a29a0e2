/*
 * Stand-in for the analytics SDK's EventName (analytics.buriedpoint.core): the event names its
 * callers report (video/voice call buttons of the message list, user page, chat and fate pages).
 */
package analytics.buriedpoint.core.constant;

public enum EventName {
    xx_x_ltyspbt,
    grzy_spbt,
    xy_ymspbt,
    zdyy_ymspbt,
    zyy_ymspbt,
    xx_x_ltyyybt,
    grzy_yybt,
    zdyy_ymyybt,
    zyy_ymyybt
}
