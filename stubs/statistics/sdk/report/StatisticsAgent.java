/*
 * Stand-in for the analytics SDK's StatisticsAgent (statistics.sdk.report): lets the app's code
 * run; no analytics service, events are not recorded or sent.
 */
package statistics.sdk.report;

import statistics.sdk.report.constant.EventCategory;
import statistics.sdk.report.constant.EventId;

public class StatisticsAgent {

    /** Reports one event: sends nothing. */
    public static void onEvent(EventCategory category, EventId eventId) {
    }
}
