/*
 * Uploads a group icon as a multipart image with file_dir set to group_icon and passes on the
 * returned address; separately, posts a group's description, icon address, type and name to the
 * create-group endpoint. uploadIcon sends the local path and the uploaded address to the attached
 * view's createGroup. The image that this presenter's createGroup posts comes from such an upload.
 */
package com.lannevel.poros.d.c;

import com.blankj.utilcode.util.ToastUtils;
import com.lannevel.poros.http.observer.ObjectObserver;
import com.lannevel.poros.entity.BaseModel;
import com.lannevel.poros.mvp.BasePresenter;
import com.lannevel.porostwo.bean.UploadImage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import app.endpoints.ApiEndpoints;
import app.http.ApiClient;
import app.net.request.RequestExtensionsKt;
import schedulers.SchedulerProvider;

/** Uploads a new group's icon, then makes the group; the made group's id goes to the screen. */
public class GroupCreatePresenter extends BasePresenter<GroupCreateContract.View> {

    /**
     * Drops the uploaded address if the view has detached by the time the upload answers.
     */
    public void uploadIcon(final String path) {
        uploadGroupIcon(path, url -> {
            if (isViewAttached()) {
                getView().createGroup(path, url);
            }
        });
    }

    /** Uploads a group's icon; the uploaded picture's address goes to onUploaded (the group pages' icon upload). */
    public static void uploadGroupIcon(String path, Consumer<String> onUploaded) {
        // Static and view-free, so callers must guard against a detached view themselves;
        // onUploaded runs only on success, and a failure only toasts the server message.
        RequestExtensionsKt.addImageWithParams(ApiClient.Api.request(ApiEndpoints.Companion.uploadImageUrl()), path,
                        Collections.singletonMap("file_dir", "group_icon"))
                .uploadFile()
                .compose(SchedulerProvider.<String>applySchedulers())
                .subscribe(new ObjectObserver<UploadImage>() {
                    @Override
                    public void success(UploadImage result) {
                        onUploaded.accept(result.getImage_url());
                    }

                    @Override
                    public void failed(UploadImage result) {
                        ToastUtils.showShort(result.getMsg());
                    }
                });
    }

    public void createGroup(String desc, String image, int type, String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("group_desc", desc);
        params.put("group_icon", image);
        params.put("group_type", type);
        params.put("group_name", name);
        // On success data.group_id goes to the view; on failure only a toast is shown.
        request(ApiEndpoints.Legacy.createGroupUrl(), params, CreatedGroup.class, result -> {
            if (result.successful()) {
                getView().onGroupCreated(result.data.group_id);
            } else {
                ToastUtils.showShort(result.getMsg());
            }
        });
    }

    /** The answer of a group made: its id. */
    static class CreatedGroup extends BaseModel {
        /**
         * Filled from the response through the CreatedGroup.class passed to request; only group_id
         * is read.
         */
        Data data;

        static class Data {
            String group_id;
        }
    }
}
