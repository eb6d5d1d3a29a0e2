/*
 * Stand-in for the analytics SDK's Analytics facade (analytics.tracker.core): lets the app's code
 * run; no analytics service, events are not recorded or sent.
 */
package analytics.tracker.core;

import analytics.tracker.core.event.EventAction;
import analytics.tracker.core.event.EventCategory;

public class Analytics {

    /** Reports one event: sends nothing. */
    public static void track(EventCategory category, EventAction action) {
    }
}
