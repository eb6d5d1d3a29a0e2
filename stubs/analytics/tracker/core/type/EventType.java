/*
 * Stand-in for the analytics SDK's EventType (analytics.tracker.core): the event kinds its
 * callers report.
 */
package analytics.tracker.core.type;

public enum EventType {
    /** A page was shown. */
    Page,
    /** A control was used. */
    Action
}
