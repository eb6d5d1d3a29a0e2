/*
 * Stand-in for the analytics SDK's EventLogger (stats.event.logger): lets the app's code run;
 * no analytics service, events are not recorded or sent.
 */
package stats.event.logger;

import stats.event.logger.constants.LogEventConstants;
import stats.event.logger.constants.PageEventType;

public class EventLogger {

    /** Logs one event: sends nothing. */
    public static void log(PageEventType type, LogEventConstants event) {
    }
}
