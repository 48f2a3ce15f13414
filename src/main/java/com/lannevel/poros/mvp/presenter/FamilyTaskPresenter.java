package com.lannevel.poros.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.lannevel.poros.entity.AccountBalanceInfo;
import com.lannevel.poros.entity.BaseModel;
import com.lannevel.poros.entity.FamilyTaskInfo;
import com.lannevel.poros.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import api.ApiHolder;
import app.endpoints.ApiEndpoints;

/**
 * The user's coin account (balance, today's earnings, withdrawal) and a family's tasks, for the
 * withdraw page (AccountBalanceContract.AccountBalanceView) and the family task page (View2).
 */
public class FamilyTaskPresenter extends BasePresenter<Object> {

    /** The withdraw page's balance. */
    public void getAccountBalance() {
        request(ApiHolder.INSTANCE.getAccountBalanceApi(), new HashMap<>(), AccountBalanceInfo.class,
                result -> ((AccountBalanceContract.AccountBalanceView) getView()).onAccountBalanceLoaded(result));
    }

    /** The family task page's balance. */
    public void fetchAccountBalance() {
        request(ApiHolder.INSTANCE.getAccountBalanceApi(), new HashMap<>(), AccountBalanceInfo.class,
                result -> ((AccountBalanceContract.View2) getView()).onAccountBalance(result));
    }

    public void fetchFamilyTask(String familyId) {
        Map<String, Object> params = new HashMap<>();
        params.put("family_id", familyId);
        request(ApiEndpoints.Legacy.familyTaskUrl(), params, FamilyTaskInfo.class,
                result -> ((AccountBalanceContract.View2) getView()).onFamilyTask(result));
    }

    /** Asks for the family's info; the task page shows none of it, only a refusal's message. */
    public void fetchFamilyInfo(String familyId) {
        Map<String, Object> params = new HashMap<>();
        params.put("family_id", familyId);
        request(ApiEndpoints.Companion.familyInfoUrl(), params, BaseModel.class, result -> {
            if (!result.successful()) {
                ToastUtils.showShort(result.getMsg());
            }
        });
    }

    /** Withdraws the balance by the given strategy; the answer's message is shown. */
    public void withdraw(String strategy) {
        Map<String, Object> params = new HashMap<>();
        params.put("strategy", strategy);
        request(ApiEndpoints.Companion.withdrawByStrategyUrl(), params, BaseModel.class, result -> {
            ((AccountBalanceContract.AccountBalanceView) getView()).showMessage(result.getMsg());
            if (result.successful()) {
                getAccountBalance();
            }
        });
    }
}
