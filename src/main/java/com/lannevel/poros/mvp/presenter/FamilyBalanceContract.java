package com.lannevel.poros.mvp.presenter;

import com.lannevel.poros.entity.FamilyBalanceInfo;

/** The family profit page: today's and the phase's profit and the history by day. */
public interface FamilyBalanceContract {
    interface View2 {
        void onFamilyBalance(FamilyBalanceInfo info);
    }
}
