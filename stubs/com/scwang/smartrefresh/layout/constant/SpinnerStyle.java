/*
 * Working replacement of SmartRefreshLayout 1.0.x's SpinnerStyle, written from its callers:
 * how a header/footer moves while the layout is pulled.
 */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /** Moves together with the content (laid out just outside it). */
    Translate,
    /** Moves like Translate; the view itself may scale its drawing with the pull. */
    Scale,
    /** Stays fixed behind the content, which slides away to uncover it. */
    FixedBehind,
    /** Moves in over the content; the content stays where it is. */
    FixedFront,
    /** Moves like Translate. */
    MatchLayout
}
