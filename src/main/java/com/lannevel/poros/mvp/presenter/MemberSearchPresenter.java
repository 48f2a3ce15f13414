/*
 * Runs two independent queries on the same group: a paged listing parsed into SearchMembersInfo1
 * and a name search parsed into SearchMembersInfo. Each is posted through BasePresenter.request
 * and handed to its own View2 method.
 */
package com.lannevel.poros.mvp.presenter;

import com.lannevel.poros.entity.SearchMembersInfo;
import com.lannevel.poros.entity.SearchMembersInfo1;
import com.lannevel.poros.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import app.endpoints.ApiEndpoints;

/** Loads a group's members a page at a time and searches them by name. */
public class MemberSearchPresenter extends BasePresenter<MemberSearchContract.View2> {

    public void getMembers(String groupId, int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("group_id", groupId);
        params.put("page", page);
        request(ApiEndpoints.Legacy.groupMembersUrl(), params, SearchMembersInfo1.class, result -> getView().onMemberList(result));
    }

    public void searchMembers(String groupId, String key) {
        Map<String, Object> params = new HashMap<>();
        params.put("group_id", groupId);
        // The key is sent exactly as given; an empty key is not filtered out here.
        params.put("key", key);
        request(ApiEndpoints.Legacy.searchGroupMembersUrl(), params, SearchMembersInfo.class, result -> getView().onSearchResult(result));
    }
}
