package com.pay.paytypelibrary;

import android.content.Context;

/**
 * Stand-in for the cashier SDK's (com.pay.paytypelibrary) PayUtil. No cashier behind it: the
 * cashier page never opens and no result comes back, so the order stays unpaid.
 */
public class PayUtil {

    public static void CashierPay(Context context, String orderJson) {
    }
}
