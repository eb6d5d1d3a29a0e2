/*
 * Stand-in for the analytics SDK's EventKey (analytics.buriedpoint.core): the kinds of event its
 * callers report.
 */
package analytics.buriedpoint.core.constant;

public enum EventKey {
    Action
}
