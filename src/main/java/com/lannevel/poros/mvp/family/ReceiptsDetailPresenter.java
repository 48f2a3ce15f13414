/*
 * Sends family_id and the page number through BasePresenter.request and hands the parsed
 * ReceiptsDetainInfo to the attached view. Each call stands alone, so the caller must track which
 * page comes next.
 */
package com.lannevel.poros.mvp.family;

import com.lannevel.poros.entity.ReceiptsDetainInfo;
import com.lannevel.poros.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import app.endpoints.ApiEndpoints;

/** Loads a page (from 0) of a family's receipts. */
public class ReceiptsDetailPresenter extends BasePresenter<ReceiptsDetailContract.ReceiptsDetailView> {

    public void loadReceipts(String familyId, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("family_id", familyId);
        params.put("page", page);
        request(ApiEndpoints.Companion.receiptsUrl(), params, ReceiptsDetainInfo.class, result -> getView().showReceipts(result));
    }
}
