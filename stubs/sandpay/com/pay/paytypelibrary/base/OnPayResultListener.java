// Stand-in for SandPay's cashier SDK listener (com.pay.paytypelibrary), which no registry serves.
package com.pay.paytypelibrary.base;

public interface OnPayResultListener {
    void onSuccess(OrderInfo orderInfo);

    void onError(String msg);
}
