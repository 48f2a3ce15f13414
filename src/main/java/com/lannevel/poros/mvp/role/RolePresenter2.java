package com.lannevel.poros.mvp.role;

import com.lannevel.poros.entity.BaseModel;

import java.util.HashMap;
import java.util.Map;

import app.endpoints.ApiEndpoints;

/** The role list of the role management page, which also sets the group's default role (then lists the roles again). */
public class RolePresenter2 extends RoleListPresenter {

    public void updateDefaultRole(final String groupId, String roleId) {
        Map<String, Object> params = new HashMap<>();
        params.put("group_id", groupId);
        params.put("role_id", roleId);
        request(ApiEndpoints.Legacy.updateDefaultRoleUrl(), params, BaseModel.class, result -> loadRoles(groupId));
    }
}
