/*
 * Stand-in for the analytics event names (tracking.event.report): the names its callers use
 * (the private album page and its ad).
 */
package tracking.event.report.type;

public enum EventName {
    sf_tpck,
    st_tp_gg_show,
    st_tp_gg_click
}
