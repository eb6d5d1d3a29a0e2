/*
 * Stand-in for the analytics SDK's ActionType (statistics.event.core): the action kinds its
 * callers report.
 */
package statistics.event.core.constant;

public enum ActionType {
    /** A page was shown. */
    Page
}
