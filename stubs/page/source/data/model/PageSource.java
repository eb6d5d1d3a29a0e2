/*
 * Stand-in for the analytics SDK's PageSource (page.source.data.model): the page a route was
 * opened from. No caller names a constant; the SDK's page ids are not known here, so getPageId()
 * answers 0.
 */
package page.source.data.model;

public enum PageSource {
    ;

    /** The page id the SDK gives this page: unknown here, 0. */
    public int getPageId() {
        return 0;
    }
}
