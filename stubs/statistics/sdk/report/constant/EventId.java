/*
 * Stand-in for the analytics SDK's EventId (statistics.sdk.report): the event ids its callers
 * report (the live tab's focus, recommend and new-anchor pages).
 */
package statistics.sdk.report.constant;

public enum EventId {
    zb_gz,
    zb_tj,
    zb_xx
}
