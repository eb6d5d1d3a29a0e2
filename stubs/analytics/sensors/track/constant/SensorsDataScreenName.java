/*
 * Stand-in for the Sensors analytics facade's screen-name constants (only the ones the app uses).
 */
package analytics.sensors.track.constant;

public class SensorsDataScreenName {

    public static final String Page = "Page";
}
