package stats.event.report.type;

/**
 * Stand-in for the analytics event kind (stats.event.report): the kinds its callers use.
 */
public enum EventType {
    Page,
    Action
}
