package com.lannevel.poros.mvp.family;

import com.blankj.utilcode.util.ToastUtils;
import com.lannevel.poros.entity.BaseModel;
import com.lannevel.poros.mvp.BasePresenter;

import app.endpoints.ApiEndpoints;
import okhttp3.RequestBody;

/** Sends the award the page made (family, members, reason, coins each); a refusal's message shows. */
public class GrantAwardPresenter extends BasePresenter<GrantAwardContract.GrantAwardView> {

    public void grantAward(RequestBody body) {
        request(ApiEndpoints.Legacy.grantAwardUrl(), body, BaseModel.class, result -> {
            if (result.successful()) {
                getView().onGrantSuccess();
            } else {
                ToastUtils.showShort(result.getMsg());
            }
        });
    }
}
