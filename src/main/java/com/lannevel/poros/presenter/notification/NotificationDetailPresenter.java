/*
 * Both calls send the same one-key map built by params, one to the detail endpoint, whose answer
 * goes to the view, and one to the read endpoint.
 */
package com.lannevel.poros.presenter.notification;

import com.lannevel.poros.entity.BaseModel;
import com.lannevel.poros.entity.NotificationDetail;
import com.lannevel.poros.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import app.endpoints.ApiEndpoints;

/** Loads a notification, and marks it read for the user. */
public class NotificationDetailPresenter extends BasePresenter<NotificationDetailContract.NotificationDetailView> {

    public void loadDetail(String notificationId) {
        request(ApiEndpoints.Legacy.notificationDetailUrl(), params(notificationId), NotificationDetail.class, result -> getView().showDetail(result));
    }

    public void markRead(String notificationId) {
        // The answer is dropped: nothing reaches the view or the user, whether or not the mark
        // took.
        request(ApiEndpoints.Legacy.readNotificationUrl(), params(notificationId), BaseModel.class, result -> {
        });
    }

    private static Map<String, Object> params(String notificationId) {
        Map<String, Object> params = new HashMap<>();
        params.put("notification_id", notificationId);
        return params;
    }
}
