/*
 * Stand-in for the analytics event categories (tracking.event.report): the categories its callers use.
 */
package tracking.event.report.type;

public enum EventCategory {
    Page,
    Action
}
