/*
 * Most calls post a map built by group(), holding group_id, through BasePresenter.request and pass
 * the parsed answer to the matching GroupView method. GroupView's defaults let a screen implement
 * only what it shows. Changes go through onDone, which toasts a refusal, and dismissing or leaving
 * also notify the view through onLeft. The icon change is two steps the caller must order:
 * uploadImage yields a url, which updateGroupIcon then saves.
 */
package com.lannevel.poros.mvp.group;

import com.blankj.utilcode.util.ToastUtils;
import com.lannevel.poros.entity.BaseModel;
import com.lannevel.poros.entity.GroupDetailInfo;
import com.lannevel.poros.entity.NotificationInfo;
import com.lannevel.poros.entity.UserRoleInfo;
import com.lannevel.poros.d.c.GroupCreatePresenter;
import com.lannevel.poros.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import app.endpoints.ApiEndpoints;

/** Asks for a group's detail, the user's role in it and its notifications; changes its icon, dismisses or leaves it. */
public class GroupPresenter extends BasePresenter<GroupContract.GroupView> {

    public void loadGroupDetail(String groupId) {
        request(ApiEndpoints.Legacy.groupDetailUrl(), group(groupId), GroupDetailInfo.class, result -> getView().showGroupDetail(result));
    }

    public void loadUserRole(String groupId) {
        request(ApiEndpoints.Legacy.userRoleUrl(), group(groupId), UserRoleInfo.class, result -> getView().showUserRole(result));
    }

    public void loadNotification(String groupId) {
        request(ApiEndpoints.Legacy.groupNotificationsUrl(), group(groupId), NotificationInfo.class, result -> getView().showNotification(result));
    }

    public void uploadImage(final String path) {
        // The upload goes through GroupCreatePresenter rather than request, so the attached check
        // that request would make is repeated here before reaching the view.
        GroupCreatePresenter.uploadGroupIcon(path, url -> {
            if (isViewAttached()) {
                getView().onIconUploaded(path, url);
            }
        });
    }

    /** Type 2 of the group info saved is its icon (0 its name, 1 its description). */
    public void updateGroupIcon(String groupId, String url) {
        Map<String, Object> params = group(groupId);
        params.put("type", 2);
        params.put("content", url);
        // Only a refusal shows, as a toast; a successful save tells the view nothing.
        request(ApiEndpoints.Legacy.updateGroupInfoUrl(), params, BaseModel.class, this::onDone);
    }

    public void dismissGroup(String groupId) {
        request(ApiEndpoints.Legacy.dismissGroupUrl(), group(groupId), BaseModel.class, result -> onLeft(result));
    }

    public void exitGroup(String groupId) {
        request(ApiEndpoints.Legacy.exitGroupUrl(), group(groupId), BaseModel.class, result -> onLeft(result));
    }

    /**
     * dismissGroup and exitGroup both end here, so the view sees the same onExitGroup either way,
     * and only on success.
     */
    private void onLeft(BaseModel result) {
        if (onDone(result)) {
            getView().onExitGroup();
        }
    }

    private boolean onDone(BaseModel result) {
        if (!result.successful()) {
            ToastUtils.showShort(result.getMsg());
        }
        return result.successful();
    }

    /**
     * Returns a fresh mutable map on each call, so updateGroupIcon can add its own keys without
     * affecting any other request.
     */
    private static Map<String, Object> group(String groupId) {
        Map<String, Object> params = new HashMap<>();
        params.put("group_id", groupId);
        return params;
    }
}
