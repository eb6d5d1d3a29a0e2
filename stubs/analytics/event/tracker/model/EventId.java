/*
 * Stand-in for the analytics SDK's EventId (analytics.event.tracker.model): the event codes its
 * callers report.
 */
package analytics.event.tracker.model;

public enum EventId {
    /** Live-room invitation popup shown. */
    zbtj_zbtjzs,
    /** Live-room invitation: "watch" tapped. */
    zbtj_zbtjclick,
    /** Live-room invitation closed. */
    zbtj_zbtjgb
}
