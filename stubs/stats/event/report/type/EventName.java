package stats.event.report.type;

/**
 * Stand-in for the analytics event names (stats.event.report): the names its callers use.
 */
public enum EventName {
    jctj_jctjtc,
    jctj_clickgb,
    jctj_clicksp
}
