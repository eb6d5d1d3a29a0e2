/*
 * Holds four consecutive compile-time constant resource ids, 2131492864 to 2131492867, starting at
 * 0x7F0C0000.
 */
package com.belrora.update;

public final class R$interpolator {
  public static final int mtrl_fast_out_linear_in = 2131492864;
  
  public static final int mtrl_fast_out_slow_in = 2131492865;
  
  public static final int mtrl_linear = 2131492866;
  
  public static final int mtrl_linear_out_slow_in = 2131492867;
  
  private R$interpolator() {}
}
