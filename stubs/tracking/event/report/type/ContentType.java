/*
 * Stand-in for the analytics content types (tracking.event.report): the types its callers use.
 */
package tracking.event.report.type;

public enum ContentType {
    Picture
}
