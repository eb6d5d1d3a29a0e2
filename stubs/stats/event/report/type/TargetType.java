package stats.event.report.type;

/**
 * Stand-in for the analytics target kind (stats.event.report): the kinds its callers use.
 */
public enum TargetType {
    Video
}
