/*
 * Stand-in for the analytics SDK's TrackSource (tracking.event.core.constant): the event kinds its
 * callers report.
 */
package tracking.event.core.constant;

public enum TrackSource {
    /** A page was shown. */
    Page,
    /** A control was used. */
    Action
}
