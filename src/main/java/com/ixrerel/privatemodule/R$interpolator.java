/*
 * Holds the int IDs of four interpolator resources, all with the 0x7f0c prefix, for calls such as
 * AnimationUtils.loadInterpolator.
 */
package com.ixrerel.privatemodule;

public final class R$interpolator {
  public static final int mtrl_fast_out_linear_in = 0x7f0c0000;

  public static final int mtrl_fast_out_slow_in = 0x7f0c0001;

  public static final int mtrl_linear = 0x7f0c0002;

  public static final int mtrl_linear_out_slow_in = 0x7f0c0003;

  private R$interpolator() {
  }
}
