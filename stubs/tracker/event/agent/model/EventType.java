/*
 * Stand-in for the analytics SDK's EventType (tracker.event.agent): the event kinds its callers
 * report.
 */
package tracker.event.agent.model;

public enum EventType {
    /** A page was shown. */
    Page,
    /** Something on a page was tapped. */
    Action
}
