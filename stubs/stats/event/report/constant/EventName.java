/*
 * Stand-in for the analytics event names (stats.event.report): the names its callers use (the
 * private movie page). A name also serves as the page id that a route passes on.
 */
package stats.event.report.constant;

public enum EventName {
    sf_spbf,
    sf_spbf_play,
    sf_spbdclick,
    st_sp_gg_show,
    st_sp_gg_click,
    spbf_clikcbanner;

    public int getPageId() {
        return ordinal();
    }
}
