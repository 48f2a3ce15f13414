/*
 * Posts group_id to the group roles endpoint through BasePresenter.request and hands the parsed
 * ManageRoleInfo to RoleView.RoleCallback's showRoles. MemberPresenter calls the same endpoint
 * when its group is set.
 */
package com.lannevel.poros.mvp.role;

import com.lannevel.poros.entity.ManageRoleInfo;
import com.lannevel.poros.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import app.endpoints.ApiEndpoints;

/** Loads a group's roles. */
public class RoleListPresenter extends BasePresenter<RoleView.RoleCallback> {

    public void loadRoles(String groupId) {
        Map<String, Object> params = new HashMap<>();
        params.put("group_id", groupId);
        request(ApiEndpoints.Legacy.groupRolesUrl(), params, ManageRoleInfo.class, result -> getView().showRoles(result));
    }
}
