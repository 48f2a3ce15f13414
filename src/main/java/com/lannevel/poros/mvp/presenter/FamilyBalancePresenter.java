/*
 * Posts family_id through BasePresenter.request and, while the view is attached, hands the parsed
 * FamilyBalanceInfo to onFamilyBalance. Nothing is cached, so each call asks the server again.
 */
package com.lannevel.poros.mvp.presenter;

import com.lannevel.poros.entity.FamilyBalanceInfo;
import com.lannevel.poros.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import app.endpoints.ApiEndpoints;

/** Loads a family's profit. */
public class FamilyBalancePresenter extends BasePresenter<FamilyBalanceContract.View2> {

    public void fetchFamilyBalance(String familyId) {
        Map<String, Object> params = new HashMap<>();
        params.put("family_id", familyId);
        request(ApiEndpoints.Legacy.familyBalanceUrl(), params, FamilyBalanceInfo.class, result -> getView().onFamilyBalance(result));
    }
}
