/*
 * Loads the SalaryInfo the page shows and pays the wages, each call posting family_id through
 * BasePresenter.request. A payment's answer either reaches the view through onPaySuccess or toasts
 * the server's refusal; nothing is reloaded from here.
 */
package com.lannevel.poros.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.lannevel.poros.entity.BaseModel;
import com.lannevel.poros.entity.SalaryInfo;
import com.lannevel.poros.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import app.endpoints.ApiEndpoints;

/** Loads a family's salary info and pays the wages, keeping the given percentage for the payer. */
public class WagePaymentPresenter extends BasePresenter<WagePaymentContract.WagePaymentView> {

    public void getSalaryInfo(String familyId) {
        Map<String, Object> params = new HashMap<>();
        params.put("family_id", familyId);
        request(ApiEndpoints.Legacy.salaryInfoUrl(), params, SalaryInfo.class, result -> getView().onSalaryInfoLoaded(result));
    }

    public void paySalary(String familyId, int precent) {
        Map<String, Object> params = new HashMap<>();
        params.put("family_id", familyId);
        // The percentage is sent under a key spelled exactly as here, which must match the name
        // the server reads.
        params.put("precent", precent);
        request(ApiEndpoints.Legacy.paySalaryUrl(), params, BaseModel.class, result -> {
            if (result.successful()) {
                getView().onPaySuccess();
            } else {
                ToastUtils.showShort(result.getMsg());
            }
        });
    }
}
