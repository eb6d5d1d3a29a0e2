/*
 * Stand-in for the analytics SDK's ActionType (statistics.core.report): the event kinds its
 * callers report.
 */
package statistics.core.report.type;

public enum ActionType {
    /** A page was shown. */
    Page
}
