/*
 * Stand-in for the analytics SDK's PageEventType (stats.event.logger): the event kinds its
 * callers log.
 */
package stats.event.logger.constants;

public enum PageEventType {
    /** A page was shown. */
    Page
}
