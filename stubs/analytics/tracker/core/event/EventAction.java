/*
 * Stand-in for the analytics SDK's EventAction (analytics.tracker.core.event): the event codes its
 * callers report.
 */
package analytics.tracker.core.event;

public enum EventAction {
    /** Messages page, messages tab. */
    xx_xx,
    /** Messages page, nearby tab. */
    xx_ssq
}
