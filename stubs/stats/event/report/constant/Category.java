/*
 * Stand-in for the analytics categories (stats.event.report): the categories its callers use.
 */
package stats.event.report.constant;

public enum Category {
    Page,
    Action
}
