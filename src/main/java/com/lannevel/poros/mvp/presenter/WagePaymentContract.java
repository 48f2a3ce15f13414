package com.lannevel.poros.mvp.presenter;

import com.lannevel.poros.entity.SalaryInfo;

/** The wage payment page: the family's balance and split choices, and a payment made. */
public interface WagePaymentContract {
    interface WagePaymentView {
        void onSalaryInfoLoaded(SalaryInfo result);

        void onPaySuccess();
    }
}
