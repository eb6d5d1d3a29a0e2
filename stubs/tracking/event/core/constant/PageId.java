/*
 * Stand-in for the analytics SDK's PageId (tracking.event.core.constant): the event codes its
 * callers report; getPageId() is the code's name, which the app also passes on as the page id of
 * a call.
 */
package tracking.event.core.constant;

public enum PageId {
    /** Chat screen: video call tapped. */
    xx_xx_ltyspclick,
    /** Chat screen: voice call tapped. */
    xx_x_ltyyyclick;

    public String getPageId() {
        return name();
    }
}
