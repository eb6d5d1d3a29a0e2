/*
 * Stand-in for the analytics SDK's PageName (analytics.tracker.core): the pages its callers
 * report (the Mine tab).
 */
package analytics.tracker.core.type;

public enum PageName {
    wd_ym
}
