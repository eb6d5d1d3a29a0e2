/*
 * Font resource ids: type base 0x7F090000 plus entry 0 for cai_051 and entry 1 for din.
 */
package com.selvania.pay;

public final class R$font {
  public static final int cai_051 = 2131296256;
  
  public static final int din = 2131296257;
  
  private R$font() {}
}
