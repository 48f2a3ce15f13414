/*
 * createRole and updateRole differ only in the url, and both go through save. save serializes the
 * page's JSONObject into a JSON body for BasePresenter's body overload, which adds no token. It
 * then calls onSaveSuccess on success or toasts the refusal.
 */
package com.lannevel.poros.mvp.role;

import com.blankj.utilcode.util.ToastUtils;
import com.lannevel.poros.entity.BaseModel;
import com.lannevel.poros.mvp.BasePresenter;

import org.json.JSONObject;

import app.endpoints.ApiEndpoints;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Saves a role the page made (its JSON carries the token, group, name, colour and permissions). */
public class RolePresenter extends BasePresenter<RoleContract.RoleView> {

    public void createRole(JSONObject role) {
        save(ApiEndpoints.Legacy.createRoleUrl(), role);
    }

    public void updateRole(JSONObject role) {
        save(ApiEndpoints.Legacy.updateRoleUrl(), role);
    }

    /**
     * Both saves share this one answer handler, so a change here applies to creating and editing
     * alike.
     */
    private void save(String url, JSONObject role) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), role.toString());
        request(url, body, BaseModel.class, result -> {
            if (result.successful()) {
                getView().onSaveSuccess();
            } else {
                ToastUtils.showShort(result.getMsg());
            }
        });
    }
}
