/*
 * Stand-in for the Sensors analytics facade's page-name constants (only the ones the app uses).
 */
package analytics.sensors.track.constant;

public class SensorsDataPageName {

    /** the recharge page */
    public static final String mbcc_ym = "mbcc_ym";
}
