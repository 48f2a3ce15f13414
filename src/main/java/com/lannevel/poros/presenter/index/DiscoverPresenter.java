/*
 * Fetches the hot group list and joins a chosen group, both through the inherited request; a join
 * the server accepts is reported to the view with the same id, a refused one as a short toast of
 * its message.
 */
package com.lannevel.poros.presenter.index;

import com.blankj.utilcode.util.ToastUtils;
import com.lannevel.poros.entity.BaseModel;
import com.lannevel.poros.entity.HotGroupListInfo;
import com.lannevel.poros.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import app.endpoints.ApiEndpoints;

/** Loads the hot groups, and joins one of them. */
public class DiscoverPresenter extends BasePresenter<DiscoverContract.View> {

    public void loadGroupList() {
        // An empty map is sent: the list takes no filter.
        request(ApiEndpoints.Legacy.hotGroupListUrl(), new HashMap<>(), HotGroupListInfo.class, result -> getView().showGroupList(result));
    }

    public void joinGroup(final String groupId) {
        Map<String, Object> params = new HashMap<>();
        params.put("group_id", groupId);
        request(ApiEndpoints.Legacy.joinGroupUrl(), params, BaseModel.class, result -> {
            if (result.successful()) {
                getView().onJoinSuccess(groupId);
            } else {
                ToastUtils.showShort(result.getMsg());
            }
        });
    }
}
