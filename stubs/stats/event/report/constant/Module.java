/*
 * Stand-in for the analytics modules (stats.event.report): the modules its callers use.
 */
package stats.event.report.constant;

public enum Module {
    Video
}
