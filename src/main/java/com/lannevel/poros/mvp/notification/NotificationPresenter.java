/*
 * Turns the page's JSONObject into a JSON request body and posts it through BasePresenter's body
 * overload. That overload sends the body as it is and adds no token, so the object must already
 * carry everything the server needs. On success the view is told; a refusal is toasted.
 */
package com.lannevel.poros.mvp.notification;

import com.blankj.utilcode.util.ToastUtils;
import com.lannevel.poros.entity.BaseModel;
import com.lannevel.poros.mvp.BasePresenter;

import org.json.JSONObject;

import app.endpoints.ApiEndpoints;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Sends the notification the page made (group, title, text, recipients); a refusal's message shows. */
public class NotificationPresenter extends BasePresenter<NotificationContract.NotificationView> {

    public void createNotification(JSONObject notification) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), notification.toString());
        request(ApiEndpoints.Legacy.createNotificationUrl(), body, BaseModel.class, result -> {
            if (result.successful()) {
                getView().onSendSuccess();
            } else {
                ToastUtils.showShort(result.getMsg());
            }
        });
    }
}
