/*
 * Stand-in for the analytics SDK's LogEventConstants (stats.event.logger): the events its callers
 * log (the make-friend search page).
 */
package stats.event.logger.constants;

public enum LogEventConstants {
    jy_ss
}
