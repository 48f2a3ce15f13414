package com.lannevel.poros.presenter.family;

import com.lannevel.poros.entity.RevenueRankingInfo;

/** A family's members ranked by the coins their tasks earned. */
public interface RevenueRankContract {
    interface View {
        void showRevenueRank(RevenueRankingInfo rankInfo);
    }
}
