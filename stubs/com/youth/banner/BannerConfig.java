/*
 * Working replacement of youth Banner 1.4.x's BannerConfig, written from its callers: the values
 * they pass to setBannerStyle (1) and setIndicatorGravity (6 centred, 7 at the right) and the
 * banner's defaults.
 */
package com.youth.banner;

public class BannerConfig {
    /** setBannerStyle: no indicator. */
    public static final int NOT_INDICATOR = 0;
    /** setBannerStyle: a row of dots, the current page's dot highlighted. */
    public static final int CIRCLE_INDICATOR = 1;

    /** setIndicatorGravity values. */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    /** Default time between two pages while playing automatically (ms). */
    public static final int TIME = 2000;
    /** Automatic play is on unless isAutoPlay(false) is called. */
    public static final boolean IS_AUTO_PLAY = true;
}
