/*
 * Requests a group's notifications from the legacy endpoint by its id through the inherited
 * request and passes the parsed NotificationInfo to the attached view unchanged, with no success
 * check of its own.
 */
package com.lannevel.poros.presenter.notification;

import com.lannevel.poros.entity.NotificationInfo;
import com.lannevel.poros.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import app.endpoints.ApiEndpoints;

/** Loads the notifications sent in a group. */
public class NotificationCenterPresenter extends BasePresenter<NotificationCenterContract.NotificationCenterView> {

    public void loadNotifications(String groupId) {
        Map<String, Object> params = new HashMap<>();
        params.put("group_id", groupId);
        request(ApiEndpoints.Legacy.groupNotificationsUrl(), params, NotificationInfo.class, result -> getView().showNotifications(result));
    }
}
