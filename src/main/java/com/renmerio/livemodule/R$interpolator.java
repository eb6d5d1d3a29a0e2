/*
 * Holds integer resource identifiers for four interpolators as inlined constants, in a class whose
 * private constructor blocks instantiation.
 */
package com.renmerio.livemodule;

public final class R$interpolator {
    public static final int mtrl_fast_out_linear_in = 2131492864;
    public static final int mtrl_fast_out_slow_in = 2131492865;
    public static final int mtrl_linear = 2131492866;
    public static final int mtrl_linear_out_slow_in = 2131492867;

    private R$interpolator() {
    }
}
