/*
 * Stores the group id given to setGroupId, which also loads that group's roles. loadMembers reads
 * the stored id, so setGroupId must be called before it. Updating roles and transferring ownership
 * take the group as an argument instead of using the field. Results go to
 * MemberView.MemberListener, and a refusal is toasted without the view hearing of it.
 */
package com.lannevel.poros.mvp.member;

import com.blankj.utilcode.util.ToastUtils;
import com.lannevel.poros.entity.BaseModel;
import com.lannevel.poros.entity.GroupMembersInfo;
import com.lannevel.poros.entity.ManageRoleInfo;
import com.lannevel.poros.mvp.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.endpoints.ApiEndpoints;

/**
 * A group's members by role: the group's roles (asked for once the group is set), a role's
 * members a page at a time, giving members a role, and handing the group to another member.
 */
public class MemberPresenter extends BasePresenter<MemberView.MemberListener> {

    /**
     * Written only by setGroupId and read only by loadMembers.
     */
    private String groupId;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
        Map<String, Object> params = new HashMap<>();
        params.put("group_id", groupId);
        request(ApiEndpoints.Legacy.groupRolesUrl(), params, ManageRoleInfo.class, result -> getView().showRoles(result));
    }

    public void loadMembers(String roleId, int page) {
        Map<String, Object> params = new HashMap<>();
        // If setGroupId has not been called yet, the stored id is still null at this point.
        params.put("group_id", groupId);
        params.put("role_id", roleId);
        params.put("page", page);
        request(ApiEndpoints.Legacy.roleMembersUrl(), params, GroupMembersInfo.class, result -> getView().showMembers(result));
    }

    public void updateMemberRoles(String groupId, String roleId, List<String> userIds, List<String> roleIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("group_id", groupId);
        params.put("role_id", roleId);
        // Both lists go into the params map as they are, to be sent with the rest of the map.
        params.put("user_ids", userIds);
        params.put("from_role_ids", roleIds);
        request(ApiEndpoints.Legacy.updateMemberRolesUrl(), params, BaseModel.class, result -> {
            // On success the view leaves its batch selection mode; the member list is not reloaded
            // from here.
            if (result.successful()) {
                getView().cancelBatchMode();
            } else {
                ToastUtils.showShort(result.getMsg());
            }
        });
    }

    public void transferOwner(String groupId, String userId) {
        Map<String, Object> params = new HashMap<>();
        params.put("group_id", groupId);
        params.put("target_user_id", userId);
        request(ApiEndpoints.Legacy.transferGroupOwnerUrl(), params, BaseModel.class, result -> {
            if (result.successful()) {
                getView().onTransferSuccess();
            } else {
                ToastUtils.showShort(result.getMsg());
            }
        });
    }
}
