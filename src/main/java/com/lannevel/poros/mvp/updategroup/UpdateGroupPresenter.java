/*
 * Saves one edited group field or a channel's name through the inherited request, and routes both
 * answers to the same handler, onSaved, so both edits end the same way: the view's onSaveSuccess,
 * or the server's message in a short toast.
 */
package com.lannevel.poros.mvp.updategroup;

import com.blankj.utilcode.util.ToastUtils;
import com.lannevel.poros.entity.BaseModel;
import com.lannevel.poros.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import app.endpoints.ApiEndpoints;

/** Saves a group's info of the page's type (its name, its description ...) or a channel's name. */
public class UpdateGroupPresenter extends BasePresenter<UpdateGroupContract.UpdateGroupView> {

    public void updateGroupInfo(int type, String groupId, String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("group_id", groupId);
        params.put("content", content);
        request(ApiEndpoints.Legacy.updateGroupInfoUrl(), params, BaseModel.class, this::onSaved);
    }

    public void updateChannelName(String groupId, String roomId, String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("group_id", groupId);
        params.put("room_id", roomId);
        params.put("name", name);
        request(ApiEndpoints.Legacy.updateChannelNameUrl(), params, BaseModel.class, this::onSaved);
    }

    /**
     * Goes by the answer's own successful() flag, not just its arrival; on refusal the view hears
     * nothing.
     */
    private void onSaved(BaseModel result) {
        if (result.successful()) {
            getView().onSaveSuccess();
        } else {
            ToastUtils.showShort(result.getMsg());
        }
    }
}
