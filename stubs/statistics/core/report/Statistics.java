/*
 * Stand-in for the analytics SDK's Statistics facade (statistics.core.report): lets the app's code
 * run; no analytics service, events are not recorded or sent.
 */
package statistics.core.report;

import statistics.core.report.type.ActionType;
import statistics.core.report.type.EventId;

public class Statistics {

    /** Reports one event: sends nothing. */
    public static void onEvent(ActionType type, EventId eventId) {
    }
}
