/*
 * Stand-in for the analytics SDK's Tracker (tracking.event.core): lets the app's code run; no
 * analytics service, events are not recorded or sent.
 */
package tracking.event.core;

import tracking.event.core.constant.PageId;
import tracking.event.core.constant.TrackSource;

public class Tracker {

    /** Reports one event: sends nothing. */
    public static void track(TrackSource source, PageId pageId) {
    }
}
