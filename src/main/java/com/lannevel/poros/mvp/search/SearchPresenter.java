/*
 * Sends a group's member search and a members' role change to the legacy endpoints through the
 * inherited request, and passes each parsed answer to the attached SearchView. A role change that
 * succeeds only tells the view the group changed; a refused one shows the server's message in a
 * short toast and leaves the view alone.
 */
package com.lannevel.poros.mvp.search;

import com.blankj.utilcode.util.ToastUtils;
import com.lannevel.poros.entity.BaseModel;
import com.lannevel.poros.entity.SearchMembersInfo;
import com.lannevel.poros.mvp.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.endpoints.ApiEndpoints;

/** Searches a group's members by name and gives chosen members a role. */
public class SearchPresenter extends BasePresenter<SearchContract.SearchView> {

    public void searchMembers(String groupId, String key) {
        Map<String, Object> params = new HashMap<>();
        params.put("group_id", groupId);
        params.put("key", key);
        request(ApiEndpoints.Legacy.searchGroupMembersUrl(), params, SearchMembersInfo.class, result -> getView().showMembers(result));
    }

    public void updateMembersRole(String groupId, String roleId, List<String> userIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("group_id", groupId);
        params.put("role_id", roleId);
        // The List is put as one value, not joined into a string; its encoding is left to request.
        params.put("user_ids", userIds);
        request(ApiEndpoints.Legacy.updateMemberRolesUrl(), params, BaseModel.class, result -> {
            if (result.successful()) {
                getView().notifyGroupChanged();
            } else {
                ToastUtils.showShort(result.getMsg());
            }
        });
    }
}
