// Stand-in for SandPay's cashier SDK (com.pay.paytypelibrary), which no registry serves. Payment
// can't be had here: the cashier never takes a payment, and every order answers unpaid.
package com.pay.paytypelibrary.base;

import android.content.Context;

public final class PayUtil {
    private PayUtil() {}

    public static void CashierPaySingle(Context context, String orderString, OnPayResultListener listener) {
        if (listener != null) listener.onError("payment is not available");
    }
}
