/*
 * Posts a family id and a ranking dimension to the legacy revenue-rank endpoint through the
 * inherited request and hands the parsed ranking straight to the view; the dimension string is
 * sent unchecked.
 */
package com.lannevel.poros.presenter.family;

import com.lannevel.poros.entity.RevenueRankingInfo;
import com.lannevel.poros.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import app.endpoints.ApiEndpoints;

/** Loads a family's revenue ranking for a dimension ("daily" or "phase"). */
public class RevenueRankPresenter extends BasePresenter<RevenueRankContract.View> {

    public void loadRevenueRank(String familyId, String dimension) {
        Map<String, Object> params = new HashMap<>();
        params.put("family_id", familyId);
        params.put("dimension", dimension);
        request(ApiEndpoints.Legacy.revenueRankUrl(), params, RevenueRankingInfo.class, result -> getView().showRevenueRank(result));
    }
}
