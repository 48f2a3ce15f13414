package com.lannevel.poros.mvp.group;

import com.lannevel.poros.entity.GroupDetailInfo;
import com.lannevel.poros.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import app.endpoints.ApiEndpoints;

/** Asks for a group's detail. */
public class GroupPresenter extends BasePresenter<GroupContract.GroupView> {

    public void getGroupDetail(String groupId) {
        Map<String, Object> params = new HashMap<>();
        params.put("group_id", groupId);
        request(ApiEndpoints.Legacy.groupDetailUrl(), params, GroupDetailInfo.class, result -> getView().onGroupDetail(result));
    }
}
