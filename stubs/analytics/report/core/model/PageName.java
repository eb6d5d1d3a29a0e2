/*
 * Stand-in for the analytics page names (analytics.report.core): the pages its callers report
 * (the private tab's recommend and video pages).
 */
package analytics.report.core.model;

public enum PageName {
    sf_tuijian,
    sf_shipin
}
