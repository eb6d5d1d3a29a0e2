/*
 * Stand-in for the analytics SDK's EventCategory (statistics.sdk.report): the event kinds its
 * callers report.
 */
package statistics.sdk.report.constant;

public enum EventCategory {
    /** A page was shown. */
    Page
}
