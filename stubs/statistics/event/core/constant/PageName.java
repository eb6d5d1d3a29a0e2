/*
 * Stand-in for the analytics SDK's PageName (statistics.event.core): the page names its callers
 * report (the make-friend recommend and new-user pages).
 */
package statistics.event.core.constant;

public enum PageName {
    jy_tuijian,
    jy_xinren
}
