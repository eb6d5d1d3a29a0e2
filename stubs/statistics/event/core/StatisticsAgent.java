/*
 * Stand-in for the analytics SDK's StatisticsAgent (statistics.event.core): lets the app's code
 * run; no analytics service, events are not recorded or sent.
 */
package statistics.event.core;

import statistics.event.core.constant.ActionType;
import statistics.event.core.constant.PageName;

public class StatisticsAgent {

    /** Reports one action: sends nothing. */
    public static void onAction(ActionType type, PageName pageName) {
    }
}
