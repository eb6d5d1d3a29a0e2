package com.quanevia.uikit.marqueeview;

/**
 * An entry of a marquee: the text it shows.
 */
public interface MarqueeItem {
    /**
     * Text shown for this entry; as a CharSequence it may carry styled spans.
     */
    CharSequence marqueeMessage();
}
