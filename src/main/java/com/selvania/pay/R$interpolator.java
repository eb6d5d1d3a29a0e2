/*
 * Ids of four interpolator resources, entries 0 to 3 above type base 0x7F0C0000 (2131492864);
 * resolve one before use.
 */
package com.selvania.pay;

public final class R$interpolator {
  public static final int mtrl_fast_out_linear_in = 2131492864;
  
  public static final int mtrl_fast_out_slow_in = 2131492865;
  
  public static final int mtrl_linear = 2131492866;
  
  public static final int mtrl_linear_out_slow_in = 2131492867;
  
  private R$interpolator() {}
}
