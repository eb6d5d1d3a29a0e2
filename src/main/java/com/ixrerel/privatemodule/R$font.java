/*
 * Holds the int IDs of two font resources for Android font lookup calls.
 */
package com.ixrerel.privatemodule;

public final class R$font {
  public static final int cai_051 = 0x7f090000;

  public static final int din = 0x7f090001;

  private R$font() {
  }
}
