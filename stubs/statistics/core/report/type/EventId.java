/*
 * Stand-in for the analytics SDK's EventId (statistics.core.report): the event ids its callers
 * report (the discover tab's recommend and dynamic pages).
 */
package statistics.core.report.type;

public enum EventId {
    gc_tuijian,
    gc_dongtai
}
