package com.lannevel.poros.mvp.presenter;

import com.lannevel.poros.entity.AccountBalanceInfo;
import com.lannevel.poros.entity.FamilyTaskInfo;

/**
 * The user's coin account and the family's tasks, for the withdraw page (AccountBalanceView) and
 * the family task page (View2).
 */
public interface AccountBalanceContract {
    interface AccountBalanceView {
        void onAccountBalanceLoaded(AccountBalanceInfo result);

        void onFamilyTaskLoaded(FamilyTaskInfo result);

        void showMessage(String msg);
    }

    interface View2 {
        void onAccountBalance(AccountBalanceInfo accountBalanceInfo);

        void onFamilyTask(FamilyTaskInfo task);
    }
}
