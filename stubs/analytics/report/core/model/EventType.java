/*
 * Stand-in for the analytics event types (analytics.report.core): the types its callers use.
 */
package analytics.report.core.model;

public enum EventType {
    Page
}
