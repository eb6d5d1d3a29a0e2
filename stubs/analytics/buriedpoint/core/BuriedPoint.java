/*
 * Stand-in for the analytics SDK's BuriedPoint facade (analytics.buriedpoint.core): lets the app's
 * code run; no analytics service, events are not recorded or sent.
 */
package analytics.buriedpoint.core;

import analytics.buriedpoint.core.constant.EventKey;
import analytics.buriedpoint.core.constant.EventName;

public class BuriedPoint {

    /** Reports one event: sends nothing. */
    public static void onEvent(EventKey key, EventName name) {
    }
}
