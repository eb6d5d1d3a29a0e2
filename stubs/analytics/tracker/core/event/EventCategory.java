/*
 * Stand-in for the analytics SDK's EventCategory (analytics.tracker.core.event): the event kinds
 * its callers report.
 */
package analytics.tracker.core.event;

public enum EventCategory {
    /** A page was shown. */
    Page,
    /** A control was used. */
    Action
}
