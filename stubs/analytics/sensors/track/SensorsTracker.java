/*
 * Stand-in for the Sensors analytics facade (analytics.sensors.track): lets the app's code run; no
 * analytics service, page events are not recorded or sent.
 */
package analytics.sensors.track;

public class SensorsTracker {

    /** Reports one page event: sends nothing. */
    public static void track(String screenName, String pageName) {
    }
}
