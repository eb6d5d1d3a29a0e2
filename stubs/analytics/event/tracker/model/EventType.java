/*
 * Stand-in for the analytics SDK's EventType (analytics.event.tracker.model): the event kinds its
 * callers report.
 */
package analytics.event.tracker.model;

public enum EventType {
    /** A page was shown. */
    Page,
    /** A control was used. */
    Action
}
