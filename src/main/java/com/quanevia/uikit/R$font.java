/*
 * Holds two int constants keyed by font names, in name order, with consecutive values.
 */
package com.quanevia.uikit;

public final class R$font
{
  public static final int cai_051 = 2131296256;
  public static final int din = 2131296257;

  private R$font() {}
}
