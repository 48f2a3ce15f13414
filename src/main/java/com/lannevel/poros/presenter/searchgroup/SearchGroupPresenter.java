/*
 * Searches groups by a name sent under the key "key" and joins one, through the inherited request.
 * Results go to the view as parsed; a join the server accepts calls onGroupSelected with the same
 * id, a refused one toasts the server's message.
 */
package com.lannevel.poros.presenter.searchgroup;

import com.blankj.utilcode.util.ToastUtils;
import com.lannevel.poros.entity.BaseModel;
import com.lannevel.poros.entity.SearchGroupListInfo;
import com.lannevel.poros.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import app.endpoints.ApiEndpoints;

/** Searches groups by name, and joins one of them: the joined group is then opened. */
public class SearchGroupPresenter extends BasePresenter<SearchGroupContract.SearchGroupView> {

    public void searchGroup(String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("key", name);
        request(ApiEndpoints.Legacy.searchGroupUrl(), params, SearchGroupListInfo.class, result -> getView().showSearchResult(result));
    }

    public void joinGroup(final String groupId) {
        Map<String, Object> params = new HashMap<>();
        params.put("group_id", groupId);
        // groupId is final so the callback can report the id the join was sent for.
        request(ApiEndpoints.Legacy.joinGroupUrl(), params, BaseModel.class, result -> {
            if (result.successful()) {
                getView().onGroupSelected(groupId);
            } else {
                ToastUtils.showShort(result.getMsg());
            }
        });
    }
}
